/*
 * Swaps the base frame's content for a login layout and keeps a Handler, created on the thread
 * that builds the activity, which helpers reach through getHandler.
 */
package cn.ralrotra.client3793330;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/** The login form (user name and password). */
public class LoginActivity extends BaseActivity
{
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginLayout(this, this));
	}
}
