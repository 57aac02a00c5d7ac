/*
 * After a successful send, on the UI thread, it hides the keyboard, empties and restyles the
 * comment box, and puts the returned comment at the top of the list before redrawing.
 */
package unnamed;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopCommentListView;

final class CommentSentUpdater
  implements Runnable
{
  private CommentSendResult result;
  private CommentSender sender;

  CommentSentUpdater(CommentSender sender, CommentSendResult result)
  {
    this.sender = sender;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopCommentListView.getInputManager(this.sender.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentEdit(this.sender.commentListView).getWindowToken(), 0);
    WeShopCommentListView.getCommentEdit(this.sender.commentListView).setText("");
    WeShopCommentListView.getCommentEdit(this.sender.commentListView).setBackgroundResource(R.drawable.comment_edit_bg);
    WeShopCommentListView.getCommentEdit(this.sender.commentListView).clearFocus();
    // Inserted at index 0 so the new comment shows first without a reload; the adapter must
    // already exist.
    WeShopCommentListView.getComments(this.sender.commentListView).add(0, this.result.comment);
    WeShopCommentListView.getAdapter(this.sender.commentListView).notifyDataSetChanged();
  }
}
