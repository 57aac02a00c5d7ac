package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.HtmlModeActivity;
import cn.ralrotra.client3793330.MapCardActivity;
import cn.ralrotra.client3793330.PhoneGap;
import cn.ralrotra.client3793330.WeShopArgueActivity;
import cn.ralrotra.client3793330.MediaPlayerActivity;
import cn.ralrotra.client3793330.MyCouponActivity;
import cn.ralrotra.client3793330.PaylistActivity;
import cn.ralrotra.client3793330.WeShopPayActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.LayoutRelative;

/**
 * Runs an action: its type (zid) names the screen that opens. Server actions that no screen
 * below claims are loaded as an action form.
 */
public final class ActionLauncher
{
	public static void launch(Context context, ActionItem action, InnerItem item)
	{
		switch (action.zid)
		{
		case 241:
			new UserInfoLoadTask(context, action, action.actionParam, 0, item, null, null).execute();
			break;
		case 210:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action)
					.putExtra("InnerItem", item).putExtra("AlbumPicker", true));
			break;
		case 261:
		case 271:
		case 272:
		case 273:
		case 274:
		case 275:
		case 276:
		case 278:
		case 279:
		case 280:
		case 282:
		case 283:
		case 284:
		case 285:
		case 290:
		case 291:
		case 292:
		case 293:
		case 294:
			// The screens that BaseActivity.showList builds, each loading its own data: the lists
			// (plain, 261 reloading when an opened row returns; full, grid, image-and-text grid,
			// gallery, products, cards on a map or a Google map), the shop screens (nearby shops,
			// comments, personal center, message history, shake) and the cart and orders (cart, a
			// shop's cart, its order, an order, my orders).
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action)
					.putExtra("InnerItem", item));
			break;
		case 295:
			// A dispute on an order; the order's screen reloads when it answers 60235.
			((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class)
					.putExtra("ActionItem", action), 60234);
			break;
		case 296:
			// Paying an order (its param TID=..&TIDs=..); the order's screen reloads when it answers 60235.
			((Activity) context).startActivityForResult(new Intent(context, WeShopPayActivity.class)
					.putExtra("ActionItem", action).putExtra("InnerItem", item).putExtra("ResultCode", 60235), 60234);
			break;
		case 320:
			// Paying what the action names (PayGet) by wallet or bank card.
			context.startActivity(new Intent(context, PaylistActivity.class).putExtra("ActionItem", action)
					.putExtra("InnerItem", item));
			break;
		case 321:
			context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("ActionItem", action)
					.putExtra("InnerItem", item));
			break;
		case 10:
			// A payment in the messenger app, with the pay request its param holds.
			context.startActivity(new Intent(context, MessengerPayActivity.class).putExtra("data", action.actionParam));
			break;
		case 281:
			// A shop, whose id is the action's sourceId (ShopLoadTask).
			new ShopLoadTask(context, action, 0, action.sourceId, item, null, null).execute();
			break;
		case 16:
			// A place's card (MapCardActivity), loaded from the action.
			context.startActivity(new Intent(context, MapCardActivity.class).putExtra("ActionItem", action)
					.putExtra("InnerItem", item));
			break;
		case 310:
			new ContentLoadTask(context, action, "", 0, item, null, null).execute();
			break;
		case 311:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action)
					.putExtra("InnerItem", item).putExtra("WebUrl", address(context, action.actionParam)));
			break;
		case 312:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("ActionItem", action)
					.putExtra("url", address(context, action.actionParam)));
			break;
		case 610:
			// A module page (OpenItemTask), shown in a BaseActivity.
			new OpenItemTask(context, action, "", 0, item, null, null).execute();
			break;
		case 611:
			new WebModeLoadTask(context, action, HtmlModeActivity.class).execute();
			break;
		case 612:
			// The web app: its start-up ad, then its page.
			new WebModeLoadTask(context, action, PhoneGap.class).execute();
			break;
		default:
			new ActionTask(context, action, "", 0, 0, item, null, null).execute();
		}
	}

	/** A server path ("/...") as a whole address on the app's server. */
	private static String address(Context context, String url)
	{
		return url.startsWith("/") ? AppConfig.getServerUrl(context, "") + url : url;
	}

	/** Opens the action with extra text after its own param; with a container it is embedded. */
	public static void openActionWithParam(Context context, ActionItem action, String param, InnerItem item,
			LayoutRelative container)
	{
		new ActionTask(context, action, param, 0, container == null ? 0 : -1, item, container, null).execute();
	}

	/** A failed request: the server's message, with the actions it offers as buttons. */
	public static void showError(final Activity activity, String message, final LoadResult status)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.alert)
				.setMessage(message);
		if (status != null && status.actions.size() > 0)
		{
			// A list takes the message's place: the message is the title, then every action and OK.
			CharSequence[] items = new CharSequence[status.actions.size() + 1];
			for (int i = 0; i < status.actions.size(); i++)
			{
				items[i] = ((ActionItem) status.actions.get(i)).title;
			}
			items[items.length - 1] = activity.getString(R.string.ok);
			builder.setTitle(message).setMessage(null).setItems(items, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					if (which < status.actions.size())
					{
						launch(activity, (ActionItem) status.actions.get(which), null);
					}
				}
			}).show();
			return;
		}
		builder.setNegativeButton(R.string.ok, null).show();
	}
}
