/*
 * Reacts to changes of the start-hour list preference by showing the chosen hour with a suffix as
 * the summary and saving it under starttime. It writes to the same preference file as the
 * end-time, vibrate and notification listeners.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3793330.LocalSettingsActivity;
import cn.ralrotra.client3793330.R;

public final class StartTimePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference listPreference;

  public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference listPreference)
  {
    this.activity = activity;
    this.listPreference = listPreference;
  }

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    // ListPreference delivers its selected entry value as a String.
    String hour = (String)newValue;
    // For example, a value of "8" gives a summary of "8" followed by the settings_hour_suffix
    // string.
    this.listPreference.setSummary(hour + this.activity.getString(R.string.settings_hour_suffix));
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("starttime", hour);
    editor.commit();
    // Returning true lets the ListPreference keep the new value too.
    return true;
  }
}
