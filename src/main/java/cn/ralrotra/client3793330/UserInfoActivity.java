package cn.ralrotra.client3793330;

import android.os.Bundle;

import unnamed.AccountPanel;

/** Account info: the saved user name, with log-out, or log-in and register when there is none. */
public class UserInfoActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.account_info), null);
		contentLayout.removeAllViews();
		contentLayout.addView(new AccountPanel(this));
	}
}
