/*
 * OK button of the person-detail error dialog: it finishes the activity holding the detail page
 * view, reached through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.PersonDetailPageView;

final class PersonDetailErrorExitListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog dialog;

  PersonDetailErrorExitListener(PersonDetailErrorDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(DialogInterface dialogInterface, int which)
  {
    PersonDetailPageView.getActivity(this.dialog.loader.view).finish();
  }
}
