/*
 * Calls reloadComments on the comment list view, so a reload can be posted or run on a thread.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopCommentListView;

public final class CommentListReloader
  implements Runnable
{
  private WeShopCommentListView commentListView;

  public CommentListReloader(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.reloadComments(this.commentListView);
  }
}
