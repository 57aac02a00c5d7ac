package unnamed;

import android.view.View;

/** The toolbar's refresh button loads the page again. */
final class HtmlRefreshClickListener implements View.OnClickListener
{
	private HtmlModeSetup owner;

	HtmlRefreshClickListener(HtmlModeSetup owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		this.owner.owner.activity.webView.reload();
	}
}
