/*
 * Builds each screen's frame, then picks its content from the intent's extras. onCreate checks
 * every extra in turn and never returns early, so more than one content view can be added. An
 * action that came without an "ApiFormShowList" extra also goes through showList's switch on its
 * zid. Content views hook in through the public callback fields, and each lifecycle method calls
 * its field only when it is non-null. The tabs keep two indices: selectedIndex moves with each
 * tap, while ownIndex stays on this screen's own tab so that onRestart can put the marker back on
 * it.
 */
package cn.ralrotra.client3793330;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.component.LayoutRelative;
import cn.ralrotra.client3793330.view.ActionView;
import cn.ralrotra.client3793330.view.BaseMenuBar;
import cn.ralrotra.client3793330.view.ModulePageView;
import cn.ralrotra.client3793330.view.CommodityDetailPageView;
import cn.ralrotra.client3793330.view.ContentShowView;
import cn.ralrotra.client3793330.view.InnerWebView;
import cn.ralrotra.client3793330.view.PersonDetailPageView;
import cn.ralrotra.client3793330.view.WeiboDetailPageView;
import cn.ralrotra.client3793330.view.CListFullView;
import cn.ralrotra.client3793330.view.CListGalleryView;
import cn.ralrotra.client3793330.view.CListGridImgTxtView;
import cn.ralrotra.client3793330.view.CListGridView;
import cn.ralrotra.client3793330.view.CListView;
import cn.ralrotra.client3793330.view.CListMapView;
import cn.ralrotra.client3793330.view.CListGMapView;
import cn.ralrotra.client3793330.view.MListView;
import cn.ralrotra.client3793330.view.WeShopAlbumView;
import cn.ralrotra.client3793330.view.WeShopUserInfoView;
import cn.ralrotra.client3793330.view.CShakeView;
import cn.ralrotra.client3793330.view.WeShopAroundDetailView;
import cn.ralrotra.client3793330.view.WeShopAroundView;
import cn.ralrotra.client3793330.view.WeShopCommentListView;
import cn.ralrotra.client3793330.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3793330.view.WeShopPersonalCenterView;
import cn.ralrotra.client3793330.view.WeShopCartView;
import cn.ralrotra.client3793330.view.WeShopMyOrderView;
import cn.ralrotra.client3793330.view.WeShopOrderCartView;
import cn.ralrotra.client3793330.view.WeShopOrderDetailPage;
import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;
import unnamed.ActionItem;
import unnamed.ActionShareInfo;
import unnamed.AroundShop;
import unnamed.ContentShowMenuHandler;
import unnamed.ActionList;
import unnamed.ActivityClickListener;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.BaseActivityTouchListener;
import unnamed.DataReadyCallback;
import unnamed.DestroyCallback;
import unnamed.CListMapPauseHelper;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.LoadMoreCallback;
import unnamed.MenuToggleClickListener;
import unnamed.ModulePage;
import unnamed.ActionLauncher;
import unnamed.TabSlideTask;
import unnamed.UserInfoResult;
import unnamed.SaveStateCallback;

/**
 * The frame of every screen: a header with the slide menu's button and the title, the tabs of the
 * menu group it came from, and the content, which the intent's extras choose.
 */
