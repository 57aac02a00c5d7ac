package unnamed;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopCommentListView;

/**
 * Background task that sends the text in the comment box. It is sent as a reply only while a reply
 * target is still set.
 */
public final class CommentSender
  implements Runnable
{
  final WeShopCommentListView commentListView;

  public CommentSender(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  @Override
  public final void run()
  {
    try
    {
      // The action URL must have at least three &-separated parts, with numbers after '=' in the
      // second and third. For example, "x&a=12&b=34" gives 12 and 34. Any other shape throws:
      // nothing is sent; the error shows.
      String[] parts = WeShopCommentListView.getAction(this.commentListView).actionParam.split("&");
      long shopId = Long.parseLong(parts[1].split("=")[1]);
      long itemId = Long.parseLong(parts[2].split("=")[1]);
      // Drop the reply target once its prefix is no longer in the input
      if ((WeShopCommentListView.getReplyPrefix(this.commentListView) == null) || (WeShopCommentListView.getCommentEdit(this.commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentListView)) == -1))
      {
        WeShopCommentListView.setReplyCommentId(this.commentListView, 0L);
        WeShopCommentListView.setReplyUserId(this.commentListView, 0L);
      }
      CommentSendResult result = ApiClient.sendComment(WeShopCommentListView.getActivity(this.commentListView), shopId, WeShopCommentListView.getCommentEdit(this.commentListView).getText().toString(), WeShopCommentListView.getReplyCommentId(this.commentListView), WeShopCommentListView.getReplyUserId(this.commentListView), itemId, "", "");
      if (result.status.success)
      {
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentSentUpdater(this, result));
      }
      else
      {
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentSendFailureHandler(this, result));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The text stays in the box, and the error shows on the UI thread.
      WeShopCommentListView.getHandler(this.commentListView).post(new Runnable()
      {
        public final void run()
        {
          WeShopCommentListView.showError(commentListView, WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActivity(commentListView).getString(R.string.os_error_msg));
        }
      });
    }
  }
}
