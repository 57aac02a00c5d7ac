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

  public VibratePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.checkBoxPreference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    CheckBoxPreference localCheckBoxPreference = this.checkBoxPreference;
    String str;
    if (((Boolean)paramObject).booleanValue())
      str = this.activity.getString(R.string.summary_on);
    else
      str = this.activity.getString(R.string.summary_off);
    localCheckBoxPreference.setSummary(str);
    this.activity.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)paramObject).booleanValue()).commit();
    return true;
  }
}
