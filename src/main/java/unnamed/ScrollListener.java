package unnamed;

/** Told by a list (component.XListView) where it has scrolled to, so its view can load the next page. */
public interface ScrollListener
{
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
