/*
 * Shows the server's message from a failed comment send as an error on the comment list; the typed
 * text stays as it is.
 */
package unnamed;

import cn.ralrotra.client3793330.view.WeShopCommentListView;

final class CommentSendFailureHandler
  implements Runnable
{
  private CommentSendResult result;
  private CommentSender sender;

  CommentSendFailureHandler(CommentSender sender, CommentSendResult result)
  {
    this.sender = sender;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.showError(this.sender.commentListView, WeShopCommentListView.getActivity(this.sender.commentListView), this.result.status.message);
  }
}
