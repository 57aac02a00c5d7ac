/*
 * Wraps the given preferences: reads pass straight through with their default, and each write
 * opens its own editor.
 */
package unnamed;

import android.content.SharedPreferences;

/** Saved settings; every write is committed at once. */
public final class PrefsStore
{
	private final SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs)
	{
		this.prefs = prefs;
	}

	public final String getString(String key, String defValue)
	{
		return prefs.getString(key, defValue);
	}

	public final void putString(String key, String value)
	{
		// commit writes synchronously, so the calling thread waits until the value is stored.
		prefs.edit().putString(key, value).commit();
	}

	public final void putBoolean(String key, boolean value)
	{
		prefs.edit().putBoolean(key, value).commit();
	}
}