public class BaseActivity extends Activity
{
	/**
	 * The container every content view is added to; LoginActivity and ManageAccountActivity clear
	 * it and add their own layout.
	 */
	public LayoutRelative contentLayout;
	/** The action this screen was opened with; its ids say what the screen shows. */
	public ActionItem params;
	public TextView titleText;
	public ImageLoader imageLoader;
	public Bitmap imageCache;
	public Bitmap defaultImage;
	public Bitmap placeholder;
	/**
	 * Display width in pixels, read once in onCreate; the menu's width and every tab offset are
	 * derived from it.
	 */
	public int screenWidth;
	/** The content view that takes this screen's activity results and saves its state. */
	public ActivityResultListener resultListener;
	public SaveStateCallback saveStateCallback;
	/** The map's hooks: it pauses with the screen and lets go of its map when the screen ends. */
	public CListMapPauseHelper pauseHelper;
	public DestroyCallback destroyCallback;
	/**
	 * The bundle onCreate received, kept as given, so it is null on a first start.
	 */
	public Bundle savedState;
	/** The content view's hooks: it hands its data over again on resume, and loads anew when asked. */
	public DataReadyCallback dataReadyCallback;
	public LoadMoreCallback loadMoreCallback;
	/** A content page's menu (the options menu). */
	public ContentShowMenuHandler menuHandler;
	/** The data the content view shows now (a list's page, a page's share info). */
	public Object pageData;
	/** The slide menu, which a swipe on the content may open only while it is touchable. */
	public BaseMenuBar slidingMenu;
	/**
	 * menuBar and slidingMenu hold the same BaseMenuBar; onCreate sets both together.
	 */
	protected BaseMenuBar menuBar;
	private InnerItem innerItem;
	/**
	 * Index of the tab the marker is on or sliding to; selectItem changes it at once, before any
	 * slide ends.
	 */
	private int selectedIndex;
	/**
	 * This screen's own tab, fixed by showTabs; onRestart returns the marker to it.
	 */
	private int ownIndex;
	/**
	 * Set through setAnimating; while it is true, selectItem ignores every tap.
	 */
	private boolean animating;
	/**
	 * The bar under the tabs; it stays null unless showTabs drew tabs, which is what onRestart
	 * checks.
	 */
	private View tabMarker;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.savedState = savedInstanceState;
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base);
		this.contentLayout = (LayoutRelative) findViewById(R.id.base_content);
		this.titleText = (TextView) findViewById(R.id.base_title);
		this.imageLoader = new ImageLoader(this);
		// imageCache, defaultImage and placeholder all start as this one decoded bitmap, so none
		// of them is null after onCreate.
		this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.noimage);
		this.placeholder = this.defaultImage;
		this.imageCache = this.defaultImage;
		this.screenWidth = getResources().getDisplayMetrics().widthPixels;

		this.menuBar = new BaseMenuBar(this);
		// The menu is laid over the root at seven tenths of the screen width and full height, e.g.
		// 1080 * 7 / 10 = 756 px; integer division drops any fraction.
		this.slidingMenu = this.menuBar;
		((FrameLayout) findViewById(R.id.base_root)).addView(this.menuBar,
				new FrameLayout.LayoutParams(this.screenWidth * 7 / 10, ViewGroup.LayoutParams.MATCH_PARENT));
		findViewById(R.id.base_menu_button).setOnClickListener(new MenuToggleClickListener(this.menuBar));
		// Every touch that reaches the content passes through BaseActivityTouchListener before the
		// content's own handling.
		this.contentLayout.setOndispatchTouchEvent(new BaseActivityTouchListener(this));

		Intent intent = getIntent();
		ActionItem action = (ActionItem) intent.getSerializableExtra("ActionItem");
		this.params = action;
		this.innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		// innerItem is read on the line before because showTabs uses it; tabs are built before any
		// content, so selectedIndex and the marker follow the incoming action.
		showTabs(action);
		ActionShareInfo htmlPage = (ActionShareInfo) intent.getSerializableExtra("HtmlPageInfo");
		if (htmlPage != null)
		{
			showPage(action, htmlPage);
		}
		// This branch reads action.title, so a "WebUrl" extra needs an "ActionItem" too or it
		// throws NullPointerException; the "AlbumPicker" branch and showPage have the same need.
		if (intent.getStringExtra("WebUrl") != null)
		{
			setHeaderTitle(action.title, null);
			InnerWebView web = new InnerWebView(this);
			this.contentLayout.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			web.loadUrl(intent.getStringExtra("WebUrl"));
		}
		ActionList list = (ActionList) intent.getSerializableExtra("ApiFormShowList");
		if (list != null)
		{
			ActionView view = new ActionView(this);
			view.bind(this, action, list, 0);
			this.contentLayout.addView(view);
		}
		ModulePage modulePage = (ModulePage) intent.getSerializableExtra("ModulePage");
		if (modulePage != null)
		{
			ModulePageView view = new ModulePageView(this);
			this.contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action, modulePage);
		}
		if (intent.getBooleanExtra("AlbumPicker", false))
		{
			setHeaderTitle(action.title, null);
			this.contentLayout.addView(new WeShopAlbumView(this));
		}
		// Runs whenever no form list came, even after a page, module or web view was added;
		// showList adds a view only when the zid matches one of its cases.
		if (list == null && action != null)
		{
			showList(action);
		}
		UserInfoResult userInfo = (UserInfoResult) intent.getSerializableExtra("UserInfo");
		if (userInfo != null)
		{
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			view.showUserInfo(this, userInfo, intent.getStringExtra("PlusParams"));
			// The user-info view also receives this screen's activity results, through
			// onActivityResult's forwarding.
			this.resultListener = view;
			this.contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		AroundShop shop = (AroundShop) intent.getSerializableExtra("AroundShop");
		if (shop != null)
		{
			WeShopAroundDetailView view = new WeShopAroundDetailView(this);
			this.contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.init(this, shop);
		}
	}

	/** A list screen (ActionLauncher): the view of the action's type, which loads its own pages. */
	private void showList(ActionItem action)
	{
		// 261 and 271 share the plain CListView. A zid that no case names leaves the content
		// empty. Each view is added to contentLayout before its init receives this screen and the
		// action.
		switch (action.zid)
		{
		case 261:
		case 271:
			CListView plain = new CListView(this);
			this.contentLayout.addView(plain, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			plain.init(this, action);
			break;
		case 272:
			CListFullView full = new CListFullView(this);
			this.contentLayout.addView(full, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			full.init(this, action);
			break;
		case 273:
			CListGridView grid = new CListGridView(this);
			this.contentLayout.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			grid.init(this, action);
			break;
		case 274:
			CListGridImgTxtView imageText = new CListGridImgTxtView(this);
			this.contentLayout.addView(imageText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			imageText.init(this, action);
			break;
		case 275:
			CListGalleryView gallery = new CListGalleryView(this);
			this.contentLayout.addView(gallery, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			gallery.init(this, action);
			break;
		case 276:
			MListView products = new MListView(this);
			this.contentLayout.addView(products, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			products.init(this, action);
			break;
		case 278:
			CListMapView map = new CListMapView(this);
			this.contentLayout.addView(map, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			map.init(this, action);
			break;
		case 279:
			CListGMapView googleMap = new CListGMapView(this);
			this.contentLayout.addView(googleMap, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			googleMap.init(this, action);
			break;
		case 280:
			WeShopAroundView around = new WeShopAroundView(this);
			this.contentLayout.addView(around, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			around.init(this, action);
			break;
		case 282:
			WeShopCommentListView comments = new WeShopCommentListView(this);
			this.contentLayout.addView(comments, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			comments.init(this, action);
			break;
		case 283:
			WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
			this.contentLayout.addView(center, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			center.init(this, action);
			break;
		case 284:
			WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(this);
			this.contentLayout.addView(history, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			history.init(this, action);
			break;
		case 285:
			CShakeView shake = new CShakeView(this);
			this.contentLayout.addView(shake, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			shake.init(this, action);
			break;
		case 290:
			WeShopCartView cart = new WeShopCartView(this);
			this.contentLayout.addView(cart, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			cart.init(this, action);
			break;
		case 291:
			WeShopOrderCartView shopCart = new WeShopOrderCartView(this);
			this.contentLayout.addView(shopCart, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			shopCart.init(this, action);
			break;
		case 292:
			WeShopOrderSubmitView submit = new WeShopOrderSubmitView(this);
			this.contentLayout.addView(submit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			submit.init(this, action);
			break;
		case 293:
			WeShopOrderDetailPage order = new WeShopOrderDetailPage(this);
			this.contentLayout.addView(order, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			order.init(this, action);
			break;
		case 294:
			WeShopMyOrderView orders = new WeShopMyOrderView(this);
			this.contentLayout.addView(orders, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			orders.init(this, action);
			break;
		case 200003:
			// The pay result page (WeShopPayActivity): whether the order was paid (buyok).
			setHeaderTitle(getString(R.string.pay_result_title), null);
			TextView result = new TextView(this);
			// A missing "buyok" extra reads as false, so the unpaid text is shown.
			result.setText(getIntent().getBooleanExtra("buyok", false) ? R.string.pay_paid : R.string.pay_result_unpaid);
			this.contentLayout.addView(result);
			break;
		}
	}

	/** The extra text of a loaded list (the nearby shops): the header shows it when there is one. */
	public void handleResultExtra(String extra)
	{
		// A null or empty extra leaves the current title; any other text replaces it.
		if (extra != null && !extra.equals(""))
		{
			this.titleText.setText(extra);
		}
	}

	/** The content view's data has come (or is handed over again on resume). */
	public void onDataLoaded(Object data)
	{
		// Only stores the data; the ActionShareInfo overload also sets the title.
		this.pageData = data;
	}

	/** A loaded content page (ContentLoadTask) in the view of its type. */
	private void showPage(ActionItem action, ActionShareInfo page)
	{
		// Only 2, 3 and 301 get their own views; any other viewType, 0 included, falls back to
		// ContentShowView.
		if (action.viewType == 2)
		{
			CommodityDetailPageView view = new CommodityDetailPageView(this);
			this.contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.init(this, action, page);
		} else if (action.viewType == 3)
		{
			WeiboDetailPageView view = new WeiboDetailPageView(this);
			this.contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.init(this, action, page);
		} else if (action.viewType == 301)
		{
			PersonDetailPageView view = new PersonDetailPageView(this);
			this.contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.init(this, action, page);
		} else
		{
			ContentShowView view = new ContentShowView(this);
			this.contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.init(this, action, page);
		}
	}

	/** A content page's data has come: kept as the screen's, and its name is the title. */
	public void onDataLoaded(ActionShareInfo page)
	{
		// The cast selects the storing overload; calling with the plain page would pick this
		// method again and recurse without end.
		onDataLoaded((Object) page);
		// page.name must not be null here; an empty name keeps whatever title was set before.
		if (!page.name.equals(""))
		{
			setHeaderTitle(page.name, null);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// With no handler the platform's default decides. With a handler, it edits the menu and
		// returning true lets the menu show.
		if (this.menuHandler == null)
		{
			return super.onPrepareOptionsMenu(menu);
		}
		this.menuHandler.updateMenu(menu);
		return true;
	}

	/** The items of the menu group this screen came from, as tabs; the current one is marked. */
	private void showTabs(ActionItem action)
	{
		// No tabs without an inner item, with showTabs off, or when the group has fewer than two
		// items.
		if (this.innerItem == null || !this.innerItem.showTabs || this.innerItem.group.items.size() < 2)
		{
			return;
		}
		LinearLayout tabs = (LinearLayout) findViewById(R.id.base_tabs);
		tabs.setVisibility(View.VISIBLE);
		int count = this.innerItem.group.items.size();
		for (int i = 0; i < count; i++)
		{
			ActionItem item = (ActionItem) this.innerItem.group.items.get(i);
			Button tab = new Button(this);
			tab.setText(item.title);
			tab.setOnClickListener(new ActivityClickListener(this, i));
			// Width 0 with weight 1 gives every tab an equal share of the row.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			// A tab matches on both zid and actionId. If several match, the last one wins; if none
			// match, selectedIndex keeps its value, which is 0 on a new screen.
			if (action != null && item.zid == action.zid && item.actionId == action.actionId)
			{
				this.selectedIndex = i;
			}
		}
		this.tabMarker = findViewById(R.id.base_tab_marker);
		this.tabMarker.setVisibility(View.VISIBLE);
		// The marker is one tab wide by integer division: 1080 px over 3 tabs gives 360 px.
		this.tabMarker.getLayoutParams().width = this.screenWidth / count;
		this.ownIndex = this.selectedIndex;
		// For example, selected tab 2 of 3 on 1080 px puts the marker 2 * 360 = 720 px from the
		// left.
		this.tabMarker.setTranslationX(this.selectedIndex * (this.screenWidth / count));
	}

	public void setHeaderTitle(String title, View rightView)
	{
		this.titleText.setText(title);
		// rightView goes into the header's right slot alongside whatever an earlier call placed
		// there.
		if (rightView != null)
		{
			((FrameLayout) findViewById(R.id.base_header_right)).addView(rightView);
		}
	}

	/** A tab: the marker slides to it and its action opens. */
	public void selectItem(int index, boolean animate)
	{
		// Taps during a slide, or on the tab already selected, do nothing.
		if (this.animating || index == this.selectedIndex)
		{
			return;
		}
		// Signed pixel distance: from tab 0 to tab 2 of 3 on 1080 px it is (2 - 0) * 360 = 720,
		// and from 2 back to 0 it is -720. This needs innerItem, which is set only when showTabs
		// drew the tabs.
		int distance = (index - this.selectedIndex) * (this.screenWidth / this.innerItem.group.items.size());
		if (animate)
		{
			// TabSlideTask gets the distance's size and 20 carrying its sign, e.g. (720, 20) to
			// the right or (720, -20) to the left.
			new TabSlideTask(this).execute(Math.abs(distance), distance < 0 ? -20 : 20);
		} else
		{
			// moveBy shifts relative to the marker's current translation, so the marker must
			// already be on selectedIndex.
			moveBy(this, distance);
		}
		this.selectedIndex = index;
		ActionItem item = (ActionItem) this.innerItem.group.items.get(index);
		// Opens the tapped item's action with a new InnerItem built on the same group, so the next
		// screen can mark its own tab.
		ActionLauncher.launch(this, item, new InnerItem(true, this.innerItem.group, item));
	}

	/** A touch on the content closes the slide menu. */
	public void onScreenTouched()
	{
		// Only a visible menu is toggled, so a touch on the content can close the menu but never
		// open it.
		if (this.menuBar.getVisibility() == View.VISIBLE)
		{
			this.menuBar.toggle();
		}
	}

	public static void setAnimating(BaseActivity activity, boolean animating)
	{
		activity.animating = animating;
	}

	public static void moveBy(BaseActivity activity, int distance)
	{
		// Adds to the current translation rather than setting an absolute position.
		activity.tabMarker.setTranslationX(activity.tabMarker.getTranslationX() + distance);
	}

	/** Back from a tab's screen: the marker returns to this screen's own tab, and every other tab opens again. */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		// A non-null tabMarker means showTabs got past its early return, so innerItem and its
		// group are present.
		if (this.tabMarker != null)
		{
			this.selectedIndex = this.ownIndex;
			// An absolute position, so any offset left by an earlier slide is dropped.
			this.tabMarker.setTranslationX(this.ownIndex * (this.screenWidth / this.innerItem.group.items.size()));
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (this.dataReadyCallback != null)
		{
			this.dataReadyCallback.onDataReady();
		}
		// trackSession receives true here and false in onPause, bracketing each period the screen
		// is in front.
		ApiClient.trackSession(this, true);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (this.pauseHelper != null)
		{
			this.pauseHelper.pause();
		}
		ApiClient.trackSession(this, false);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (this.destroyCallback != null)
		{
			// The content view's cleanup runs after the platform's own onDestroy.
			this.destroyCallback.onDestroy();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A screen opened for a result (60234) that asks for a reload (2): the content loads again.
		if (requestCode == 60234 && resultCode == 2 && this.loadMoreCallback != null)
		{
			this.loadMoreCallback.onLoadMore();
		}
		// Forwarded for every request, the reload case above included.
		if (this.resultListener != null)
		{
			this.resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (this.saveStateCallback != null)
		{
			// Runs after super, so the callback's entries go into the same bundle the platform has
			// already filled.
			this.saveStateCallback.onSaveState(outState);
		}
	}
}
