package cn.ralrotra.client3793330;

import unnamed.HtmlWebViewClient;

/**
 * HTML mode's bridge for the page's script, "zhuievent": zhuievent.open("action:N") runs the
 * menu's action N, as a link of that form does.
 */
public class JavascriptInterface
{
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@android.webkit.JavascriptInterface
	public void open(final String link)
	{
		this.activity.handler.post(new Runnable()
		{
			public void run()
			{
				HtmlWebViewClient.route(activity, link);
			}
		});
	}
}
