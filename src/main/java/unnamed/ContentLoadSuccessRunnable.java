package unnamed;

import cn.ralrotra.client3793330.view.ContentShowView;

/**
 * Shows a loaded content page on the UI thread: the server's HTML, or the original web page when
 * the page names one; its links run the page's own actions, and the screen takes its title.
 */
public final class ContentLoadSuccessRunnable implements Runnable
{
	private ContentPageLoader task;

	public ContentLoadSuccessRunnable(ContentPageLoader task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		ContentShowView view = this.task.view;
		ActionShareInfo info = view.contentshowInfo;
		view.OrgURL = info.orgUrl;
		view.webUrl = view.OrgURL.equals("") ? ApiClient.getShareUrl(view.context, view.actionItem) : view.OrgURL;
		view.webView.setWebViewClient(new ContentWebViewClient(view, info));
		if (view.OrgURL.equals(""))
		{
			view.webcontent.append(info.page.content);
			new ContentDataLoader(view).run();
		} else
		{
			view.webView.loadUrl(view.OrgURL);
		}
		if (view.mMenu != null)
		{
			view.reloadMenu(!view.OrgURL.equals(""));
		}
		view.context.onDataLoaded(info);
	}
}
