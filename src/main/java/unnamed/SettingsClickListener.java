package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.LocalSettingsActivity;

/**
 * Opens the local settings screen from the owner adapter's activity on any click.
 */
final class SettingsClickListener
  implements View.OnClickListener
{
  private OptionListAdapter owner;

  SettingsClickListener(OptionListAdapter paramOptionListAdapter)
  {
    this.owner = paramOptionListAdapter;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.owner.activity, LocalSettingsActivity.class);
    this.owner.activity.startActivity(localIntent);
  }
}
