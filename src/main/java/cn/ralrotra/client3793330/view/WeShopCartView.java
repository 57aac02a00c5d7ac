/*
 * Shows the cart as a list of shops and reloads it when asked. init builds an empty-message text
 * above a list, binds rows through an inner adapter, and registers this view as the activity's
 * data-ready callback. onDataReady loads the cart on a new thread and posts the result to the main
 * thread. There, show replaces the shop list and currency and redraws. A row tap launches the
 * action carried by that row's entry.
 */
package cn.ralrotra.client3793330.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartEntry;
import unnamed.CartResult;
import unnamed.DataReadyCallback;
import unnamed.ActionLauncher;
import unnamed.WeShopCartHolder;

/**
 * The cart (type 290): a row per shop the user has goods of, with its logo, name, address,
 * distance, subtotal and item count; a row opens that shop's cart. It loads each time the screen
 * shows, so what was changed or ordered since is seen.
 */
public class WeShopCartView extends LinearLayout implements DataReadyCallback
{
	private BaseActivity activity;
	/**
	 * Main-thread handler; show goes through it because show touches views.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Replaced whole by show; the adapter reads this field on every call, so it sees the new list
	 * after notifyDataSetChanged.
	 */
	private ArrayList<CartEntry> shops = new ArrayList<CartEntry>();
	/**
	 * Prefix for every price; empty until a load succeeds.
	 */
	private String currency = "";
	private ListView listView;
	private TextView emptyView;
	private BaseAdapter adapter;

	public WeShopCartView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		activity.setHeaderTitle(action.title, null);
		this.emptyView = new TextView(activity);
		this.emptyView.setPadding(16, 16, 16, 16);
		addView(this.emptyView);
		this.listView = new ListView(activity);
		addView(this.listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.adapter = new BaseAdapter()
		{
			public int getCount()
			{
				return shops.size();
			}

			public Object getItem(int position)
			{
				return shops.get(position);
			}

			public long getItemId(int position)
			{
				return position;
			}

			public View getView(int position, View row, ViewGroup parent)
			{
				return bind(position, row);
			}
		};
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View row, int position, long id)
			{
				// The tapped entry's own action opens that shop's cart.
				ActionLauncher.launch(WeShopCartView.this.activity, shops.get(position).action, null);
			}
		});
		// From here on the activity calls onDataReady.
		activity.dataReadyCallback = this;
	}

	private View bind(int position, View row)
	{
		WeShopCartHolder holder;
		// A new row is inflated once and its views are cached in a holder on its tag; a recycled
		// row reuses that holder without further lookups.
		if (row == null)
		{
			row = LayoutInflater.from(this.activity).inflate(R.layout.weshop_cart_shop, null);
			holder = new WeShopCartHolder(this);
			holder.logoView = (ImageView) row.findViewById(R.id.cart_shop_logo);
			holder.nameText = (TextView) row.findViewById(R.id.cart_shop_name);
			holder.tagText = (TextView) row.findViewById(R.id.cart_shop_tag);
			holder.addressText = (TextView) row.findViewById(R.id.cart_shop_address);
			holder.priceLayout = (LinearLayout) row.findViewById(R.id.cart_shop_price_layout);
			holder.priceText = (TextView) row.findViewById(R.id.cart_shop_price);
			holder.countText = (TextView) row.findViewById(R.id.cart_shop_count);
			holder.statusText = (TextView) row.findViewById(R.id.cart_shop_status);
			holder.infoLayout = (LinearLayout) row.findViewById(R.id.cart_shop_info);
			holder.distanceText = (TextView) row.findViewById(R.id.cart_shop_distance);
			holder.arrowView = (ImageView) row.findViewById(R.id.cart_shop_arrow);
			row.setTag(holder);
		} else
		{
			holder = (WeShopCartHolder) row.getTag();
		}
		CartEntry shop = this.shops.get(position);
		// Loaded at 56 × 56, with the default image as placeholder.
		this.activity.imageLoader.loadImage(this.activity, shop.logo, holder.logoView, this.activity.defaultImage, 56, 56, "", 0);
		holder.nameText.setText(shop.title);
		holder.addressText.setText(shop.address);
		// Two decimals after the currency prefix: "€" and 12.5 give "€12.50".
		holder.priceText.setText(this.currency + String.format("%.2f", shop.price));
		// The item count is formatted through the cart_items_format string.
		holder.countText.setText(this.activity.getString(R.string.cart_items_format, shop.count));
		holder.statusText.setText(shop.status);
		holder.distanceText.setText(shop.distance);
		return row;
	}

	/** The screen shows: the cart loads. */
	public void onDataReady()
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					// The network load runs here, off the UI thread, with an empty second
					// argument.
					final CartResult result = ApiClient.loadCart(activity, "");
					uiHandler.post(new Runnable()
					{
						public void run()
						{
							show(result);
						}
					});
				} catch (Exception e)
				{
					// A thrown error is only logged, so the screen keeps what it showed before.
					ApiClient.logError("Cart", "load", e);
				}
			}
		}.start();
	}

	private void show(CartResult result)
	{
		// On failure the error shows, and the old list, currency and message stay as they were.
		if (!result.status.success)
		{
			ActionLauncher.showError(this.activity, result.status.message, result.status);
			return;
		}
		this.currency = result.currency;
		this.shops = result.entries;
		this.emptyView.setText(result.status.message);
		// The message shows only when it is non-empty; an empty string hides the view.
		this.emptyView.setVisibility(result.status.message.equals("") ? View.GONE : View.VISIBLE);
		this.adapter.notifyDataSetChanged();
	}
}
