/*
 * Refreshes the comment list when a returned activity reports result code 222; the request code,
 * the data and any other result are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3793330.view.WeShopCommentListView;

public final class CommentActivityResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView commentListView;

  public CommentActivityResultListener(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 222)
      WeShopCommentListView.refreshComments(this.commentListView);
  }
}
