package unnamed;

import cn.ralrotra.client3793330.view.WeShopCommentListView;

public final class CommentListReloader
  implements Runnable
{
  private WeShopCommentListView commentListView;

  public CommentListReloader(WeShopCommentListView paramWeShopCommentListView)
  {
    this.commentListView = paramWeShopCommentListView;
  }

  /**
   * Calls reloadComments on whichever thread runs this task.
   */
  @Override
  public final void run()
  {
    WeShopCommentListView.reloadComments(this.commentListView);
  }
}
