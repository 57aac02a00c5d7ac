package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3793330.R;

/**
 * Loads a web mode's settings behind a loading dialog, then opens its screen (HTML mode or the web
 * app) with them: extras WebModeInfo, advInfo and url.
 */
public final class WebModeLoadTask extends AsyncTask
{
	private Context context;
	private ActionItem action;
	private Class screen;
	private LoadingDialog progressDialog;

	/** Shows the dialog here, so build this on the UI thread. */
	public WebModeLoadTask(Context context, ActionItem action, Class screen)
	{
		this.context = context;
		this.action = action;
		this.screen = screen;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			return ApiClient.loadWebMode(this.context, this.action);
		} catch (Exception e)
		{
			ApiClient.logError("WebModeLoadTask", "load", e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		this.progressDialog.dismiss();
		WebModeInfo info = (WebModeInfo) result;
		if (info == null)
		{
			ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.os_error_msg), null);
		} else if (!info.status.success)
		{
			ActionLauncher.showError((Activity) this.context, info.status.message, info.status);
		} else
		{
			Intent intent = new Intent(this.context, this.screen);
			intent.putExtra("WebModeInfo", info);
			intent.putExtra("advInfo", info.adv);
			intent.putExtra("url", info.url);
			this.context.startActivity(intent);
		}
	}
}
