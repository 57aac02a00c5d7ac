package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3793330.R;

/** The toolbar's back button: the page before, or, on the first page, the question whether to quit. */
final class HtmlBackClickListener implements View.OnClickListener
{
	final HtmlModeSetup setup;

	HtmlBackClickListener(HtmlModeSetup owner)
	{
		this.setup = owner;
	}

	public final void onClick(View v)
	{
		if (this.setup.owner.activity.webView.canGoBack())
		{
			this.setup.owner.activity.webView.goBack();
		} else
		{
			new AlertDialog.Builder(this.setup.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.app_tips)
					.setMessage(R.string.app_close_program).setPositiveButton(R.string.app_yes, new ExitAppListener(this))
					.setNegativeButton(R.string.app_no, null).show();
		}
	}
}
