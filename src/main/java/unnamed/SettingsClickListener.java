/*
 * Click listener held by OptionListAdapter that opens LocalSettingsActivity from the adapter's
 * activity; the clicked view is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.LocalSettingsActivity;

final class SettingsClickListener
  implements View.OnClickListener
{
  private OptionListAdapter owner;

  SettingsClickListener(OptionListAdapter owner)
  {
    this.owner = owner;
  }

  public final void onClick(View v)
  {
    this.owner.activity.startActivity(new Intent(this.owner.activity, LocalSettingsActivity.class));
  }
}
