package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3793330.CheckNewService;
import cn.ralrotra.client3793330.LocalSettingsActivity;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference checkBoxPreference;

  public BackgroundNotificationListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.checkBoxPreference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.ralrotra.client3793330_preferences", 0).edit();
    if (((Boolean)paramObject).booleanValue())
    {
      if (this.activity.getString(2131165725).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(2131165725).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.checkBoxPreference.setSummary(this.activity.getString(2131165338));
      localEditor.putBoolean("bgnotification", true);
      localEditor.commit();
    }
    else
    {
      if (this.activity.getString(2131165725).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(2131165725).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.checkBoxPreference.setSummary(this.activity.getString(2131165339));
      localEditor.putBoolean("bgnotification", false);
      localEditor.commit();
    }
    return true;
  }
}
