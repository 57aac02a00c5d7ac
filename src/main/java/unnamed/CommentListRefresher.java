package unnamed;

import cn.ralrotra.client3793330.view.WeShopCommentListView;

public final class CommentListRefresher
  implements Runnable
{
  private WeShopCommentListView commentListView;

  public CommentListRefresher(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  /**
   * This makes the same call as CommentListReloader: it reloads the comments of the held view.
   */
  @Override
  public final void run()
  {
    WeShopCommentListView.reloadComments(this.commentListView);
  }
}
