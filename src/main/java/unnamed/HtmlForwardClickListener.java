package unnamed;

import android.view.View;

/** The toolbar's forward button: the page after, if there is one. */
final class HtmlForwardClickListener implements View.OnClickListener
{
	private HtmlModeSetup owner;

	HtmlForwardClickListener(HtmlModeSetup owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		if (this.owner.owner.activity.webView.canGoForward())
		{
			this.owner.owner.activity.webView.goForward();
		}
	}
}
