package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyApplication;

/** The "exit" option: every screen of the app closes. */
final class ExitOptionClickListener implements View.OnClickListener
{
	ExitOptionClickListener(OptionListAdapter adapter)
	{
	}

	public final void onClick(View v)
	{
		MyApplication.instance.exit();
	}
}
