/*
 * Reacts to the vibrate checkbox by switching its summary between the summary_on and summary_off
 * strings and saving the new state under vibrate in the shared settings preference file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3793330.LocalSettingsActivity;
import cn.ralrotra.client3793330.R;

public final class VibratePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference checkBoxPreference;

  public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference checkBoxPreference)
  {
    this.activity = activity;
    this.checkBoxPreference = checkBoxPreference;
  }

  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    String summary;
    if (((Boolean)newValue).booleanValue())
      summary = this.activity.getString(R.string.summary_on);
    else
      summary = this.activity.getString(R.string.summary_off);
    this.checkBoxPreference.setSummary(summary);
    // The same Boolean that picks the summary is written, so the summary shown and the saved
    // vibrate flag always match.
    this.activity.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue()).commit();
    // Returning true accepts the change, so the checkbox stores its new state as well.
    return true;
  }
}
