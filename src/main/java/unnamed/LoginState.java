package unnamed;

import android.content.Context;

/** Whether the device holds a login from the server. */
public final class LoginState
{
	public static boolean checkLogin(Context context)
	{
		return !AppConfig.loginString.equals("");
	}
}
