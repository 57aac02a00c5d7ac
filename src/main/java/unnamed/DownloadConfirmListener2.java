package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.view.WeShopAroundDetailView;

/**
 * Asks for confirmation before any download started from the WebView. Only the download URL is
 * handed to the confirm handler.
 */
public final class DownloadConfirmListener2 implements  DownloadListener 
{

  public DownloadConfirmListener2(WeShopAroundDetailView paramActionProgressDialog)
  {
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
      // The dialog is built on MyApplication.currentActivity, which must be a live activity context
      // when the download starts.
      new AlertDialog.Builder( MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, paramString1)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }
}
