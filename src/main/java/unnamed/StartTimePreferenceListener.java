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

  public StartTimePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.listPreference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    String str = (String)paramObject;
    this.listPreference.setSummary(str + this.activity.getString(R.string.settings_hour_suffix));
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE).edit();
    localEditor.putString("starttime", str);
    localEditor.commit();
    return true;
  }
}
