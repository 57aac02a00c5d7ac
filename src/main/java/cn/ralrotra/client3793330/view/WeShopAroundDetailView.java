/*
 * Lays out a shop's detail screen in code inside a scroll view, then fills it. init builds a
 * header with the logo beside a name row (discount tag, then name) and the hours. Below it come
 * the summary, address, phone, remark and a WebView with JavaScript enabled. Last, init runs
 * DetailViewUpdater at once on the calling thread. The web view's clients, its download listener
 * and the phone's tap listener all receive this view; the static accessors expose its widgets,
 * shop and handler.
 */
package cn.ralrotra.client3793330.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.AlertWebChromeClient;
import unnamed.AroundDetailWebViewClient;
import unnamed.AroundShop;
import unnamed.DetailViewUpdater;
import unnamed.ShopDetailDownloadListener;
import unnamed.PhoneDialClickListener;

/**
 * A shop (action 281): its logo, name with the discount badge, hours, summary, address, phone (a
 * tap dials it), remark, and its own web page, whose links the app follows.
 */
public class WeShopAroundDetailView extends ScrollView
{
	private BaseActivity activity;
	private AroundShop shop;
	/**
	 * Bound to the main looper, so work posted to it from another thread runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ImageView logoView;
	private TextView nameText;
	private TextView discountTag;
	private TextView hoursText;
	private TextView summaryText;
	private TextView addressText;
	private TextView phoneText;
	private TextView remarkText;
	private WebView webView;

	public WeShopAroundDetailView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, AroundShop shop)
	{
		this.activity = activity;
		this.shop = shop;
		LinearLayout body = new LinearLayout(activity);
		body.setOrientation(LinearLayout.VERTICAL);
		// These paddings are raw pixels, unlike the logo size, which is scaled by density.
		body.setPadding(16, 16, 16, 16);
		LinearLayout head = new LinearLayout(activity);
		this.logoView = new ImageView(activity);
		// The default image shows until something replaces it.
		this.logoView.setImageBitmap(activity.defaultImage);
		// 70 dp converted to pixels; a density of 2.0 gives a 140 px square.
		int logoSize = (int) (70 * getResources().getDisplayMetrics().density);
		head.addView(this.logoView, new LinearLayout.LayoutParams(logoSize, logoSize));
		LinearLayout titles = new LinearLayout(activity);
		titles.setOrientation(LinearLayout.VERTICAL);
		titles.setPadding(16, 0, 0, 0);
		LinearLayout nameRow = new LinearLayout(activity);
		// The tag is added to the row before the name, so it appears to the name's left.
		this.discountTag = text(nameRow);
		this.discountTag.setTextColor(Color.WHITE);
		this.nameText = text(nameRow);
		this.nameText.setTextSize(18);
		titles.addView(nameRow);
		this.hoursText = text(titles);
		head.addView(titles);
		body.addView(head);
		this.summaryText = text(body);
		this.addressText = text(body);
		this.phoneText = text(body);
		this.phoneText.setId(R.id.shop_phone);
		this.phoneText.setOnClickListener(new PhoneDialClickListener(this, shop));
		this.remarkText = text(body);
		this.webView = new WebView(activity);
		// Link loads go to AroundDetailWebViewClient, page dialogs go through AlertWebChromeClient
		// wrapping a plain WebChromeClient, and downloads go to ShopDetailDownloadListener.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new AroundDetailWebViewClient(this));
		this.webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
		this.webView.setDownloadListener(new ShopDetailDownloadListener(this));
		body.addView(this.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(body);
		// Runs synchronously after every widget above exists, so the updater finds all of them
		// set.
		new DetailViewUpdater(this).run();
	}

	/**
	 * Creates, pads and appends a TextView, so the order of calls sets the order on screen. It
	 * uses this.activity, so init must set that field first.
	 */
	private TextView text(LinearLayout parent)
	{
		TextView view = new TextView(this.activity);
		view.setPadding(0, 4, 8, 4);
		parent.addView(view);
		return view;
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v)
	{
		return v.activity;
	}

	public static Handler getHandler(WeShopAroundDetailView v)
	{
		return v.handler;
	}

	public static AroundShop getShop(WeShopAroundDetailView v)
	{
		return v.shop;
	}

	public static ImageView getLogoView(WeShopAroundDetailView v)
	{
		return v.logoView;
	}

	public static TextView getNameText(WeShopAroundDetailView v)
	{
		return v.nameText;
	}

	public static TextView getDiscountTag(WeShopAroundDetailView v)
	{
		return v.discountTag;
	}

	public static TextView getHoursText(WeShopAroundDetailView v)
	{
		return v.hoursText;
	}

	public static TextView getSummaryText(WeShopAroundDetailView v)
	{
		return v.summaryText;
	}

	public static TextView getAddressText(WeShopAroundDetailView v)
	{
		return v.addressText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView v)
	{
		return v.phoneText;
	}

	public static TextView getRemarkText(WeShopAroundDetailView v)
	{
		return v.remarkText;
	}

	public static WebView getWebView(WeShopAroundDetailView v)
	{
		return v.webView;
	}
}
