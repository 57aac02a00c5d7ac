package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The app's calls to its server, its log, image addresses, link handling and analytics.
 */
public final class ApiClient
{
	public static void log(String message)
	{
		Log.i("App", message);
	}

	public static void log(String tag, String message)
	{
		Log.i(tag, message);
	}

	public static void debug(String tag, String message)
	{
		Log.d(tag, message);
	}

	public static void info(String tag, String message)
	{
		Log.i(tag, message);
	}

	public static void logError(String tag, String message, Throwable e)
	{
		Log.e(tag, message, e);
	}

	/**
	 * The address of an image at the given size (0 for the image's own): a server path gets the
	 * server's address in front.
	 */
	public static String getImageUrl(Context context, String url, int width, int height)
	{
		if (url == null || url.equals(""))
		{
			return "";
		}
		if (url.indexOf('/') < 0)
		{
			// A bare source id: the server's image of that source.
			url = "/img/source" + url + ".png";
		}
		if (url.startsWith("/"))
		{
			url = AppConfig.getServerUrl(context, "") + url;
		}
		if (width > 0 || height > 0)
		{
			url += (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
		}
		return url;
	}

	public static String getImageUrlForWidth(Context context, String url, int width)
	{
		return getImageUrl(context, url, width, 0);
	}

	/**
	 * Reads a link of a page: "action:N" is the menu's action N, "actiongroup:N" (or
	 * "actionitems:N", which also opens the server's group N) the group with id N, "reload:..." a
	 * content page's own page; anything else is left to the web view.
	 */
	public static UrlAction handleUrl(Context context, String url)
	{
		UrlAction action = new UrlAction();
		String lower = url.toLowerCase();
		if (lower.startsWith("action:"))
		{
			action.type = UrlActionType.ACTION;
			action.value = url.substring(7).trim();
		} else if (lower.startsWith("actiongroup:") || lower.startsWith("actionitems:"))
		{
			action.type = UrlActionType.ACTIONGROUP;
			action.value = url.substring(12).trim();
			if (lower.startsWith("actionitems:"))
			{
				openGroup(context, action.value);
			}
		} else if (lower.startsWith("reload:"))
		{
			action.reload = true;
			for (String part : url.substring(7).split("&"))
			{
				if (part.toLowerCase().startsWith("url="))
				{
					action.url = Uri.decode(part.substring(4));
				} else if (part.toLowerCase().startsWith("navid="))
				{
					action.navId = Uri.decode(part.substring(6));
				}
			}
		} else
		{
			action.passThrough = true;
		}
		// An action's value is an index and a group's an id: a value that is no such number names nothing.
		if (action.type != UrlActionType.NONE && !action.value.matches(action.type == UrlActionType.ACTION ? "\\d{1,9}" : "-?\\d{1,9}"))
		{
			action.type = UrlActionType.NONE;
		}
		return action;
	}

	/**
	 * "actionitems:N": the server's group N; its first action opens, carrying the group as tabs
	 * when it has more.
	 */
	private static void openGroup(final Context context, final String id)
	{
		final String url = AppConfig.getServerUrl(context, "") + "/app/ActionItems." + AppConfig.pageExtension
				+ "?GroupID=" + AppConfig.encode(id) + AppConfig.getCommonParams(context);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread()
		{
			public void run()
			{
				try
				{
					final ActionGroup group = new ActionGroup(HttpClient.fetch(context, url, 0, false, false).getNode("group"));
					if (group.items.size() > 0)
					{
						handler.post(new Runnable()
						{
							public void run()
							{
								ActionLauncher.launch(context, (ActionItem) group.items.get(0),
										group.items.size() > 1 ? new InnerItem(true, group, null) : null);
							}
						});
					}
				} catch (Exception e)
				{
					logError("ApiClient", "group " + id, e);
				}
			}
		}.start();
	}

	/**
	 * A content page: sourceId names the action's page, page its part, noOptimize asks for the
	 * original page, navId a navigation of the page, width is the screen's; refresh skips the cache.
	 */
	public static ActionShareInfo fetchContent(Context context, int zid, int actionId, String sourceId, String param,
			int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean refreshNow)
			throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/content/ContentShow." + AppConfig.pageExtension + "?ZID="
				+ zid + "&ActionID=" + actionId + "&SourceID=" + AppConfig.encode(sourceId) + "&Param="
				+ AppConfig.encode(param) + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID="
				+ AppConfig.encode(navId) + "&Refresh=" + AppConfig.encode(refresh) + "&Width=" + width
				+ AppConfig.getCommonParams(context);
		return new ActionShareInfo(HttpClient.fetch(context, url, item.cacheTime, !refreshNow, false));
	}

