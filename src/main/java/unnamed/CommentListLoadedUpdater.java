/*
 * Runs on the UI thread after a comment load. It closes the progress dialog, picks the filter
 * button icon from the self-only flag and redraws the list. It needs an adapter, which the loader
 * checks first.
 */
package unnamed;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopCommentListView;

final class CommentListLoadedUpdater
  implements Runnable
{
  private CommentListLoader loader;

  CommentListLoadedUpdater(CommentListLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
    // The loader flips the flag before this runs, so the icon matches the filter just loaded.
    if (WeShopCommentListView.isSelfOnly(this.loader.commentListView))
    {
      WeShopCommentListView.getFilterButton(this.loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentListView).getResources().getDrawable(R.drawable.comment_filter_mine));
    }
    else
    {
      WeShopCommentListView.getFilterButton(this.loader.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.loader.commentListView).getResources().getDrawable(R.drawable.comment_filter_all));
    }
    WeShopCommentListView.getAdapter(this.loader.commentListView).notifyDataSetChanged();
  }
}
