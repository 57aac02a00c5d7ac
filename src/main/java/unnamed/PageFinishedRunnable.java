package unnamed;

/** A page of the inner web view has loaded: its title becomes the screen's. */
public final class PageFinishedRunnable implements Runnable
{
	private InnerWebViewClient client;

	public PageFinishedRunnable(InnerWebViewClient client)
	{
		this.client = client;
	}

	@Override
	public final void run()
	{
		if (!this.client.innerView.OrgTitle.equals(""))
		{
			this.client.innerView.context.setHeaderTitle(this.client.innerView.OrgTitle, null);
		}
	}
}
