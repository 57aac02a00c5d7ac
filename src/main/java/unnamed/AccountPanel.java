/*
 * Builds a vertical panel from the saved login preferences, where an empty or missing user name
 * counts as logged out. The name line and the button label switch on that, while the same
 * listener, given the name, serves both cases.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.UserInfoActivity;

/** The account info's panel: the saved user name and its log-out (or log-in) button. */
public final class AccountPanel extends LinearLayout
{
	final UserInfoActivity activity;

	public AccountPanel(UserInfoActivity activity)
	{
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// The empty-string default stands for no saved login.
		String userName = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		TextView name = new TextView(activity);
		name.setText(userName.equals("") ? activity.getString(R.string.not_logged_in)
				: activity.getString(R.string.username) + "：" + userName);
		addView(name);
		Button button = new Button(activity);
		button.setText(userName.equals("") ? R.string.login : R.string.option_logout);
		button.setOnClickListener(new LogoutClickListener(this, activity, userName));
		addView(button);
	}
}
