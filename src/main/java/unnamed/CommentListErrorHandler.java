/*
 * Closes the comment list's progress dialog, run on the UI thread after a failed, empty or
 * adapterless load.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopCommentListView;

final class CommentListErrorHandler
  implements Runnable
{
  private CommentListLoader loader;

  CommentListErrorHandler(CommentListLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
  }
}
