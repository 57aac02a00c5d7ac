/*
 * A click starts this same object as a new thread's Runnable, so run does the network work off the
 * UI thread. It returns to the UI only by posting a toast to the activity's handler. The activity
 * passed to the constructor is not kept; run uses the layout's activity instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3793330.ChangeUsernameActivity;
import cn.ralrotra.client3793330.R;

/**
 * Sends the new user name with the password off the main thread (/passport/UserNameEdit) and
 * shows the server's answer; on success the saved user name changes and the screen closes.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable
{
	private ChangeUsernameLayout layout;
	private EditText nameEdit;
	private EditText pwdEdit;

	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText nameEdit, EditText pwdEdit)
	{
		this.layout = layout;
		this.nameEdit = nameEdit;
		this.pwdEdit = pwdEdit;
	}

	public final void onClick(View v)
	{
		new Thread(this).start();
	}

	public final void run()
	{
		final ChangeUsernameActivity activity = this.layout.activity;
		String message;
		try
		{
			String name = this.nameEdit.getText().toString().trim();
			String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension
					+ "?NewUserName=" + URLEncoder.encode(name) + AppConfig.getCommonParams(activity);
			// The password goes in the POST body and the trimmed new name in the query string.
			// Both are URL-encoded with the one-argument URLEncoder.encode, which uses the
			// platform default charset.
			LoadResult status = new LoadResult(HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(this.pwdEdit.getText().toString())).getNode("StatusInfo"));
			message = status.message;
			if (status.success)
			{
				// Written with commit, so the stored name is saved before the screen closes.
				activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
				activity.finish();
			}
		} catch (Exception e)
		{
			ApiClient.logError("ChangeUsername", "user name change failed", e);
			message = activity.getString(R.string.os_error_msg);
		}
		// The anonymous Runnable needs a final copy. It holds the server's message, or the general
		// error after an exception.
		final String text = message;
		ChangeUsernameActivity.getHandler(activity).post(new Runnable()
		{
			public void run()
			{
				Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
			}
		});
	}
}
