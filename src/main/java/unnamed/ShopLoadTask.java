/*
 * Fetches a shop's details in the background and then, on the UI thread, either reports the
 * failure or presents the shop. The constructor shows a loading dialog, so the task must be built
 * on the UI thread; onPostExecute dismisses it before anything else. A null result from
 * doInBackground means the fetch threw, and the exception's message is kept for the report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.LayoutRelative;
import cn.ralrotra.client3793330.view.WeShopAroundDetailView;

/**
 * Loads a shop (action 281, the shop's id) behind a loading dialog, then shows it as ActionTask
 * shows an action: mode 0 starts its screen, 1 for a result (60234), a negative mode embeds it.
 */
public final class ShopLoadTask extends AsyncTask
{
	private final Context context;
	private final ActionItem action;
	private final int mode;
	private final String shopId;
	private final InnerItem item;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;
	private final LoadingDialog progressDialog;
	/**
	 * Written on the worker thread and read in onPostExecute; it stays null when nothing threw or
	 * the exception had no message.
	 */
	private String error;

	public ShopLoadTask(Context context, ActionItem action, int mode, String shopId, InnerItem item,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.shopId = shopId;
		this.item = item;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		try
		{
			return ApiClient.getShopDetail(this.context, this.shopId);
		} catch (Exception e)
		{
			e.printStackTrace();
			this.error = e.getMessage();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		this.progressDialog.dismiss();
		AroundShop shop = (AroundShop) result;
		if (shop == null)
		{
			// Falls back to the generic error text when the exception carried no message.
			ActionLauncher.showError((Activity) this.context,
					this.error == null ? this.context.getString(R.string.os_error_msg) : this.error, null);
		} else if (this.mode >= 0)
		{
			// The shop, action and inner item travel as intent extras, so their types must be
			// serializable or parcelable.
			Intent intent = new Intent(this.context, BaseActivity.class).putExtra("AroundShop", shop)
					.putExtra("ActionItem", this.action).putExtra("InnerItem", this.item);
			// Modes above 1 build the intent but start nothing.
			if (this.mode == 0)
			{
				this.context.startActivity(intent);
			} else if (this.mode == 1)
			{
				((Activity) this.context).startActivityForResult(intent, 60234);
			}
		} else
		{
			WeShopAroundDetailView view = new WeShopAroundDetailView(this.context);
			view.setLayoutParams(this.layoutParams);
			// The context is cast to BaseActivity here, so a negative mode needs that context to
			// be a BaseActivity.
			view.init((BaseActivity) this.context, shop);
			this.container.addView(view);
		}
	}
}
