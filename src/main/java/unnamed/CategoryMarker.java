package unnamed;

/** A marker that may end a list's images or text rows; the next page's merge drops it. */
public final class CategoryMarker
{
}
