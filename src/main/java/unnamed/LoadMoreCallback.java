package unnamed;

/** A view's hook that loads its page again (BaseActivity.loadMoreCallback, when a child asks for a reload). */
public interface LoadMoreCallback
{
	void onLoadMore();
}
