/*
 * Shows the register form, built by RegFormView, under the base screen's header.
 */
package cn.ralrotra.client3793330;

import android.os.Bundle;
import android.os.Handler;

import unnamed.RegFormView;

/** The register form (user name, password, phone, email). */
public class RegActivity extends BaseActivity
{
	/**
	 * Created with the activity on the main thread, so runnables posted to it run on the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(RegActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new RegFormView(this, this));
	}
}
