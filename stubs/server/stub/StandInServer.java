// Stand-in for the app's server, which can't be had here: serves the paths the app's code calls from
// the data in data.json, with the users it registers and the events it records kept in memory.
package stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The app's server on 127.0.0.1. A request's path, without its extension (".aspx" or ".json"),
 * picks a route; a route reads the decoded query parameters and returns the JSON reply. To add a
 * path, write a method of that shape and put it in the route table of the constructor.
 */
public final class StandInServer
{
	/** A path's handler: the request's query parameters in ("" for a missing one), the reply out. */
	private interface Route
	{
		Map<String, Object> handle(Params params) throws Exception;
	}

	/** The query parameters of a request, URL-decoded; a name the query lacks is read from a POSTed form. */
	private static final class Params
	{
		private final Map<String, String> values = new HashMap<String, String>();
		/** The request's body (a POST's upload or form); empty for a GET. */
		byte[] body = new byte[0];

		Params(String query)
		{
			for (String pair : (query == null ? "" : query).split("&"))
			{
				int equals = pair.indexOf('=');
				if (!pair.equals(""))
				{
					values.put(decode(equals < 0 ? pair : pair.substring(0, equals)),
							equals < 0 ? "" : decode(pair.substring(equals + 1)));
				}
			}
		}

		String get(String name)
		{
			String value = values.containsKey(name) ? values.get(name) : new Params(new String(body, StandardCharsets.UTF_8)).values.get(name);
			return value == null ? "" : value;
		}

		int getInt(String name, int fallback)
		{
			try
			{
				return Integer.parseInt(get(name).trim());
			} catch (NumberFormatException e)
			{
				return fallback;
			}
		}

		private static String decode(String s)
		{
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		}
	}

	private static final int MAX_IMAGE_SIZE = 512;
	private static final String LETTERS = "abcdefghijkmnpqrstuvwxyz23456789";

	private final HttpServer server;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Object> data;
	private final Map<String, Object> actions;
	/** Users by name: those of data.json and those registered since the start. */
	private final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
	/** Users by login string and by device id. */
	private final Map<String, Map<String, Object>> logins = new HashMap<String, Map<String, Object>>();
	private final Map<String, Map<String, Object>> devices = new HashMap<String, Map<String, Object>>();
	private final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();
	/** The files sent with forms, by the id the upload handed out. */
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	/** How often each content page (and part) has been read. */
	private final Map<String, Integer> reads = new HashMap<String, Integer>();
	/** The cards of the lists deleted since the start ("zid/id"). */
	private final java.util.Set<String> deletedCards = new java.util.HashSet<String>();
	/** The comments of each shop, newest first, by the shop's id; and the last comment id and user id given. */
	private final Map<String, List<Map<String, Object>>> comments = new HashMap<String, List<Map<String, Object>>>();
	private long lastCommentId;
	private long lastUserId;
	/** The ids of the users who joined each member card, and the shakes of each shake screen. */
	private final Map<String, java.util.Set<Long>> members = new HashMap<String, java.util.Set<Long>>();
	private final Map<String, Integer> shakes = new HashMap<String, Integer>();
	/** Each user's cart lines ({product, count}) by user name, and the orders' details by order id. */
	private final Map<String, List<Map<String, Object>>> carts = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, Map<String, Object>> orderDetails = new HashMap<String, Map<String, Object>>();
	/** Each user's coupons ({logId, kind, offered, note}) and the coupon codes each has used, by user name; the last log id and trade number given. */
	private final Map<String, List<Map<String, Object>>> coupons = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, java.util.Set<String>> usedCouponKeys = new HashMap<String, java.util.Set<String>>();
	private long lastCouponLogId;
	private long lastTradeNo;

	private StandInServer(int port) throws IOException
	{
		data = map(Json.parse(readData()));
		actions = map(data.get("actions"));
		for (Object user : list(data.get("users")))
		{
			users.put(string(map(user).get("name")), map(user));
		}

		route("/passport/UserRegAuto", this::registerDevice);
		route("/app/AppInfo", this::appInfo);
		route("/action/Action", this::action);
		route("/action/Catalog", this::catalog);
		route("/action/Upload", this::upload);
		route("/utility/Session", this::session);
		route("/push/CheckNew", this::checkNew);
		route("/passport/UserLogin", this::userLogin);
		route("/passport/UserReg", this::userReg);
		route("/passport/UserPswEdit", this::passwordEdit);
		route("/passport/UserNameEdit", this::userNameEdit);
		route("/utility/Update", this::update);
		route("/weshop/login/WsUserLogout", this::shopLogout);
		route("/weshop/user/WsUserInfo", this::userInfo);
		route("/content/ContentShow", this::contentShow);
		route("/app/ActionItems", this::actionItems);
		route("/list/List", this::listPage);
		route("/list/Delete", this::deleteCard);
		route("/list/ProductList", this::productList);
		route("/module/ModulePage", this::modulePage);
		route("/web/WebMode", this::webMode);
		route("/weshop/shop/WsAroundShops", this::aroundShops);
		route("/weshop/shop/WsShopDetail", this::shopDetail);
		route("/weshop/comment/WsCommentList", this::commentList);
		route("/weshop/comment/WsCommentSend", this::commentSend);
		route("/weshop/member/WsMemberInfo", this::memberInfo);
		route("/weshop/member/WsMemberJoin", this::memberJoin);
		route("/weshop/member/WsMessageHistory", this::messageHistory);
		route("/shake/Shake", this::shake);
		route("/weshop/cart/WsCart", this::cart);
		route("/weshop/cart/WsCartCount", this::cartCount);
		route("/weshop/order/WsOrderSubmit", this::orderSubmit);
		route("/weshop/order/WsOrderCreate", this::orderCreate);
		route("/weshop/order/WsMyOrders", this::myOrders);
		route("/weshop/order/WsOrderDetail", this::orderDetail);
		route("/weshop/order/WsOrderArgue", this::orderArgue);
		route("/weshop/order/WsOrderPayType", this::orderPayType);
		route("/weshop/order/WsOrderPay", this::orderPay);
		route("/weshop/order/WsOrderPayCheck", this::orderPayCheck);
		route("/pay/PayGet", this::payGet);
		route("/weshop/coupon/wsusercouponlist", this::couponList);
		route("/weshop/coupon/WsAcceptCoupon", this::acceptCoupon);
		route("/weshop/coupon/WsRejectCoupon", this::rejectCoupon);
		route("/weshop/coupon/WsDrawCoupon", this::drawCoupon);

		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// The default executor serves one request at a time, so the state needs no locks.
		server.createContext("/", this::serve);
		server.start();
	}

	public static void main(String[] args) throws IOException
	{
		StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("listening on http://127.0.0.1:" + server.getPort());
	}

	/** Starts a server on the port (0 for any free one), with the data of data.json afresh. */
	public static StandInServer start(int port)
	{
		try
		{
			return new StandInServer(port);
		} catch (IOException e)
		{
			throw new IllegalStateException("stand-in server: " + e.getMessage(), e);
		}
	}

