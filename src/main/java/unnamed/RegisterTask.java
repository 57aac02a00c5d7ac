/*
 * Registers a guest account in the background. doInBackground requests the auto-registration page
 * with the device name and device parameters and parses the reply into a RegResult. On success,
 * onPostExecute stores the login string in AppConfig and in the private login preferences, may
 * show the new username and password, marks main as registered and counts down the shared latch.
 * If the reply was parsed but reported failure, it posts RegisterFailedTask. If the request threw,
 * result stays null and nothing is posted.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client3793330.main;
import cn.ralrotra.client3793330.R;

public final class RegisterTask extends
		AsyncTask
{
	private boolean success = false;
	Context context;
	RegResult result;
	private String title;

	public RegisterTask(Context context)
	{
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		try
		{
			String url = AppConfig.getServerUrl(context,"") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName="
					+ context.getString(R.string.dev_name) + AppConfig.getDeviceParams(context);
			result = new RegResult(HttpClient.fetch(context, url, 0, false, true));
			this.success = result.status.success;
			this.title = result.status.message;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return this.success;
	}

	@Override
	protected final void onPostExecute(Object registered)
	{
		if (this.success)
		{
			AppConfig.loginString = result.loginString;
			String password = result.password;
			// The account dialog appears only when the reg_dialog_flag string resource is empty;
			// any other value suppresses it.
			if (context.getString(R.string.reg_dialog_flag).equals(""))
			{
				new AlertDialog.Builder(context)
						.setIcon(R.drawable.dialog_icon)
						.setTitle(this.title)
						.setMessage(
								context.getString(R.string.guest_account)
										+ "："
										+ "\n\n"
										+ context
												.getString(R.string.username)
										+ "："
										+ result.userName
										+ "\n"
										+ context.getString(R.string.password)
										+ "："
										+ password
										+ "\n\n"
										+ context
												.getString(R.string.auto_register_note))
						.show();
			}
			SharedPreferences.Editor editor = context.getSharedPreferences("login",
					Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", result.loginString);
			editor.putString("username", result.userName);
			editor.putString("password", password);
			// commit writes all three keys in one step and returns only after they are stored.
			editor.commit();

			main.registered = true;
			ApiClient.log("reg success");

			main.onRegistered(context);
			
			// SplashIconLoadTask also counts down this latch after its icon load, so both tasks
			// contribute to the same count.
			main.getLatch().countDown();
			ApiClient.debug("AppDebug", "latch.countDown()");
		} else
		{
			if (result != null)
			{
				main.getHandler().post(new RegisterFailedTask(this));
			}
		}
		super.onPostExecute(registered);
	}
}