	/** The address of an action's page on the web, for a browser and for sharing. */
	public static String getShareUrl(Context context, ActionItem item)
	{
		return AppConfig.getServerUrl(context, "") + "/content/Web." + AppConfig.pageExtension + "?ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + AppConfig.encode(item.sourceId) + "&Param="
				+ AppConfig.encode(item.actionParam);
	}

	/** The app's start-up data: menu, layout, splash and notice. */
	public static AppInfo loadAppInfo(Context context) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/app/AppInfo." + AppConfig.pageExtension + "?"
				+ AppConfig.getCommonParams(context);
		return new AppInfo(HttpClient.fetch(context, url, 0, false, false));
	}

	/** The shop's data of the logged-in user. */
	public static UserInfoResult loadUserInfo(Context context) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + AppConfig.pageExtension + "?"
				+ AppConfig.getCommonParams(context);
		return new UserInfoResult(HttpClient.fetch(context, url, 0, false, false));
	}

	public static ActionList loadAction(Context context, int zid, int actionId, String sourceId, String param,
			ActionItem item, boolean useCache) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/action/Action." + AppConfig.pageExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + AppConfig.encode(sourceId) + "&Param="
				+ AppConfig.encode(param) + AppConfig.getCommonParams(context);
		return new ActionList(HttpClient.fetch(context, url, item.cacheTime, useCache, false));
	}

	/** A module page: its HTML, or its blocks. */
	public static ModulePage loadModulePage(Context context, int moduleId, String param) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/module/ModulePage." + AppConfig.pageExtension
				+ "?ModuleID=" + moduleId + "&Param=" + AppConfig.encode(param) + AppConfig.getCommonParams(context);
		return new ModulePage(HttpClient.fetch(context, url, 0, false, false));
	}

	/** The settings of a web mode (HTML mode or the web app): its page, its look and its ad. */
	public static WebModeInfo loadWebMode(Context context, ActionItem action) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/web/WebMode." + AppConfig.pageExtension + "?ZID="
				+ action.zid + "&ActionID=" + action.actionId + AppConfig.getCommonParams(context);
		WebModeInfo info = new WebModeInfo(HttpClient.fetch(context, url, 0, false, false));
		info.url = getImageUrl(context, info.url, 0, 0);
		if (info.adv != null)
		{
			info.adv.imageUrl = getImageUrl(context, info.adv.imageUrl, 0, 0);
		}
		return info;
	}

	/**
	 * A page of a list screen (the full list, the plain list, the grids, the gallery): the cards or
	 * images of the action's list, its header's categories and the paging. The query follows the
	 * action's param; pageSize 0 is the list's own; extra params are added as they are.
	 */
	public static ListPage loadList(Context context, ActionItem action, String query, int page, int pageSize,
			String extra) throws Exception
	{
		String url = AppConfig.getServerUrl(context, action.serverType) + "/list/List." + AppConfig.pageExtension
				+ "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + AppConfig.encode(action.sourceId)
				+ "&Param=" + AppConfig.encode(action.actionParam + query) + "&Page=" + page + "&PageSize=" + pageSize
				+ extra + AppConfig.getCommonParams(context);
		return new ListPage(HttpClient.fetch(context, url, 0, false, false));
	}

	/** A page of the product list (MListView) named by the action's param. */
	public static ProductPage getListData(Context context, String param, int page, int pageSize) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/list/ProductList." + AppConfig.pageExtension + "?Param="
				+ AppConfig.encode(param) + "&Page=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
		return new ProductPage(HttpClient.fetch(context, url, 0, false, false));
	}

	/** Deletes a card of a plain list (CListView); the reply's status says whether it went. */
	public static LoadResult deleteListItem(Context context, ActionItem list, CardItem card) throws Exception
	{
		String url = AppConfig.getServerUrl(context, list.serverType) + "/list/Delete." + AppConfig.pageExtension
				+ "?ZID=" + list.zid + "&ActionID=" + list.actionId + "&ItemID=" + AppConfig.encode(card.id)
				+ AppConfig.getCommonParams(context);
		return new LoadResult(HttpClient.fetch(context, url, 0, false, false).getNode("StatusInfo"));
	}

	/** Sends a file to the server; the name the server keeps it under. */
	public static String uploadFile(Context context, String path) throws Exception
	{
		java.io.File file = new java.io.File(path);
		String url = AppConfig.getServerUrl(context, "") + "/action/Upload." + AppConfig.pageExtension + "?FileName="
				+ AppConfig.encode(file.getName()) + AppConfig.getCommonParams(context);
		JsonNode reply = HttpClient.upload(context, url, file);
		LoadResult status = new LoadResult(reply.getNode("StatusInfo"));
		if (!status.success)
		{
			throw new Exception(status.message);
		}
		return reply.getString("fileId");
	}

	/** A page of the shops near the location (AppConfig.location), of a category (0 all), with the keyword. */
	public static AroundShopListResult getAroundShops(Context context, int categoryId, String keyword, int page,
			int pageSize) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/shop/WsAroundShops." + AppConfig.pageExtension
				+ "?CategoryID=" + categoryId + "&Keyword=" + AppConfig.encode(keyword) + "&Page=" + page + "&PageSize="
				+ pageSize + AppConfig.getCommonParams(context);
		return new AroundShopListResult(HttpClient.fetch(context, url, 0, false, false));
	}

	/** A shop with its detail; a failed status throws its message. */
	public static AroundShop getShopDetail(Context context, String shopId) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/shop/WsShopDetail." + AppConfig.pageExtension
				+ "?ShopID=" + AppConfig.encode(shopId) + AppConfig.getCommonParams(context);
		JsonNode reply = HttpClient.fetch(context, url, 0, false, false);
		LoadResult status = new LoadResult(reply.getNode("StatusInfo"));
		if (!status.success)
		{
			throw new Exception(status.message);
		}
		return new AroundShop(reply.getNode("shop"));
	}

	/** A page of comments; query is the list's own ("...&ShopID=N&ItemID=N", "&self=1" for the user's). */
	public static CommentListResult getCommentList(Context context, String query, int page, int pageSize)
			throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentList." + AppConfig.pageExtension
				+ "?" + query + "&Page=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
		return new CommentListResult(HttpClient.fetch(context, url, 0, false, false));
	}

	/** Sends a comment on a shop (and item), or a reply to the comment replyId of the user replyUserId (0: none). */
	public static CommentSendResult sendComment(Context context, long shopId, String content, long replyId,
			long replyUserId, long itemId, String imageUrl, String extra) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/comment/WsCommentSend." + AppConfig.pageExtension
				+ "?ShopID=" + shopId + "&ItemID=" + itemId + "&Content=" + AppConfig.encode(content) + "&ReplyID="
				+ replyId + "&ReplyUserID=" + replyUserId + "&Image=" + AppConfig.encode(imageUrl) + "&Extra="
				+ AppConfig.encode(extra) + AppConfig.getCommonParams(context);
		return new CommentSendResult(HttpClient.fetch(context, url, 0, false, false));
	}

	/** The user's membership of the card the action's param names (the personal center). */
	public static MemberInfo loadMemberInfo(Context context, ActionItem action) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/member/WsMemberInfo." + AppConfig.pageExtension
				+ "?Param=" + AppConfig.encode(action.actionParam) + AppConfig.getCommonParams(context);
		return new MemberInfo(HttpClient.fetch(context, url, 0, false, false));
	}

	/** The member action of the card: the user joins it. */
	public static ResponseResult submitMemberAction(Context context, String cardId) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/member/WsMemberJoin." + AppConfig.pageExtension
				+ "?CardID=" + AppConfig.encode(cardId) + AppConfig.getCommonParams(context);
		return new ResponseResult(HttpClient.fetch(context, url, 0, false, false));
	}

	/** The messages of the card the action's param names. */
	public static MessageListResult loadMessageHistory(Context context, ActionItem action) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/member/WsMessageHistory." + AppConfig.pageExtension
				+ "?Param=" + AppConfig.encode(action.actionParam) + AppConfig.getCommonParams(context);
		return new MessageListResult(HttpClient.fetch(context, url, 0, false, false));
	}

	/** The card a shake of the action's screen picks; a failed status throws its message. */
	public static CardItem getShakeCard(Context context, ActionItem action) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/shake/Shake." + AppConfig.pageExtension + "?ZID="
				+ action.zid + "&ActionID=" + action.actionId + AppConfig.getCommonParams(context);
		JsonNode reply = HttpClient.fetch(context, url, 0, false, false);
		LoadResult status = new LoadResult(reply.getNode("StatusInfo"));
		if (!status.success)
		{
			throw new Exception(status.message);
		}
		return new CardItem(reply.getNode("card"));
	}

	/** The user's cart: a header per shop, or with a shop id that shop's header, items and offers. */
	public static CartResult loadCart(Context context, String shopId) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/cart/WsCart." + AppConfig.pageExtension
				+ "?ShopID=" + AppConfig.encode(shopId) + AppConfig.getCommonParams(context);
		return new CartResult(HttpClient.fetch(context, url, 0, false, false));
	}

	/** Sets the count of a product in the user's cart. */
	public static LoadResult setCartCount(Context context, String productId, int count) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/cart/WsCartCount." + AppConfig.pageExtension
				+ "?ProductID=" + AppConfig.encode(productId) + "&Count=" + count + AppConfig.getCommonParams(context);
		return new LoadResult(HttpClient.fetch(context, url, 0, false, false).getNode("StatusInfo"));
	}

	/** The order a shop's cart makes with the choices of the query (ShopID, Promotion, Note, Shipping, Coupon). */
	public static OrderSubmitResult loadOrderSubmit(Context context, String query) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderSubmit." + AppConfig.pageExtension
				+ "?" + query + AppConfig.getCommonParams(context);
		return new OrderSubmitResult(HttpClient.fetch(context, url, 0, false, false));
	}

	/** Places the order of the query's choices; its action opens the new order. */
	public static ActionList createOrder(Context context, String query) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderCreate." + AppConfig.pageExtension
				+ "?" + query + AppConfig.getCommonParams(context);
		return new ActionList(HttpClient.fetch(context, url, 0, false, false));
	}

	/** The user's orders. */
	public static OrderResult loadMyOrders(Context context) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsMyOrders." + AppConfig.pageExtension
				+ "?" + AppConfig.getCommonParams(context).substring(1);
		return new OrderResult(HttpClient.fetch(context, url, 0, false, false));
	}

	/** An order's detail and the actions its state allows. */
	public static OrderDetailResult fetchOrderDetail(Activity activity, int orderId) throws Exception
	{
		String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderDetail." + AppConfig.pageExtension
				+ "?OrderID=" + orderId + AppConfig.getCommonParams(activity);
		return new OrderDetailResult(HttpClient.fetch(activity, url, 0, false, false));
	}

	/** How the order TID (with the orders TIDs) may be paid: its methods, seller and the wallet's key. */
	public static PaymentConfig loadPayMethods(Context context, long tid, String tids) throws Exception
	{
		String url = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPayType." + AppConfig.pageExtension
				+ "?TID=" + tid + "&TIDs=" + AppConfig.encode(tids) + AppConfig.getCommonParams(context);
		return new PaymentConfig(HttpClient.fetch(context, url, 0, false, false));
	}

	public static void showAlert(Activity activity, String title, String message, int icon)
	{
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable)
	{
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	/** Analytics of the app's own (sdk_analytics "2"): the start and each screen's session go to the server. */
	public static void initAnalytics(Context context)
	{
		report(context, "init", "");
	}

	/** A screen's session starts or stops: with the analytics SDK ("1") or the app's own ("2"). */
	public static void trackSession(Activity activity, boolean start)
	{
		String analytics = activity.getString(cn.ralrotra.client3793330.R.string.sdk_analytics);
		if (analytics.equals("1"))
		{
			if (start)
			{
				com.nd.analytics.NdAnalytics.onStartSession(activity);
			} else
			{
				com.nd.analytics.NdAnalytics.onStopSession(activity);
			}
		} else if (analytics.equals("2"))
		{
			report(activity, start ? "start" : "stop", activity.getClass().getSimpleName());
		}
	}

	public static void startSession(Activity activity)
	{
		report(activity, "start", activity.getClass().getSimpleName());
	}

	public static void stopSession(Activity activity)
	{
		report(activity, "stop", activity.getClass().getSimpleName());
	}

	private static void report(final Context context, final String event, String page)
	{
		final String url = AppConfig.getServerUrl(context, "") + "/utility/Session." + AppConfig.pageExtension
				+ "?Event=" + event + "&Page=" + page + AppConfig.getCommonParams(context);
		new Thread()
		{
			public void run()
			{
				try
				{
					HttpClient.fetch(context, url, 0, false, false);
				} catch (Exception e)
				{
					logError("ApiClient", "session " + event, e);
				}
			}
		}.start();
	}
}
