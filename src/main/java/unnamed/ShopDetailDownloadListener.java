/*
 * When the web view starts a download, asks the user to confirm in a dialog with confirm and
 * cancel buttons. The URL is handed to DownloadConfirmListener, and nothing is downloaded here.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAroundDetailView;

public final class ShopDetailDownloadListener implements  DownloadListener 
{

  /**
   * The view argument is not kept.
   */
  public ShopDetailDownloadListener(WeShopAroundDetailView view)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
      // The dialog is built on MyApplication.currentActivity, which must be a live activity context
      // when the download starts.
      new AlertDialog.Builder( MyApplication.currentActivity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(R.string.download_confirm_message).setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
