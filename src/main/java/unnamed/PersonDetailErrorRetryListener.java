/*
 * Retry button of the person-detail error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog dialog;

  PersonDetailErrorRetryListener(PersonDetailErrorDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
	  // Runs the page view's load runnable on a new thread, then shows the progress dialog that
	  // the failed run dismissed.
	  new Thread(PersonDetailPageView.getLoadRunnable(dialog.loader.view)).start();
	PersonDetailPageView.getProgressDialog(dialog.loader.view).show();
  }
}
