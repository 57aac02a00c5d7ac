/*
 * Shows a long toast with the web error label, a colon and the failing page's description, using
 * the detail view's activity. AroundDetailWebViewClient posts it when a page fails to load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAroundDetailView;

final class ErrorToastRunnable
  implements Runnable
{
  private String message;
  private AroundDetailWebViewClient webViewClient;

  ErrorToastRunnable(AroundDetailWebViewClient webViewClient, String message)
  {
    this.webViewClient = webViewClient;
    this.message = message;
  }

  @Override
  @TargetApi(8)
  public final void run()
  {
    Toast.makeText(WeShopAroundDetailView.getActivity(this.webViewClient.detailView), WeShopAroundDetailView.getActivity(this.webViewClient.detailView).getString(R.string.around_web_error) + ": " + this.message, Toast.LENGTH_LONG).show();
  }
}
