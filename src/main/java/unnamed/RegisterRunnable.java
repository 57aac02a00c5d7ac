/*
 * Sends the registration on a worker thread and posts the outcome back through the registration
 * screen's handler. The name, phone and email travel in the query string and the password in the
 * POST body. The status becomes a LoadResult, or null when the request threw, and the posted
 * runnable picks one of three outcomes from it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.RegActivity;

/**
 * Registers the account off the main thread (/passport/UserReg). Success logs in with it (the
 * login and user name are saved) and closes the form; otherwise the server's message is shown.
 */
final class RegisterRunnable implements Runnable
{
	private RegSubmitListener listener;
	private String userName;
	private String pwd;
	private String phone;
	private String email;

	RegisterRunnable(RegSubmitListener listener, String userName, String pwd, String phone, String email)
	{
		this.listener = listener;
		this.userName = userName;
		this.pwd = pwd;
		this.phone = phone;
		this.email = email;
	}

	public final void run()
	{
		final RegActivity activity = this.listener.form.activity;
		LoadResult status;
		try
		{
			// Each field is URL-encoded with the platform default charset, and the common
			// parameters are appended after them.
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?u="
					+ URLEncoder.encode(this.userName) + "&Phone="
					+ URLEncoder.encode(this.phone) + "&Email=" + URLEncoder.encode(this.email) + AppConfig.getCommonParams(activity);
			RegResult result = new RegResult(HttpClient.post(activity, url, "p=" + URLEncoder.encode(this.pwd)));
			status = result.status;
			if (status.success)
			{
				AppConfig.loginString = result.loginString;
				// The password stored here is blanked; only the login string and user name are
				// kept, in the "login" preferences.
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", result.loginString)
						.putString("username", this.userName).putString("password", "").commit();
			}
		} catch (Exception e)
		{
			ApiClient.logError("Register", "register failed", e);
			// Null marks a failure with no server reply, unlike a refusal, which keeps its status.
			status = null;
		}
		final LoadResult answer = status;
		// All UI work happens in the posted runnable, because this method runs off the main
		// thread.
		RegActivity.getHandler(activity).post(new Runnable()
		{
			public void run()
			{
				if (answer == null)
				{
					ActionLauncher.showError(activity, activity.getString(R.string.os_error_msg), null);
				} else if (answer.success)
				{
					Toast.makeText(activity, answer.message, Toast.LENGTH_LONG).show();
					// RESULT_OK tells the calling screen that the account was created.
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else
				{
					ActionLauncher.showError(activity, answer.message, answer);
				}
			}
		});
	}
}
