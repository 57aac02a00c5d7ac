package unnamed;

/** A marker that may end a list's cards; the next page's merge drops it (GalleryRefreshTask, ListRefreshTask). */
public final class PageMarker
{
}
