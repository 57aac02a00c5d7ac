/*
 * Builds the settings screen from R.xml.local_settings and gives each of its five preferences a
 * current summary and its own change listener. The summaries come from different places: the
 * checkboxes from their checked state, the interval from its position in the resource arrays, and
 * the two hours straight from the preferences file with defaults when unsaved.
 */
package cn.ralrotra.client3793330;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings: background notifications, how often to check, the hours to notify in and
 * vibration. Each is saved in the default preferences and shown in its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
	/** The interval choices as shown and as saved (milliseconds). */
	public String[] entries;
	/**
	 * Parallel to entries: entries[i] is the label shown for the saved value entryValues[i].
	 */
	public String[] entryValues;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		this.entries = getResources().getStringArray(R.array.interval_entries);
		this.entryValues = getResources().getStringArray(R.array.interval_values);
		// The package name plus "_preferences" is the file behind the framework's default
		// preferences, so this reads the values the preference screen saves.
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client3793330_preferences", Context.MODE_PRIVATE);

		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		notification.setSummary(notification.isChecked() ? R.string.summary_on : R.string.summary_off);
		notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));

		ListPreference interval = (ListPreference) findPreference("interval");
		// findIndexOfValue gives -1 when nothing is saved or the saved value is not among the
		// values, and then the summary is empty.
		int index = interval.findIndexOfValue(interval.getValue());
		interval.setSummary(index < 0 ? "" : this.entries[index]);
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		ListPreference start = (ListPreference) findPreference("starttime");
		// A start hour that was never saved reads as "7", shown followed by the hour suffix.
		start.setSummary(prefs.getString("starttime", "7") + getString(R.string.settings_hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		// An end hour that was never saved reads as "20".
		end.setSummary(prefs.getString("endtime", "20") + getString(R.string.settings_hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.summary_on : R.string.summary_off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
	}
}
