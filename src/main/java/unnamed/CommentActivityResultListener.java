package unnamed;

import android.content.Intent;

import cn.ralrotra.client3793330.view.WeShopCommentListView;

public final class CommentActivityResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView commentListView;

  public CommentActivityResultListener(WeShopCommentListView paramWeShopCommentListView)
  {
    this.commentListView = paramWeShopCommentListView;
  }

  /**
   * Only result code 222 triggers a refresh. The request code and the returned intent are ignored.
   */
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt2 == 222)
      WeShopCommentListView.refreshComments(this.commentListView);
  }
}
