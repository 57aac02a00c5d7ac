/*
 * Intercepts WebView download requests and asks the user of the current activity to confirm first.
 * The URL goes to the confirm listener, and cancelling goes to a separate listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ModulePageView;

public final class ModulePageDownloadListener
  implements DownloadListener
{
  public ModulePageDownloadListener(ModulePageView view)
  {
  }

  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(R.string.download_file_alert).setPositiveButton(R.string.download, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
  }
}