	public void stop()
	{
		server.stop(0);
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	/** The analytics events recorded so far, oldest first: event, page, appId, loginString. */
	public List<Map<String, Object>> getEvents()
	{
		return Collections.unmodifiableList(new ArrayList<Map<String, Object>>(events));
	}

	private void route(String path, Route route)
	{
		routes.put(path.toLowerCase(), route);
	}

	private static String readData() throws IOException
	{
		InputStream in = StandInServer.class.getResourceAsStream("data.json");
		if (in == null)
		{
			return new String(Files.readAllBytes(Paths.get("stubs/server/stub/data.json")), StandardCharsets.UTF_8);
		}
		try
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally
		{
			in.close();
		}
	}

	private void serve(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		Params params = new Params(exchange.getRequestURI().getRawQuery());
		try
		{
			params.body = exchange.getRequestBody().readAllBytes();
			if (path.startsWith("/img/") && path.endsWith(".png"))
			{
				reply(exchange, 200, "image/png", image(path.substring(5, path.length() - 4), params));
				return;
			}
			if (path.equals("/page/home.html"))
			{
				reply(exchange, 200, "text/html; charset=utf-8", homePage().getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (path.equals("/content/Web.aspx"))
			{
				reply(exchange, 200, "text/html; charset=utf-8", webPage(params).getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (path.startsWith("/web/") && path.endsWith(".html"))
			{
				Object page = map(data.get("webPages")).get(path.substring(5, path.length() - 5));
				reply(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
						string(page).getBytes(StandardCharsets.UTF_8));
				return;
			}
			if (path.equals("/umspaysh/upload/QMJF.apk"))
			{
				reply(exchange, 200, "application/vnd.android.package-archive", payPlugin());
				return;
			}
			if (path.startsWith("/media/") && path.endsWith(".wav"))
			{
				reply(exchange, 200, "audio/wav", tune(path.substring(7, path.length() - 4), params.getInt("s", 5)));
				return;
			}
			Route route = routes.get(path.replaceFirst("\\.(aspx|json)$", "").toLowerCase());
			if (route == null)
			{
				replyJson(exchange, 404, reply(status(false, "Unknown path")));
			} else
			{
				replyJson(exchange, 200, route.handle(params));
			}
		} catch (Exception e)
		{
			replyJson(exchange, 500, reply(status(false, "Server error: " + e)));
		}
	}

	private static void replyJson(HttpExchange exchange, int code, Map<String, Object> reply) throws IOException
	{
		reply(exchange, code, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * A module page (ModuleID): its HTML or its blocks, with each link's and search box's action
	 * key made an action. A Keyword in the page's Param keeps only the items whose title holds it.
	 */
	private Map<String, Object> modulePage(Params params)
	{
		Map<String, Object> page = map(map(data.get("modulePages")).get(params.get("ModuleID")));
		if (page == null)
		{
			Map<String, Object> reply = reply(status(false, "No such page"));
			map(reply.get("StatusInfo")).put("actions", items(data.get("modulePageErrorActions")));
			return reply;
		}
		String keyword = new Params(params.get("Param")).get("Keyword").toLowerCase();
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("html", valueOr(page, "html", ""));
		reply.put("backgroundColor", valueOr(page, "backgroundColor", ""));
		reply.put("backgroundImage", valueOr(page, "backgroundImage", ""));
		List<Object> modules = new ArrayList<Object>();
		for (Object entry : list(page.get("modules")))
		{
			Map<String, Object> module = new LinkedHashMap<String, Object>(map(entry));
			if (module.containsKey("action"))
			{
				module.put("action", item(string(module.get("action"))));
			}
			List<Object> kept = new ArrayList<Object>();
			for (Object item : list(module.get("items")))
			{
				Map<String, Object> copy = new LinkedHashMap<String, Object>(map(item));
				Map<String, Object> link = new LinkedHashMap<String, Object>(copy.containsKey("link") ? map(copy.get("link")) : object());
				if (link.containsKey("action"))
				{
					link.put("action", item(string(link.get("action"))));
				}
				copy.put("link", link);
				if (string(copy.get("title")).toLowerCase().contains(keyword))
				{
					kept.add(copy);
				}
			}
			module.put("items", kept);
			modules.add(module);
		}
		reply.put("modules", modules);
		return reply;
	}

	/** The settings of a web mode (ZID/ActionID): its page, full screen, orientation, toolbar and ad. */
	private Map<String, Object> webMode(Params params)
	{
		Object mode = map(data.get("webModes")).get(params.getInt("ZID", -1) + "/" + params.getInt("ActionID", -1));
		if (mode == null)
		{
			return reply(status(false, "No such web mode"));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.putAll(map(mode));
		if (reply.get("adv") != null)
		{
			Map<String, Object> adv = new LinkedHashMap<String, Object>(map(reply.get("adv")));
			adv.put("actions", items(adv.get("actions")));
			reply.put("adv", adv);
		}
		return reply;
	}

	/** The web home page: a link per menu action ("action:N") and per group ("actiongroup:ID"). */
	private String homePage()
	{
		Map<String, Object> app = map(data.get("app"));
		StringBuilder html = new StringBuilder("<html><body><h1>Home</h1><ul>");
		List<Object> menu = list(app.get("menu"));
		for (int i = 0; i < menu.size(); i++)
		{
			html.append("<li><a href=\"action:").append(i).append("\">").append(item(string(menu.get(i))).get("title")).append("</a></li>");
		}
		for (Object group : list(app.get("groups")))
		{
			html.append("<li><a href=\"actiongroup:").append(map(group).get("id")).append("\">").append(map(group).get("title")).append("</a></li>");
		}
		return html.append("</ul></body></html>").toString();
	}

	// ---- Routes

	/**
	 * A content page (ZID/ActionID) of its action's viewType: 0 a page of HTML (SourceID the page,
	 * NavID a part of it; scripts and fixed styles taken out unless NoOptimize is 1, images fit to
	 * Width), 2 a product's data (JSON; sold out when none is in stock), 3 a feed, 301 a person with
	 * two works a Page (in Param). Members-only pages (or pages) need a verified user; each read is
	 * counted.
	 */
	private Map<String, Object> contentShow(Params params)
	{
		String key = params.getInt("ZID", -1) + "/" + params.getInt("ActionID", -1);
		Map<String, Object> content = map(map(data.get("contents")).get(key));
		if (content == null)
		{
			return reply(status(false, "No such page"));
		}
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		Map<String, Object> page = content.get("pages") == null ? null : map(map(content.get("pages")).get(params.get("SourceID")));
		boolean membersOnly = Boolean.TRUE.equals(content.get("membersOnly")) || page != null && Boolean.TRUE.equals(page.get("membersOnly"));
		if (membersOnly && (user == null || !Boolean.TRUE.equals(user.get("verified"))))
		{
			Map<String, Object> status = status(false, "Please log in as a member to read this page");
			status.put("actions", items(content.get("failActions")));
			return reply(status);
		}
		String readKey = key + "/" + params.get("SourceID") + "/" + params.get("NavID");
		reads.put(readKey, reads.containsKey(readKey) ? reads.get(readKey) + 1 : 1);
		String readLine = "<p><small>Read " + reads.get(readKey) + " times</small></p>";
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("actions", items(content.get("actions")));
		reply.put("orgUrl", "");
		Params param = new Params(params.get("Param"));
		int viewType = ((Number) valueOr(map(actions.get(key)), "viewType", 0)).intValue();
		if (viewType == 2)
		{
			Map<String, Object> detail = map(resolveActions(Json.parse(Json.write(content.get("product")))));
			Map<String, Object> product = map(detail.get("product"));
			if (((Number) product.get("stock")).intValue() == 0)
			{
				map(product.get("button")).put("disabled", true);
				map(product.get("button")).put("text", "Sold out");
			}
			reply.put("name", product.get("title"));
			reply.put("content", Json.write(detail));
		} else if (viewType == 3)
		{
			StringBuilder html = new StringBuilder("<h2>" + content.get("name") + "</h2>");
			for (Object post : list(content.get("posts")))
			{
				html.append("<div><b>").append(map(post).get("user")).append("</b> <i>").append(map(post).get("time"))
						.append("</i><p>").append(map(post).get("text")).append("</p></div>");
			}
			reply.put("name", content.get("name"));
			reply.put("content", html.append(readLine).toString());
		} else if (viewType == 301)
		{
			Map<String, Object> person = map(map(content.get("people")).get(param.get("person")));
			if (person == null)
			{
				return reply(status(false, "No such person"));
			}
			int part = Math.max(1, param.getInt("Page", 1));
			List<Object> works = list(person.get("works"));
			StringBuilder html = new StringBuilder(part > 1 ? "" : "<h2>" + person.get("name") + "</h2><p><i>"
					+ person.get("title") + "</i></p><p>" + person.get("bio") + "</p><h3>Works</h3>");
			for (int i = (part - 1) * 2; i < Math.min(works.size(), part * 2); i++)
			{
				html.append("<p>").append(works.get(i)).append("</p>");
			}
			reply.put("name", person.get("name"));
			reply.put("content", html.append(part * 2 < works.size() ? "" : "<p>No more works.</p>").toString());
		} else
		{
			// A part that the page lacks (a NavID kept from another page) gives the whole page.
			Object nav = page == null || page.get("navs") == null ? null : map(page.get("navs")).get(params.get("NavID"));
			String html = page == null ? "" : nav == null ? string(page.get("html")) : string(nav);
			if (html.equals(""))
			{
				return reply(status(false, "No such page"));
			}
			if (!params.get("NoOptimize").equals("1"))
			{
				html = html.replaceAll("(?s)<script.*?</script>", "").replaceAll(" style=\"[^\"]*\"", "")
						.replaceAll("<img src=\"([^\"?]*)\"", "<img src=\"$1?w=" + params.getInt("Width", 280) + "\"");
			}
			reply.put("name", page.get("name"));
			reply.put("content", html.replace("=\"/", "=\"http://127.0.0.1:" + getPort() + "/") + readLine);
		}
		return reply;
	}

	/** The web version of a content page (a browser's and a share's link), as a whole HTML page. */
	private String webPage(Params params)
	{
		Map<String, Object> reply = contentShow(params);
		String title = string(reply.get("name"));
		String body = string(reply.get("content"));
		if (!Boolean.TRUE.equals(map(reply.get("StatusInfo")).get("success")))
		{
			body = "<p>" + map(reply.get("StatusInfo")).get("message") + "</p>";
		} else if (body.startsWith("{"))
		{
			Map<String, Object> product = map(map(Json.parse(body)).get("product"));
			body = "<h2>" + product.get("title") + "</h2><p>" + product.get("summary") + "</p><p>" + product.get("price") + "</p>";
		}
		return "<html><head><title>" + title + "</title></head><body>" + body
				+ "<p><a href=\"/media/tune.wav\">Download our tune</a></p></body></html>";
	}

	/** The group GroupID of the app: its title and actions. */
	private Map<String, Object> actionItems(Params params)
	{
		for (Object entry : list(map(data.get("app")).get("groups")))
		{
			Map<String, Object> group = map(entry);
			if (string(group.get("id")).equals(params.get("GroupID")))
			{
				Map<String, Object> reply = reply(status(true, ""));
				reply.put("group", object("id", group.get("id"), "title", group.get("title"), "iconUrl",
						group.get("iconUrl"), "items", items(group.get("items"))));
				return reply;
			}
		}
		return reply(status(false, "No such group"));
	}

	/** Every "action" key ("zid/actionId") under a value, replaced by its ActionItem object. */
	private Object resolveActions(Object value)
	{
		if (value instanceof Map)
		{
			for (Map.Entry<String, Object> entry : map(value).entrySet())
			{
				entry.setValue(entry.getKey().equals("action") && entry.getValue() instanceof String
						? item(string(entry.getValue())) : resolveActions(entry.getValue()));
			}
		} else if (value instanceof List)
		{
			for (Object item : list(value))
			{
				resolveActions(item);
			}
		}
		return value;
	}

	/** A WAV tone of the given seconds (8 kHz, 8 bits), its pitch from the name. */
	private static byte[] tune(String name, int seconds)
	{
		int samples = 8000 * Math.max(1, Math.min(seconds, 30));
		double pitch = 220 + (name.hashCode() & 0xff);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeText(out, "RIFF");
		writeInt(out, 36 + samples, 4);
		writeText(out, "WAVEfmt ");
		writeInt(out, 16, 4);
		writeInt(out, 1, 2);
		writeInt(out, 1, 2);
		writeInt(out, 8000, 4);
		writeInt(out, 8000, 4);
		writeInt(out, 1, 2);
		writeInt(out, 8, 2);
		writeText(out, "data");
		writeInt(out, samples, 4);
		for (int i = 0; i < samples; i++)
		{
			out.write((int) (128 + 60 * Math.sin(2 * Math.PI * pitch * i / 8000)));
		}
		return out.toByteArray();
	}

	private static void writeText(ByteArrayOutputStream out, String text)
	{
		out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
	}

	private static void writeInt(ByteArrayOutputStream out, int value, int bytes)
	{
		for (int i = 0; i < bytes; i++)
		{
			out.write(value >> (8 * i));
		}
	}

	/** Registers the device: a new guest user, or the one this device id already has. */
	private Map<String, Object> registerDevice(Params params)
	{
		String deviceId = params.get("DeviceID");
		Map<String, Object> user = devices.get(deviceId);
		if (user == null)
		{
			int n = 1;
			while (users.containsKey("guest" + n))
			{
				n++;
			}
			user = new LinkedHashMap<String, Object>();
			user.put("name", "guest" + n);
			user.put("password", randomText(6));
			user.put("verified", false);
			user.put("deviceName", params.get("DevName"));
			users.put(string(user.get("name")), user);
			// An empty device id can't be recognised again, so each such request is a new device.
			if (!deviceId.equals(""))
			{
				devices.put(deviceId, user);
			}
		}
		Map<String, Object> reply = reply(status(true, "Registered"));
		reply.put("loginString", logIn(user));
		reply.put("userName", user.get("name"));
		reply.put("password", user.get("password"));
		return reply;
	}

	/** The start-up data: the menu, its groups, layout, splash, notice and the user's state. */
	private Map<String, Object> appInfo(Params params)
	{
		Map<String, Object> app = map(data.get("app"));
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		Map<String, Object> splash = map(app.get("splash"));

		Map<String, Object> reply = reply(status(true, ""));
		reply.put("layoutType", app.get("layoutType"));
		reply.put("hideAccount", app.get("hideAccount"));
		reply.put("badgeEnabled", app.get("badgeEnabled"));
		reply.put("unreadCount", user == null ? 0 : unreadCount(user));
		reply.put("homeUrl", app.get("homeUrl"));
		reply.put("splash", object("iconUrl", splash.get("iconUrl"), "linkMode", splash.get("linkMode"), "actions",
				items(splash.get("actions"))));
		reply.put("user", object("verified", user != null && Boolean.TRUE.equals(user.get("verified"))));
		reply.put("actions", items(app.get("menu")));
		List<Object> groups = new ArrayList<Object>();
		for (Object entry : list(app.get("groups")))
		{
			Map<String, Object> group = map(entry);
			groups.add(object("id", group.get("id"), "title", group.get("title"), "iconUrl", group.get("iconUrl"),
					"items", items(group.get("items"))));
		}
		reply.put("actionGroups", groups);
		reply.put("notice", app.get("notice"));
		return reply;
	}

	/** The page of the action ZID/ActionID: its title, type and the actions it offers. */
	private Map<String, Object> action(Params params)
	{
		String key = params.getInt("ZID", -1) + "/" + params.getInt("ActionID", -1);
		if (key.equals("232/0"))
		{
			return orders(params);
		}
		if (key.startsWith("297/"))
		{
			return confirmReceipt(params);
		}
		Map<String, Object> entry = actions.containsKey(key) ? map(actions.get(key)) : null;
		if (entry != null && entry.get("cartAdd") != null && logins.get(params.get("LoginStr")) != null)
		{
			// "Add to cart": one more of the product, as far as the stock goes.
			addToCart(logins.get(params.get("LoginStr")), string(entry.get("cartAdd")));
		}
		if (entry != null && entry.get("form") != null)
		{
			return submit(entry, new Params(params.get("Param")));
		}
		if (entry == null || entry.get("page") == null)
		{
			Map<String, Object> reply = reply(status(false, "No such action"));
			reply.put("actions", new ArrayList<Object>());
			return reply;
		}
		Map<String, Object> page = map(entry.get("page"));
		Map<String, Object> reply = reply(status(true, string(page.get("message"))));
		reply.put("title", page.get("title"));
		reply.put("type", page.containsKey("type") ? page.get("type") : 0);
		reply.put("actions", items(page.get("actions")));
		reply.put("fields", valueOr(page, "fields", new ArrayList<Object>()));
		reply.put("buttons", items(page.get("buttons")));
		return reply;
	}

	// ---- Lists

	/**
	 * A page (Page, of PageSize or the list's own size) of the list ZID/ActionID: the entry of that
	 * key, or else the list ZID filtered by category. The category is the ActionID when it is not
	 * the list's own, or the Param's "cat"; with none, a list with images shows them (each names a
	 * category), else its cards. The header lists the category actions; deleted cards are gone.
	 */
	private Map<String, Object> listPage(Params params)
	{
		String zid = string(params.getInt("ZID", -1));
		int actionId = params.getInt("ActionID", -1);
		Map<String, Object> lists = map(data.get("lists"));
		Map<String, Object> entry = map(lists.get(zid + "/" + actionId));
		int cat = 0;
		if (entry == null && lists.containsKey(zid))
		{
			entry = map(lists.get(zid));
			cat = actionId != ((Number) valueOr(entry, "actionId", 1)).intValue() ? actionId
					: new Params(params.get("Param")).getInt("cat", 0);
		}
		if (entry == null)
		{
			return reply(status(false, "No such list"));
		}
		if (entry.containsKey("fail"))
		{
			Map<String, Object> status = status(false, string(entry.get("fail")));
			status.put("actions", items(entry.get("failActions")));
			return reply(status);
		}
		boolean images = cat == 0 && entry.containsKey("images");
		List<Object> all = new ArrayList<Object>();
		for (Object each : list(entry.get(images ? "images" : "cards")))
		{
			Map<String, Object> item = map(each);
			if ((cat == 0 || cat == ((Number) valueOr(item, "cat", 0)).intValue())
					&& !deletedCards.contains(zid + "/" + item.get("id")))
			{
				all.add(item);
			}
		}
		int size = params.getInt("PageSize", 0) > 0 ? params.getInt("PageSize", 0) : ((Number) entry.get("pageSize")).intValue();
		int pageCount = Math.max(1, (all.size() + size - 1) / size);
		int page = Math.max(1, Math.min(params.getInt("Page", 1), pageCount));
		List<Object> shown = new ArrayList<Object>();
		for (Object each : all.subList((page - 1) * size, Math.min(all.size(), page * size)))
		{
			Map<String, Object> item = new LinkedHashMap<String, Object>(map(each));
			if (item.containsKey("action"))
			{
				item.put("actions", items(Arrays.asList(item.remove("action"))));
			} else if (item.containsKey("actions"))
			{
				item.put("actions", items(item.get("actions")));
			}
			shown.add(item);
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("header", items(entry.get("header")));
		reply.put(images ? "images" : "cards", shown);
		reply.put("pageInfo", object("currentPage", page, "pageCount", pageCount, "count", shown.size()));
		return reply;
	}

	/** Deletes the card ItemID of the list ZID, for the rest of the server's run. */
	private Map<String, Object> deleteCard(Params params)
	{
		String zid = string(params.getInt("ZID", -1));
		Map<String, Object> entry = map(map(data.get("lists")).get(zid));
		String key = zid + "/" + params.get("ItemID");
		if (entry != null && !deletedCards.contains(key))
		{
			for (Object card : list(entry.get("cards")))
			{
				if (string(map(card).get("id")).equals(params.get("ItemID")))
				{
					deletedCards.add(key);
					return reply(status(true, "Deleted"));
				}
			}
		}
		return reply(status(false, "No such item"));
	}

	/** A page (Page, PageSize a page) of the product list the Param names ("list=NAME"), with its paging. */
	private Map<String, Object> productList(Params params)
	{
		List<Object> products = list(map(data.get("productLists")).get(new Params(params.get("Param")).get("list")));
		if (products.isEmpty())
		{
			return reply(status(false, "No such product list"));
		}
		int size = Math.max(1, params.getInt("PageSize", 20));
		int pageCount = (products.size() + size - 1) / size;
		int page = Math.max(1, Math.min(params.getInt("Page", 1), pageCount));
		List<Object> items = new ArrayList<Object>();
		for (Object each : products.subList((page - 1) * size, Math.min(products.size(), page * size)))
		{
			Map<String, Object> product = map(each);
			items.add(object("images", Arrays.asList(product.get("imageUrl")), "title", product.get("title"), "price",
					object("currency", "\u00a5", "amount", product.get("price")), "action", item(string(product.get("action")))));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("items", items);
		reply.put("paging", object("currentPage", page, "pageCount", pageCount, "count", items.size()));
		return reply;
	}

	/** Logs in with user name (u) and password (p): the user's login string, or a failure. */
	private Map<String, Object> userLogin(Params params)
	{
		Map<String, Object> user = users.get(params.get("u"));
		if (user == null || !string(user.get("password")).equals(params.get("p")))
		{
			return reply(status(false, "Wrong user name or password"));
		}
		Map<String, Object> reply = reply(status(true, "Logged in"));
		reply.put("loginStr", logIn(user));
		return reply;
	}

	/** Registers user u with password p (and Phone, Email) and logs it in; the name must be free. */
	private Map<String, Object> userReg(Params params)
	{
		String name = params.get("u").trim();
		if (name.equals("") || params.get("p").equals(""))
		{
			return reply(status(false, "Enter a user name and a password"));
		}
		if (users.containsKey(name))
		{
			return reply(status(false, "The user name " + name + " is taken"));
		}
		Map<String, Object> user = object("name", name, "password", params.get("p"), "verified", false, "phone",
				params.get("Phone"), "email", params.get("Email"));
		users.put(name, user);
		Map<String, Object> reply = reply(status(true, "Welcome, " + name));
		reply.put("loginString", logIn(user));
		reply.put("userName", name);
		reply.put("password", params.get("p"));
		return reply;
	}

	/** Changes the logged-in user's password when OldPassWord is right and NewPassWord not empty. */
	private Map<String, Object> passwordEdit(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		if (user == null)
		{
			return reply(status(false, "Please log in first"));
		}
		if (!string(user.get("password")).equals(params.get("OldPassWord")))
		{
			return reply(status(false, "The old password is wrong"));
		}
		if (params.get("NewPassWord").equals(""))
		{
			return reply(status(false, "Enter a new password"));
		}
		user.put("password", params.get("NewPassWord"));
		return reply(status(true, "Password changed"));
	}

	/** Renames the logged-in user to NewUserName when PassWord is right and the name is free. */
	private Map<String, Object> userNameEdit(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		String name = params.get("NewUserName").trim();
		if (user == null)
		{
			return reply(status(false, "Please log in first"));
		}
		if (!string(user.get("password")).equals(params.get("PassWord")))
		{
			return reply(status(false, "Wrong password"));
		}
		if (name.equals("") || users.containsKey(name))
		{
			return reply(status(false, name.equals("") ? "Enter a new user name" : "The user name " + name + " is taken"));
		}
		users.remove(string(user.get("name")));
		user.put("name", name);
		users.put(name, user);
		return reply(status(true, "Your user name is now " + name));
	}

	/** The app's latest version, its notes and download link. */
	private Map<String, Object> update(Params params)
	{
		Map<String, Object> update = map(map(data.get("app")).get("update"));
		if (!params.get("AppID").equals(string(update.get("appId"))))
		{
			return reply(status(false, "No updates for this app"));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("version", update.get("version"));
		reply.put("releaseNotes", update.get("releaseNotes"));
		reply.put("downloadUrl", update.get("downloadUrl"));
		return reply;
	}

	/** Logs the shop user out: the login string is no longer valid. */
	private Map<String, Object> shopLogout(Params params)
	{
		Map<String, Object> user = logins.remove(params.get("LoginStr"));
		if (user == null)
		{
			return reply(status(false, "Not logged in"));
		}
		user.remove("loginString");
		return reply(status(true, "Logged out"));
	}

	/** The logged-in user's data: name, picture, level, points, and whether to hide the account row. */
	private Map<String, Object> userInfo(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		if (user == null)
		{
			return reply(status(false, "Please log in first"));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("userName", user.get("name"));
		reply.put("imageUrl", "/img/user_" + user.get("name") + ".png");
		reply.put("level", valueOr(user, "level", "New member"));
		reply.put("points", valueOr(user, "points", 0));
		reply.put("hideAccount", Boolean.TRUE.equals(map(data.get("app")).get("hideAccount")) ? "1" : "0");
		return reply;
	}

	/** The logged-in user's orders (actions 232/N) in the state of Param's FilterType, as a page. */
	private Map<String, Object> orders(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		String filter = new Params(params.get("Param")).get("FilterType");
		String title = string(map(data.get("orderFilters")).get(filter));
		if (user == null || title.equals(""))
		{
			Map<String, Object> reply = reply(status(false, user == null ? "Please log in first" : "No such filter"));
			reply.put("actions", new ArrayList<Object>());
			return reply;
		}
		List<Object> orders = new ArrayList<Object>();
		StringBuilder message = new StringBuilder();
		for (String key : actions.keySet())
		{
			Map<String, Object> entry = map(actions.get(key));
			if (key.startsWith("232/") && filter.equals(string(entry.get("status"))) && user.get("name").equals(entry.get("user")))
			{
				orders.add(item(key));
				message.append(message.length() == 0 ? "" : "\n").append(entry.get("title"));
			}
		}
		// Not a form (type 1): the page shows the orders in its message, with the first one's action.
		Map<String, Object> reply = reply(status(true, orders.isEmpty() ? "No orders" : message.toString()));
		reply.put("title", title);
		reply.put("type", 1);
		reply.put("actions", orders);
		return reply;
	}

	/** Records an analytics event (init, or a screen's session start or stop). */
	private Map<String, Object> session(Params params)
	{
		events.add(object("event", params.get("Event"), "page", params.get("Page"), "appId", params.get("AppID"),
				"loginString", params.get("LoginStr")));
		return reply(status(true, ""));
	}

	/**
	 * The new-items check of the poll and the push service: the app's news newer than LastID, oldest
	 * first, each with the action it opens (ZhuiType/ZhuiID).
	 */
	private Map<String, Object> checkNew(Params params)
	{
		long lastId = params.getInt("LastID", 0);
		List<Object> items = new ArrayList<Object>();
		for (Object entry : list(data.get("news")))
		{
			Map<String, Object> news = map(entry);
			if (((Number) news.get("id")).longValue() > lastId && string(news.get("appId")).equals(params.get("AppID")))
			{
				String[] action = string(news.get("action")).split("/");
				items.add(object("SCID", news.get("scId"), "SoftID", news.get("softId"), "NewLastID", news.get("id"),
						"NewContent", news.get("content"), "ZhuiType", Long.valueOf(action[0]), "ZhuiID",
						Long.valueOf(action[1])));
			}
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("Items", items);
		return reply;
	}

	/** A PNG of the size asked (64x64 if none; one side alone makes a square), in the name's colour. */
	private static byte[] image(String name, Params params) throws IOException
	{
		int width = params.getInt("w", 0);
		int height = params.getInt("h", 0);
		width = width > 0 ? width : height > 0 ? height : 64;
		height = height > 0 ? height : width;
		width = Math.min(width, MAX_IMAGE_SIZE);
		height = Math.min(height, MAX_IMAGE_SIZE);

		float hue = (name.hashCode() & 0xffff) / 65536f;
		int[] pixels = new int[width * height];
		Arrays.fill(pixels, java.awt.Color.HSBtoRGB(hue, 0.55f, 0.85f));
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	// ---- Shops

	/**
	 * The shops of CategoryID (0 all) whose name, address or summary holds the Keyword, nearest the
	 * Location ("lat,lng"; the data's centre without one) first, a page of PageSize at Page. None
	 * found, or a page past the last, is a failure.
	 */
	private Map<String, Object> aroundShops(Params params)
	{
		final double[] here = latLng(params.get("Location").equals("") ? string(data.get("shopCentre")) : params.get("Location"));
		if (here == null)
		{
			return reply(status(false, "Unknown location: " + params.get("Location")));
		}
		String keyword = params.get("Keyword").trim();
		int category = params.getInt("CategoryID", 0);
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Object each : list(data.get("shops")))
		{
			Map<String, Object> shop = map(each);
			String text = (shop.get("name") + " " + shop.get("address") + " " + shop.get("summary")).toLowerCase();
			if ((category == 0 || category == ((Number) shop.get("category")).intValue()) && text.contains(keyword.toLowerCase()))
			{
				found.add(shop);
			}
		}
		int size = Math.max(1, params.getInt("PageSize", 10));
		int pageCount = (found.size() + size - 1) / size;
		int page = params.getInt("Page", 1);
		if (found.isEmpty() || page < 1 || page > pageCount)
		{
			return reply(status(false, found.isEmpty() ? "No shops found" + (keyword.equals("") ? "" : " for " + keyword) : "No such page"));
		}
		found.sort(java.util.Comparator.comparingDouble(shop -> distance(here, latLng(string(shop.get("location"))))));
		List<Object> rows = new ArrayList<Object>();
		for (Map<String, Object> shop : found.subList((page - 1) * size, Math.min(found.size(), page * size)))
		{
			rows.add(object("id", shop.get("id"), "imageUrl", shop.get("imageUrl"), "name", shop.get("name"), "businessHours",
					shop.get("businessHours"), "address", shop.get("address"), "promotionType", shop.get("promotionType")));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("page", object("currentPage", page, "pageCount", pageCount, "count", found.size()));
		reply.put("shops", rows);
		reply.put("categories", data.get("shopCategories"));
		reply.put("extra", found.size() + (found.size() == 1 ? " shop" : " shops") + " near you");
		return reply;
	}

	/** The shop ShopID with its detail; its page, if it has one, is a web page of this server. */
	private Map<String, Object> shopDetail(Params params)
	{
		Map<String, Object> shop = shop(params.get("ShopID"));
		if (shop == null)
		{
			return reply(status(false, "No such shop"));
		}
		Map<String, Object> detail = new LinkedHashMap<String, Object>(shop);
		detail.put("pageUrl", shop.containsKey("page") ? "http://127.0.0.1:" + getPort() + "/web/" + shop.get("page") + ".html" : "");
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("shop", detail);
		return reply;
	}

	/** The comments on ShopID's item ItemID (0 the shop), newest first; self=1 the logged-in user's; a page. */
	private Map<String, Object> commentList(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		boolean self = params.get("self").equals("1");
		if (shop(params.get("ShopID")) == null || self && user == null)
		{
			return reply(status(false, shop(params.get("ShopID")) == null ? "No such shop" : "Please log in first"));
		}
		List<Object> kept = new ArrayList<Object>();
		for (Map<String, Object> comment : shopComments(params.get("ShopID")))
		{
			if (((Number) comment.get("itemId")).longValue() == params.getInt("ItemID", 0)
					&& (!self || ((Number) comment.get("userId")).longValue() == userId(user)))
			{
				kept.add(comment);
			}
		}
		int size = Math.max(1, params.getInt("PageSize", 20));
		int pageCount = Math.max(1, (kept.size() + size - 1) / size);
		int page = Math.min(Math.max(1, params.getInt("Page", 1)), pageCount);
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("page", object("currentPage", page, "pageCount", pageCount, "count", kept.size()));
		reply.put("comments", kept.subList((page - 1) * size, Math.min(kept.size(), page * size)));
		return reply;
	}

	/** The logged-in user's comment (Content) on ShopID's item ItemID, or a reply to ReplyID; it comes first. */
	private Map<String, Object> commentSend(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		String content = params.get("Content").trim();
		long replyId = params.getInt("ReplyID", 0);
		String problem = user == null ? "Please log in first" : shop(params.get("ShopID")) == null ? "No such shop"
				: content.equals("") ? "Please write a comment" : "";
		if (problem.equals("") && replyId != 0)
		{
			problem = "No such comment to reply to";
			for (Map<String, Object> comment : shopComments(params.get("ShopID")))
			{
				problem = ((Number) comment.get("id")).longValue() == replyId ? "" : problem;
			}
		}
		if (!problem.equals(""))
		{
			return reply(status(false, problem));
		}
		Map<String, Object> comment = object("id", ++lastCommentId, "userId", userId(user), "userName", user.get("name"),
				"content", content, "time", java.time.LocalTime.now().withNano(0).withSecond(0).toString(), "itemId",
				(long) params.getInt("ItemID", 0), "replyId", replyId, "replyUserId", (long) params.getInt("ReplyUserID", 0));
		shopComments(params.get("ShopID")).add(0, comment);
		Map<String, Object> reply = reply(status(true, "Sent"));
		reply.put("comment", comment);
		return reply;
	}

	/** The logged-in user's membership of the card (CardID in Param): whether joined, the count, content and actions. */
	private Map<String, Object> memberInfo(Params params)
	{
		String cardId = new Params(params.get("Param")).get("CardID");
		Map<String, Object> card = map(map(data.get("memberCards")).get(cardId));
		if (card == null)
		{
			return reply(status(false, "No such member card"));
		}
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		boolean joined = user != null && members(cardId).contains(userId(user));
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("params", object("id", cardId, "name", card.get("name")));
		reply.put("updated", joined);
		reply.put("count", ((Number) card.get("count")).intValue() + members(cardId).size());
		reply.put("content", joined ? card.get("joinedContent") : card.get("content"));
		reply.put("actions", items(card.get("actions")));
		return reply;
	}

	/** The logged-in user joins the card CardID: once only; the reply holds the members' content. */
	private Map<String, Object> memberJoin(Params params)
	{
		Map<String, Object> card = map(map(data.get("memberCards")).get(params.get("CardID")));
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		if (card == null || user == null || members(params.get("CardID")).contains(userId(user)))
		{
			return reply(status(false, card == null ? "No such member card" : user == null ? "Please log in first"
					: "You are already a member"));
		}
		members(params.get("CardID")).add(userId(user));
		Map<String, Object> reply = reply(status(true, "Joined"));
		reply.put("content", card.get("joinedContent"));
		return reply;
	}

	/** The messages of the card (CardID in Param), newest first. */
	private Map<String, Object> messageHistory(Params params)
	{
		Map<String, Object> card = map(map(data.get("memberCards")).get(new Params(params.get("Param")).get("CardID")));
		if (card == null)
		{
			return reply(status(false, "No such member card"));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("messages", card.get("messages"));
		return reply;
	}

	/** A shake of the screen ZID/ActionID: its cards in turn, each with its actions; a screen with none fails. */
	private Map<String, Object> shake(Params params)
	{
		String key = params.getInt("ZID", -1) + "/" + params.getInt("ActionID", -1);
		List<Object> cards = list(map(data.get("shakeCards")).get(key));
		if (cards.isEmpty())
		{
			return reply(status(false, "Nothing to shake here"));
		}
		int count = shakes.merge(key, 1, Integer::sum);
		Map<String, Object> card = new LinkedHashMap<String, Object>(map(cards.get((count - 1) % cards.size())));
		card.put("actions", items(card.get("actions")));
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("card", card);
		return reply;
	}

	private Map<String, Object> shop(String id)
	{
		for (Object each : list(data.get("shops")))
		{
			if (string(map(each).get("id")).equals(id))
			{
				return map(each);
			}
		}
		return null;
	}

	/** The comments of a shop, made from the data's at the first request. */
	private List<Map<String, Object>> shopComments(String shopId)
	{
		if (!comments.containsKey(shopId))
		{
			List<Map<String, Object>> kept = new ArrayList<Map<String, Object>>();
			for (Object each : list(map(data.get("shopComments")).get(shopId)))
			{
				Map<String, Object> comment = new LinkedHashMap<String, Object>(map(each));
				comment.put("id", ++lastCommentId);
				comment.put("userId", userId(users.get(string(comment.get("userName")))));
				comment.put("itemId", 0L);
				kept.add(comment);
			}
			comments.put(shopId, kept);
		}
		return comments.get(shopId);
	}

	private java.util.Set<Long> members(String cardId)
	{
		if (!members.containsKey(cardId))
		{
			members.put(cardId, new java.util.HashSet<Long>());
		}
		return members.get(cardId);
	}

	/** A user's number, given at its first need (0 for none). */
	private long userId(Map<String, Object> user)
	{
		if (user == null)
		{
			return 0;
		}
		if (!user.containsKey("userId"))
		{
			user.put("userId", ++lastUserId);
		}
		return ((Number) user.get("userId")).longValue();
	}

	/** "lat,lng" as two numbers, or null. */
	private static double[] latLng(String text)
	{
		String[] parts = text.split(",");
		try
		{
			return parts.length == 2 ? new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()) } : null;
		} catch (NumberFormatException e)
		{
			return null;
		}
	}

	/** The distance in km between two points (near enough for a town). */
	private static double distance(double[] a, double[] b)
	{
		double x = (b[1] - a[1]) * Math.cos(Math.toRadians((a[0] + b[0]) / 2));
		double y = b[0] - a[0];
		return Math.sqrt(x * x + y * y) * 111.32;
	}

	// ---- Cart and orders

	private static final String CURRENCY = "¥";

	/**
	 * The logged-in user's cart: with no ShopID a header per shop it holds goods of (subtotal, item
	 * count, distance from Location and the action that opens it); with a ShopID that shop's header
	 * and items, the offers of its items (a group each) and the action that settles it.
	 */
	private Map<String, Object> cart(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		if (user == null)
		{
			return reply(status(false, "Please log in first"));
		}
		String shopId = params.get("ShopID");
		List<Object> entries = new ArrayList<Object>();
		List<Object> groups = new ArrayList<Object>();
		for (Object each : list(data.get("shops")))
		{
			Map<String, Object> shop = map(each);
			List<Map<String, Object>> lines = shopLines(user, string(shop.get("id")));
			if (lines.isEmpty() || !shopId.equals("") && !shopId.equals(shop.get("id")))
			{
				continue;
			}
			double subtotal = 0;
			int count = 0;
			for (Map<String, Object> line : lines)
			{
				subtotal += number(product(line.get("product")).get("price")) * number(line.get("count"));
				count += (int) number(line.get("count"));
			}
			double[] here = latLng(params.get("Location"));
			entries.add(object("id", shop.get("id"), "title", shop.get("name"), "price", subtotal, "count", count,
					"logo", shop.get("imageUrl"), "address", shop.get("address"), "distance", here == null ? ""
							: money(distance(here, latLng(string(shop.get("location"))))) + " km",
					"status", "Open " + shop.get("businessHours"), "action", object("zid", 291, "actionId", 1,
							"sourceId", shop.get("id"), "title", shop.get("name"))));
			for (Map<String, Object> line : shopId.equals("") ? new ArrayList<Map<String, Object>>() : lines)
			{
				Map<String, Object> product = product(line.get("product"));
				List<Object> offers = list(map(data.get("cartPromotions")).get(string(line.get("product"))));
				int stock = (int) number(product.get("stock"));
				String remark = string(product.get("remark"));
				entries.add(object("id", line.get("product"), "name", product.get("name"), "count", line.get("count"),
						"stock", stock, "amount", money(number(product.get("price")) * number(line.get("count"))),
						"subtitle", object("currency", CURRENCY, "amount", money(number(product.get("price")))),
						"hasLineItems", !offers.isEmpty(), "groupId", offers.isEmpty() ? 0 : groups.size() + 1,
						"remarkType", remark.equals("") ? 0 : 1, "remark", remark, "statusType", stock <= 3 ? 1 : 0,
						"status", "Only " + stock + " left"));
				if (!offers.isEmpty())
				{
					// The offers of an item: their notes, and the choices (type 0 takes none).
					List<Object> infos = new ArrayList<Object>();
					List<Object> choices = new ArrayList<Object>(Arrays.asList(object("id", 0, "type", 0)));
					for (Object offer : offers)
					{
						infos.add(object("name", map(offer).get("name"), "note", map(offer).get("note"), "type", map(offer).get("type")));
						choices.add(object("id", map(offer).get("id"), "type", map(offer).get("type"), "benefit",
								object("amount", map(offer).get("benefit")), "condition", object("amount", valueOr(map(offer), "condition", ""))));
					}
					groups.add(object("id", groups.size() + 1, "infos", infos, "lineItems", choices));
				}
			}
		}
		Map<String, Object> reply = reply(status(true, entries.isEmpty() ? "Your cart is empty" : ""));
		reply.put("currency", CURRENCY);
		reply.put("entries", entries);
		reply.put("groups", groups);
		reply.put("action", object("zid", 292, "actionId", 1, "title", "Your order", "actionParam", "ShopID=" + shopId));
		return reply;
	}

	/** Sets the count of ProductID in the logged-in user's cart (0 takes it out), as far as the stock goes. */
	private Map<String, Object> cartCount(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		Map<String, Object> product = product(params.get("ProductID"));
		int count = params.getInt("Count", -1);
		if (user == null || product == null || count < 0 || count > number(product.get("stock")))
		{
			return reply(status(false, user == null ? "Please log in first" : product == null ? "No such product"
					: count < 0 ? "Enter a count" : "Only " + string(product.get("stock")) + " in stock"));
		}
		Map<String, Object> line = cartLine(user, params.get("ProductID"));
		if (count == 0)
		{
			cartOf(user).remove(line);
		} else
		{
			line.put("count", (long) count);
		}
		return reply(status(true, ""));
	}

	private void addToCart(Map<String, Object> user, String productId)
	{
		Map<String, Object> line = cartLine(user, productId);
		line.put("count", (long) Math.min(number(product(productId).get("stock")), number(line.get("count")) + 1));
	}

	/** The cart line of a product, added with count 0 when the cart has none. */
	private Map<String, Object> cartLine(Map<String, Object> user, String productId)
	{
		for (Map<String, Object> line : cartOf(user))
		{
			if (string(line.get("product")).equals(productId))
			{
				return line;
			}
		}
		Map<String, Object> line = object("product", productId, "count", 0L);
		cartOf(user).add(line);
		return line;
	}

	/** The user's cart, made from the data's at the first request. */
	private List<Map<String, Object>> cartOf(Map<String, Object> user)
	{
		if (!carts.containsKey(string(user.get("name"))))
		{
			List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
			for (Object each : list(data.get("cart")))
			{
				lines.add(new LinkedHashMap<String, Object>(map(each)));
			}
			carts.put(string(user.get("name")), lines);
		}
		return carts.get(string(user.get("name")));
	}

	private List<Map<String, Object>> shopLines(Map<String, Object> user, String shopId)
	{
		List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> line : cartOf(user))
		{
			if (number(line.get("count")) > 0 && shopId.equals(product(line.get("product")).get("shop")))
			{
				lines.add(line);
			}
		}
		return lines;
	}

	private Map<String, Object> product(Object id)
	{
		return map(map(data.get("cartProducts")).get(string(id)));
	}

	/**
	 * The order the cart's goods of ShopID make with the offer Promotion (when its item reaches the
	 * offer's condition), the Shipping and the Coupon (ids; the first option when none is given):
	 * its amounts, or the problem that stops it.
	 */
	private Map<String, Object> order(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		Map<String, Object> shop = shop(params.get("ShopID"));
		if (user == null || shop == null || shopLines(user, params.get("ShopID")).isEmpty())
		{
			return object("problem", user == null ? "Please log in first" : shop == null ? "No such shop"
					: "Your cart holds nothing from " + shop.get("name"));
		}
		double goods = 0;
		List<Object> lines = new ArrayList<Object>();
		Map<String, Object> offer = null;
		for (Map<String, Object> line : shopLines(user, params.get("ShopID")))
		{
			double amount = number(product(line.get("product")).get("price")) * number(line.get("count"));
			goods += amount;
			lines.add(object("name", product(line.get("product")).get("name"), "count", line.get("count"), "price", amount));
			for (Object each : list(map(data.get("cartPromotions")).get(string(line.get("product")))))
			{
				if (string(map(each).get("id")).equals(params.get("Promotion")) && amount >= number(map(each).get("condition")))
				{
					offer = map(each);
				}
			}
		}
		Map<String, Object> shipping = option(data.get("shipping"), params.get("Shipping"));
		Map<String, Object> coupon = option(data.get("orderCoupons"), params.get("Coupon"));
		if (shipping == null || coupon == null || goods < number(coupon.get("threshold")))
		{
			return object("problem", shipping == null ? "No such shipping" : coupon == null ? "No such coupon"
					: "The coupon " + coupon.get("name") + " needs goods of " + money(number(coupon.get("threshold"))) + " or more");
		}
		double offerAmount = offer == null ? 0 : -number(offer.get("benefit"));
		return object("shop", shop, "lines", lines, "goods", goods, "offer", offer == null ? "" : offer.get("name"),
				"offerAmount", offerAmount, "offerItem", offer == null ? null : object("id", offer.get("id"), "type",
						offer.get("type"), "benefit", object("amount", offer.get("benefit")), "condition",
						object("amount", valueOr(offer, "condition", ""))),
				"shipping", shipping, "coupon", coupon, "total", goods + offerAmount + number(shipping.get("amount"))
						+ number(coupon.get("amount")));
	}

	/** The option of the id given, the first for none, null for an unknown id. */
	private static Map<String, Object> option(Object options, String id)
	{
		for (Object each : list(options))
		{
			if (id.equals("") || string(map(each).get("id")).equals(id))
			{
				return map(each);
			}
		}
		return null;
	}

	/** The order a shop's cart makes (see order): its rows, the applied offer, the shipping and coupon choices and the total. */
	private Map<String, Object> orderSubmit(Params params)
	{
		Map<String, Object> order = order(params);
		if (order.containsKey("problem"))
		{
			return reply(status(false, string(order.get("problem"))));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("currency", CURRENCY);
		reply.put("infos", Arrays.asList(object("name", "Shop", "value", map(order.get("shop")).get("name")),
				object("name", "Goods", "value", money(number(order.get("goods")))),
				object("name", "Offer", "value", order.get("offer").equals("") ? "none" : order.get("offer") + " " + money(number(order.get("offerAmount")))),
				object("name", "Note", "value", params.get("Note"))));
		reply.put("lineItems", order.get("offerItem") == null ? new ArrayList<Object>() : Arrays.asList(order.get("offerItem")));
		reply.put("shipping", object("optionCount", list(data.get("shipping")).size(), "options", data.get("shipping"), "selected", order.get("shipping")));
		reply.put("coupon", object("optionCount", list(data.get("orderCoupons")).size(), "options", data.get("orderCoupons"), "selected", order.get("coupon")));
		reply.put("total", money(number(order.get("total"))));
		return reply;
	}

	/** Places the order of a shop's cart (see order) with the Note: a new order to pay, and the cart lines go. */
	private Map<String, Object> orderCreate(Params params)
	{
		Map<String, Object> order = order(params);
		if (order.containsKey("problem"))
		{
			return reply(status(false, string(order.get("problem"))));
		}
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		long id = 1000;
		int count = 0;
		for (String key : actions.keySet())
		{
			id = key.startsWith("232/") ? Math.max(id, Long.parseLong(key.substring(4))) : id;
		}
		id++;
		for (Map<String, Object> line : shopLines(user, params.get("ShopID")))
		{
			count += (int) number(line.get("count"));
			cartOf(user).remove(line);
		}
		// The order is an action 232/id as the data's are, so the user's order filters list it too.
		actions.put("232/" + id, object("title", "Order " + id + ": " + count + (count == 1 ? " item, " : " items, ")
				+ money(number(order.get("total"))), "user", user.get("name"), "status", 3L, "page",
				object("title", "Order " + id, "actions", Arrays.asList("110/2", "110/3"))));
		orderDetails.put(string(id), object("shop", map(order.get("shop")).get("id"), "lines", order.get("lines"),
				"offer", order.get("offer"), "offerAmount", order.get("offerAmount"), "shipping", map(order.get("shipping")).get("name"),
				"shippingAmount", map(order.get("shipping")).get("amount"), "coupon", number(map(order.get("coupon")).get("id")) == 0 ? ""
						: map(order.get("coupon")).get("name"), "couponAmount", map(order.get("coupon")).get("amount"),
				"note", params.get("Note"), "messages", new ArrayList<Object>()));
		Map<String, Object> reply = reply(status(true, "Order " + id + " placed"));
		reply.put("actions", Arrays.asList(object("zid", 293, "actionId", id, "title", "Order " + id)));
		return reply;
	}

	/** The logged-in user's orders, newest first: title, state and the action that opens each. */
	private Map<String, Object> myOrders(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		if (user == null)
		{
			return reply(status(false, "Please log in first"));
		}
		List<Object> orders = new ArrayList<Object>();
		for (String key : actions.keySet())
		{
			Map<String, Object> entry = map(actions.get(key));
			if (key.startsWith("232/") && user.get("name").equals(entry.get("user")))
			{
				orders.add(0, object("title", entry.get("title"), "state", map(data.get("orderStates")).get(string(entry.get("status"))),
						"action", object("zid", 293, "actionId", Long.valueOf(key.substring(4)), "title", "Order " + key.substring(4))));
			}
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("orders", orders);
		return reply;
	}

	/** The order (action 232/id) of the logged-in user, or null. */
	private Map<String, Object> userOrder(Params params, String id)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		Map<String, Object> entry = map(actions.get("232/" + id));
		return user == null || entry == null || !user.get("name").equals(entry.get("user")) ? null : entry;
	}

	/** An order's details: the data's, then kept with the messages they gather. */
	private Map<String, Object> details(String id)
	{
		if (!orderDetails.containsKey(id))
		{
			Map<String, Object> detail = new LinkedHashMap<String, Object>(map(map(data.get("orderDetails")).get(id)));
			detail.put("messages", new ArrayList<Object>());
			orderDetails.put(id, detail);
		}
		return orderDetails.get(id);
	}

	/** The logged-in user's order OrderID: its rows, state, messages and the actions of its state. */
	private Map<String, Object> orderDetail(Params params)
	{
		Map<String, Object> entry = userOrder(params, params.get("OrderID"));
		if (entry == null)
		{
			return reply(status(false, logins.get(params.get("LoginStr")) == null ? "Please log in first" : "No such order"));
		}
		String id = params.get("OrderID");
		Map<String, Object> detail = details(id);
		List<Object> rows = new ArrayList<Object>(Arrays.asList("Shop: " + shop(string(detail.get("shop"))).get("name")));
		double total = 0;
		for (Object line : list(detail.get("lines")))
		{
			rows.add(map(line).get("name") + " x " + map(line).get("count") + ": " + money(number(map(line).get("price"))));
			total += number(map(line).get("price"));
		}
		for (String part : new String[] { "offer", "shipping", "coupon" })
		{
			if (!string(detail.get(part)).equals(""))
			{
				rows.add(part.substring(0, 1).toUpperCase() + part.substring(1) + ": " + detail.get(part) + " " + money(number(detail.get(part + "Amount"))));
				total += number(detail.get(part + "Amount"));
			}
		}
		rows.add("Total: " + CURRENCY + money(total));
		if (!string(detail.get("note")).equals(""))
		{
			rows.add("Note: " + detail.get("note"));
		}
		int state = (int) number(entry.get("status"));
		List<Object> offered = new ArrayList<Object>();
		if (state == 3)
		{
			offered.add(object("zid", 296, "actionId", Long.valueOf(id), "title", "Pay now", "actionParam", "TID=" + id + "&TIDs=" + id));
		}
		if (state == 5)
		{
			offered.add(object("zid", 297, "actionId", Long.valueOf(id), "title", "Confirm receipt"));
		}
		if (state != 6)
		{
			offered.add(object("zid", 295, "actionId", Long.valueOf(id), "actionParam", "OrderID=" + id, "title",
					state == 3 ? "Ask the shop" : state == 8 ? "Add a message" : "Ask for a refund"));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("title", "Order " + id);
		reply.put("state", map(data.get("orderStates")).get(string(state)));
		reply.put("rows", rows);
		reply.put("messages", detail.get("messages"));
		reply.put("actions", offered);
		return reply;
	}

	/** A dispute message (msg) on the logged-in user's order OrderID; an order to ship or to receive becomes a refund. */
	private Map<String, Object> orderArgue(Params params)
	{
		Map<String, Object> entry = userOrder(params, params.get("OrderID"));
		if (entry == null || params.get("msg").trim().equals(""))
		{
			return reply(status(false, entry == null ? "No such order" : "Please write your message"));
		}
		list(details(params.get("OrderID")).get("messages")).add(logins.get(params.get("LoginStr")).get("name") + ": " + params.get("msg").trim());
		if (number(entry.get("status")) == 4 || number(entry.get("status")) == 5)
		{
			entry.put("status", 8L);
		}
		return reply(status(true, "Your message was sent"));
	}

	/** The action 297/N: the logged-in user has received order N, which must be on its way; it is complete. */
	private Map<String, Object> confirmReceipt(Params params)
	{
		String id = string(params.getInt("ActionID", -1));
		Map<String, Object> entry = userOrder(params, id);
		if (entry == null || number(entry.get("status")) != 5)
		{
			Map<String, Object> reply = reply(status(false, entry == null ? "No such order" : "Order " + id + " is not on its way"));
			reply.put("actions", new ArrayList<Object>());
			return reply;
		}
		entry.put("status", 6L);
		Map<String, Object> reply = reply(status(true, "Thank you! Order " + id + " is complete."));
		reply.put("title", "Order " + id);
		reply.put("type", 1);
		reply.put("actions", new ArrayList<Object>());
		return reply;
	}

	// ---- Payment (the orders of the user waiting for payment, state 3) and coupons

	/** The orders TIDs (or TID alone) of the logged-in user, each waiting for payment; null if one isn't. */
	private List<String> payableOrders(Params params)
	{
		List<String> ids = new ArrayList<String>();
		for (String id : (params.get("TIDs").equals("") ? params.get("TID") : params.get("TIDs")).split(","))
		{
			Map<String, Object> entry = userOrder(params, id.trim());
			if (entry == null || number(entry.get("status")) != 3)
			{
				return null;
			}
			ids.add(id.trim());
		}
		return ids;
	}

	/** The pay methods of order TID: those data.json gives it, else every one. */
	private List<Object> payTypes(String id)
	{
		Object types = map(data.get("orderPayTypes")).get(id);
		List<Object> all = new ArrayList<Object>();
		for (String type : map(data.get("payMethods")).keySet())
		{
			all.add(Long.valueOf(type));
		}
		return types == null ? all : list(types);
	}

	/** How the orders may be paid: the methods, the seller (the shop of order TID) and the wallet's public key. */
	private Map<String, Object> orderPayType(Params params)
	{
		if (payableOrders(params) == null)
		{
			return reply(status(false, "There is no order to pay"));
		}
		List<Object> methods = new ArrayList<Object>();
		for (Object type : payTypes(params.get("TID")))
		{
			methods.add(object("type", type, "name", map(data.get("payMethods")).get(string(type))));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("methods", methods);
		reply.put("toUID", details(params.get("TID")).get("shop"));
		reply.put("key", data.get("payKey"));
		return reply;
	}

	/** The pay data for method PayType of the orders: a new trade for their total, written as that route reads it. */
	private Map<String, Object> orderPay(Params params)
	{
		List<String> ids = payableOrders(params);
		if (ids == null || !payTypes(params.get("TID")).contains(Long.valueOf(params.getInt("PayType", 0))))
		{
			return reply(status(false, ids == null ? "There is no order to pay" : "This order can't be paid this way"));
		}
		double total = 0;
		for (String id : ids)
		{
			Map<String, Object> detail = details(id);
			for (Object line : list(detail.get("lines")))
			{
				total += number(map(line).get("price"));
			}
			for (String part : new String[] { "offer", "shipping", "coupon" })
			{
				total += number(detail.get(part + "Amount"));
			}
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("data", payData(params.getInt("PayType", 0), "Order " + String.join(",", ids), total));
		return reply;
	}

	/** A trade's pay data as route type reads it: 1 a wallet order, 2 a bank transaction number, 5 the plug-in's fields, else a messenger request. */
	private String payData(int type, String subject, double total)
	{
		String trade = String.format("%012d", ++lastTradeNo);
		switch (type)
		{
		case 1:
			return "out_trade_no=\"" + trade + "\"&subject=\"" + subject + "\"&total_fee=\"" + money(total) + "\"";
		case 2:
			return trade;
		case 5:
			return trade + "|" + subject + "|" + money(total);
		default:
			return "prepayid=" + trade + "&total_fee=" + money(total);
		}
	}

	/** Whether the orders are paid, from their state. */
	private Map<String, Object> orderPayCheck(Params params)
	{
		boolean paid = true;
		for (String id : (params.get("TIDs").equals("") ? params.get("TID") : params.get("TIDs")).split(","))
		{
			Map<String, Object> entry = userOrder(params, id.trim());
			if (entry == null)
			{
				return reply(status(false, "No such order"));
			}
			paid &= number(entry.get("status")) != 3;
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("paid", paid);
		return reply;
	}

	/** The pay data for what the action ZID/ActionID charges (its "pay"), by wallet (1) or bank card (2). */
	private Map<String, Object> payGet(Params params)
	{
		Map<String, Object> entry = map(actions.get(params.get("ZID") + "/" + params.get("ActionID")));
		int type = params.getInt("PayType", 0);
		if (logins.get(params.get("LoginStr")) == null || entry == null || entry.get("pay") == null || (type != 1 && type != 2))
		{
			return reply(status(false, logins.get(params.get("LoginStr")) == null ? "Please log in first"
					: entry == null || entry.get("pay") == null ? "There is nothing to pay" : "This can't be paid this way"));
		}
		Map<String, Object> pay = map(entry.get("pay"));
		String data = payData(type, string(pay.get("subject")), number(pay.get("amount")));
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("orderId", data);
		reply.put("tradeNo", String.format("%012d", lastTradeNo));
		return reply;
	}

	/** The stand-in pay plug-in file (a zip, as an APK is), large enough to show the download's progress. */
	private static byte[] payPlugin() throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes);
		zip.setLevel(0);
		zip.putNextEntry(new java.util.zip.ZipEntry("README.txt"));
		for (int i = 0; i < 1000; i++)
		{
			zip.write(("Stand-in for the UMS pay plug-in, part " + i + "\n").getBytes(StandardCharsets.UTF_8));
		}
		zip.close();
		return bytes.toByteArray();
	}

	/** The logged-in user's coupons, newest first: at first the user's offers and coupons in data.json. */
	private List<Map<String, Object>> couponsOf(Params params)
	{
		Map<String, Object> user = logins.get(params.get("LoginStr"));
		if (user == null)
		{
			return null;
		}
		if (!coupons.containsKey(string(user.get("name"))))
		{
			List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
			for (Object offer : list(map(data.get("couponOffers")).get(user.get("name"))))
			{
				mine.add(object("logId", ++lastCouponLogId, "kind", map(offer).get("kind"), "offered", true, "note", map(offer).get("note")));
			}
			for (Object kind : list(map(data.get("coupons")).get(user.get("name"))))
			{
				mine.add(object("logId", ++lastCouponLogId, "kind", kind, "offered", false, "note", ""));
			}
			coupons.put(string(user.get("name")), mine);
		}
		return coupons.get(string(user.get("name")));
	}

	/** A coupon as the list shows it; an offer keeps its log id as couponId, one of the user's has 0. */
	private Map<String, Object> couponItem(Map<String, Object> coupon)
	{
		Map<String, Object> kind = map(map(data.get("couponKinds")).get(coupon.get("kind")));
		Map<String, Object> item = object("type", kind.get("type"), "couponId", Boolean.TRUE.equals(coupon.get("offered")) ? coupon.get("logId") : 0L,
				"title", kind.get("title"), "amount", kind.get("amount"), "threshold", kind.get("threshold"), "note", coupon.get("note"),
				"scope", object("currency", number(kind.get("type")) == 3 ? "" : CURRENCY, "amount", kind.get("amount")),
				"couponUrl", object("zid", 311L, "title", kind.get("title"), "actionParam", "/web/coupon_" + coupon.get("kind") + ".html"));
		if (kind.containsKey("startDate"))
		{
			item.put("startDate", kind.get("startDate"));
			item.put("endDate", kind.get("endDate"));
		}
		if (kind.containsKey("shop"))
		{
			item.put("shop", shop(string(kind.get("shop"))));
		}
		return item;
	}

	/** The logged-in user's coupons: all of them (ft=-2), else page CurrentPage of PageSize with the paging. */
	private Map<String, Object> couponList(Params params)
	{
		List<Map<String, Object>> mine = couponsOf(params);
		if (mine == null)
		{
			return reply(status(false, "Please log in first"));
		}
		List<Object> items = new ArrayList<Object>();
		for (Map<String, Object> coupon : mine)
		{
			items.add(couponItem(coupon));
		}
		Map<String, Object> reply = reply(status(true, ""));
		if (params.get("ft").equals("-2"))
		{
			reply.put("items", items);
			return reply;
		}
		int size = Math.max(1, params.getInt("PageSize", 20));
		int page = Math.max(1, params.getInt("CurrentPage", 1));
		reply.put("items", items.subList(Math.min((page - 1) * size, items.size()), Math.min(page * size, items.size())));
		reply.put("pageInfo", object("currentPage", page, "pageCount", Math.max(1, (items.size() + size - 1) / size), "count", items.size()));
		return reply;
	}

	/** The user's coupon offered under logId, or null. */
	private Map<String, Object> offer(Params params)
	{
		for (Map<String, Object> coupon : couponsOf(params) == null ? new ArrayList<Map<String, Object>>() : couponsOf(params))
		{
			if (Boolean.TRUE.equals(coupon.get("offered")) && string(coupon.get("logId")).equals(params.get("logId")))
			{
				return coupon;
			}
		}
		return null;
	}

	/** The offer logId becomes the user's coupon. */
	private Map<String, Object> acceptCoupon(Params params)
	{
		Map<String, Object> coupon = offer(params);
		if (coupon == null)
		{
			return reply(status(false, "No such coupon offer"));
		}
		coupon.put("offered", false);
		return reply(status(true, "The coupon is yours"));
	}

	/** The offer logId is turned down and goes. */
	private Map<String, Object> rejectCoupon(Params params)
	{
		Map<String, Object> coupon = offer(params);
		if (coupon == null)
		{
			return reply(status(false, "No such coupon offer"));
		}
		couponsOf(params).remove(coupon);
		return reply(status(true, "The coupon offer was turned down"));
	}

	/** A coupon code (key) of data.json, once per user, draws its coupon; the prize is its title. */
	private Map<String, Object> drawCoupon(Params params)
	{
		List<Map<String, Object>> mine = couponsOf(params);
		String key = params.get("key").trim().toUpperCase(java.util.Locale.ROOT);
		Object kind = map(data.get("couponKeys")).get(key);
		if (mine == null || kind == null)
		{
			return reply(status(false, mine == null ? "Please log in first" : "This code is not valid"));
		}
		java.util.Set<String> used = usedCouponKeys.computeIfAbsent(string(logins.get(params.get("LoginStr")).get("name")), k -> new java.util.HashSet<String>());
		if (!used.add(key))
		{
			return reply(status(false, "You have already used this code"));
		}
		mine.add(0, object("logId", ++lastCouponLogId, "kind", kind, "offered", false, "note", ""));
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("prize", map(map(data.get("couponKinds")).get(kind)).get("title"));
		return reply;
	}

	private static double number(Object value)
	{
		return value == null || string(value).equals("") ? 0 : Double.parseDouble(string(value));
	}

	private static String money(double amount)
	{
		return String.format(java.util.Locale.ROOT, "%.2f", amount);
	}

	// ---- Forms

	/**
	 * A form's submit: the values (the request's Param, a query) checked against the form's
	 * fields; a required one left empty fails with the submit's help actions, else the answer
	 * page lists what was sent.
	 */
	private Map<String, Object> submit(Map<String, Object> entry, Params values)
	{
		Map<String, Object> form = map(map(actions.get(string(entry.get("form")))).get("page"));
		StringBuilder sent = new StringBuilder();
		for (Object each : list(form.get("fields")))
		{
			Map<String, Object> field = map(each);
			String value = values.get(string(field.get("name")));
			if (value.equals("") && Boolean.TRUE.equals(field.get("required")))
			{
				Map<String, Object> status = status(false, "Please fill in: " + field.get("title"));
				status.put("actions", items(entry.get("help")));
				return reply(status);
			}
			if (!value.equals(""))
			{
				sent.append("\n").append(field.get("title")).append(": ").append(valueText(field, value));
			}
		}
		Map<String, Object> page = map(entry.get("page"));
		Map<String, Object> reply = reply(status(true, page.get("message") + sent.toString()));
		reply.put("title", page.get("title"));
		reply.put("type", page.get("type"));
		reply.put("actions", items(page.get("actions")));
		return reply;
	}

	/** What a value stands for: its options' texts, an upload's name and size, or itself. */
	private String valueText(Map<String, Object> field, String value)
	{
		if (uploads.containsKey(value))
		{
			return value.substring(value.indexOf('_') + 1) + " (" + uploads.get(value).length + " bytes)";
		}
		List<Object> options = new ArrayList<Object>(list(field.get("options")));
		for (Object byValue : map(valueOr(map(valueOr(data, "catalogs", new HashMap<String, Object>())), string(field.get("catalogId")),
				new HashMap<String, Object>())).values())
		{
			options.addAll(list(byValue));
		}
		StringBuilder text = new StringBuilder();
		for (String part : value.split(","))
		{
			for (Object option : options)
			{
				if (part.equals(map(option).get("value")))
				{
					text.append(text.length() > 0 ? ", " : "").append(map(option).get("text"));
				}
			}
		}
		return text.length() > 0 ? text.toString() : value;
	}

	/** The choices of catalog CataLogID for the value CataValue of the field before it. */
	private Map<String, Object> catalog(Params params)
	{
		Object catalog = map(valueOr(data, "catalogs", new HashMap<String, Object>())).get(params.get("CataLogID"));
		Object items = catalog == null ? null : map(catalog).get(params.get("CataValue"));
		if (items == null)
		{
			return reply(status(false, "No choices for " + params.get("CataLogID") + " " + params.get("CataValue")));
		}
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("items", items);
		return reply;
	}

	/** Keeps a form's file (the POST's body, named FileName) and hands out the id the submit sends. */
	private Map<String, Object> upload(Params params)
	{
		if (params.get("FileName").equals(""))
		{
			return reply(status(false, "No file"));
		}
		String id = "u" + (uploads.size() + 1) + "_" + params.get("FileName");
		uploads.put(id, params.body);
		Map<String, Object> reply = reply(status(true, ""));
		reply.put("fileId", id);
		return reply;
	}

	// ---- Users

	/** The user's login string, made at the first login and kept from then on. */
	private String logIn(Map<String, Object> user)
	{
		if (user.get("loginString") == null)
		{
			String login = randomText(32);
			user.put("loginString", login);
			logins.put(login, user);
		}
		return string(user.get("loginString"));
	}

	private int unreadCount(Map<String, Object> user)
	{
		int count = 0;
		for (Object entry : list(data.get("messages")))
		{
			Map<String, Object> message = map(entry);
			if (user.get("name").equals(message.get("user")) && !Boolean.TRUE.equals(message.get("read")))
			{
				count++;
			}
		}
		return count;
	}

	private String randomText(int length)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++)
		{
			text.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
		}
		return text.toString();
	}

	// ---- Replies

	/** A "StatusInfo" object; a failure offers a retry and no actions. */
	private static Map<String, Object> status(boolean success, String message)
	{
		return object("success", success, "message", message, "retryDisabled", false, "actions",
				new ArrayList<Object>());
	}

	private static Map<String, Object> reply(Map<String, Object> status)
	{
		return object("StatusInfo", status);
	}

	/** The actions of the keys ("zid/actionId"), as ActionItem objects. */
	private List<Object> items(Object keys)
	{
		List<Object> items = new ArrayList<Object>();
		for (Object key : list(keys))
		{
			items.add(item(string(key)));
		}
		return items;
	}

	private Map<String, Object> item(String key)
	{
		Map<String, Object> entry = map(actions.get(key));
		if (entry == null)
		{
			throw new IllegalStateException("data.json names no action " + key);
		}
		String[] ids = key.split("/");
		return object("zid", Long.valueOf(ids[0]), "actionId", Long.valueOf(ids[1]),
				"sourceId", valueOr(entry, "sourceId", ""), "actionParam", valueOr(entry, "actionParam", ""),
				"menuType", valueOr(entry, "menuType", 0), "title", valueOr(entry, "title", ""),
				"iconUrl", valueOr(entry, "iconUrl", ""), "keepHistory", valueOr(entry, "keepHistory", true),
				"cacheTime", valueOr(entry, "cacheTime", 0), "viewType", valueOr(entry, "viewType", 0),
				"displayMode", valueOr(entry, "displayMode", 0), "iconType", valueOr(entry, "iconType", 0),
				"isDefault", valueOr(entry, "isDefault", false));
	}

	// ---- JSON values

	/** An object of the names and values given in turn. */
	private static Map<String, Object> object(Object... namesAndValues)
	{
		Map<String, Object> object = new LinkedHashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2)
		{
			object.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		return object;
	}

	private static Object valueOr(Map<String, Object> map, String name, Object fallback)
	{
		return map.containsKey(name) ? map.get(name) : fallback;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> map(Object value)
	{
		return (Map<String, Object>) value;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Object value)
	{
		return value == null ? new ArrayList<Object>() : (List<Object>) value;
	}

	private static String string(Object value)
	{
		return value == null ? "" : value.toString();
	}
}
