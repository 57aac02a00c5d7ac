/*
 * Reacts to a change of the interval list preference: shows the matching entry label as its
 * summary, saves the raw value under "interval" in the app's shared preferences, and, when the
 * app_push string is "http", stops and restarts CheckNewService after the value is stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3793330.CheckNewService;
import cn.ralrotra.client3793330.LocalSettingsActivity;
import cn.ralrotra.client3793330.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity settingsActivity;
  private ListPreference intervalPreference;

  public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference listPreference)
  {
    this.settingsActivity = activity;
    this.intervalPreference = listPreference;
  }

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    // index of the chosen value among the three interval values
    int i = 0;
    // Looks for newValue among the first three entryValues; e.g. if newValue equals
    // entryValues[1], the summary becomes entries[1].
    while ((i < 3) && (!this.settingsActivity.entryValues[i].equals(newValue)))
      i++;
    this.intervalPreference.setSummary(this.settingsActivity.entries[i]);
    SharedPreferences.Editor editor = this.settingsActivity.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("interval", (String)newValue);
    // commit() writes synchronously, so the new value is on disk before the service is restarted
    // below.
    editor.commit();
    if (this.settingsActivity.getString(R.string.app_push).equals("http"))
    {
      this.settingsActivity.stopService(new Intent(this.settingsActivity, CheckNewService.class));
      this.settingsActivity.startService(new Intent(this.settingsActivity, CheckNewService.class));
    }
    // Returning true lets the preference keep the new value.
    return true;
  }
}
