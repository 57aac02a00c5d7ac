/*
 * Shows the message of a person-detail load exception with retry and OK buttons, where OK finishes
 * the activity. Any exception while the dialog is built is printed and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.PersonDetailPageView;

final class PersonDetailErrorDialog
  implements Runnable
{ final PersonDetailHtmlLoader loader;
  private Exception error;

  PersonDetailErrorDialog(PersonDetailHtmlLoader loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  public final void run()
  {
    try
    {
    new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.ok, new PersonDetailErrorExitListener(this)).show();
    }catch (Exception e) {
        e.printStackTrace();
    }
  }
}
