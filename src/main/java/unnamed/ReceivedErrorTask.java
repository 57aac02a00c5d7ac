package unnamed;

import android.app.Activity;
import android.widget.Toast;

import cn.ralrotra.client3793330.R;

/** A page of a web view failed to load: a toast tells why. Posted to the view's handler. */
public final class ReceivedErrorTask implements Runnable
{
	private Activity activity;
	private String description;

	public ReceivedErrorTask(ContentWebViewClient client, String description)
	{
		this.activity = client.contentView.context;
		this.description = description;
	}

	public ReceivedErrorTask(InnerWebViewClient client, String description)
	{
		this.activity = client.innerView.context;
		this.description = description;
	}

	@Override
	public final void run()
	{
		Toast.makeText(this.activity, this.activity.getString(R.string.around_web_error) + ": " + this.description,
				Toast.LENGTH_LONG).show();
	}
}
