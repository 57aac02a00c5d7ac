package cn.ralrotra.client3793330;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** Account management: change name, change password, log in, account info. */
public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountLayout(this, this));
	}
}
