/*
 * Reacts to the background-notification checkbox. Checking it starts the push service chosen by
 * the app_push string resource, and unchecking it stops that service. In both cases it updates the
 * checkbox summary and saves the bgnotification flag in the same preference file the time and
 * vibrate listeners write to.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3793330.CheckNewService;
import cn.ralrotra.client3793330.LocalSettingsActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference checkBoxPreference;

  public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference checkBox)
  {
    this.activity = activity;
    this.checkBoxPreference = checkBox;
  }

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE).edit();
    // A CheckBoxPreference reports its new state as a Boolean, so the cast holds for the checkbox
    // this listener is attached to.
    if (((Boolean)newValue).booleanValue())
    {
      // app_push selects the service: "http" means CheckNewService and "socket" means
      // TuisongService. Any other value starts nothing, but the flag is still saved as true.
      if (this.activity.getString(R.string.app_push).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.app_push).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.checkBoxPreference.setSummary(this.activity.getString(R.string.summary_on));
      editor.putBoolean("bgnotification", true);
      editor.commit();
    }
    else
    {
      // Stopping uses the same app_push test, so a service is stopped only if it matches the
      // current resource value.
      if (this.activity.getString(R.string.app_push).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.app_push).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.checkBoxPreference.setSummary(this.activity.getString(R.string.summary_off));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    // Returning true accepts the change, so the preference also stores the new checked state
    // itself.
    return true;
  }
}
