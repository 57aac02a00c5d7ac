/*
 * Builds a vertical layout with a hidden empty notice above a full-size list, and registers itself
 * as the activity's data-ready callback. Each onDataReady fetches the orders on a new thread and
 * posts the result to the main thread through the helper. update replaces the order list and the
 * adapter in the same step, so a tapped position indexes the same order its row shows.
 */
package cn.ralrotra.client3793330.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DataReadyCallback;
import unnamed.OrderResult;
import unnamed.ActionLauncher;
import unnamed.WeShopOrderHelper;

/**
 * My orders (type 294): each order's title and state, newest first; a tap opens the order. The
 * list loads each time the screen shows, so the states are current.
 */
public class WeShopMyOrderView extends LinearLayout implements DataReadyCallback
{
	private BaseActivity activity;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread, where views may be touched.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final WeShopOrderHelper helper = new WeShopOrderHelper(this);
	private ArrayList<OrderResult.Order> orders = new ArrayList<OrderResult.Order>();
	private TextView emptyView;
	private ListView listView;

	public WeShopMyOrderView(Context context)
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
		this.emptyView.setText(R.string.order_none);
		this.emptyView.setVisibility(View.GONE);
		addView(this.emptyView);
		this.listView = new ListView(activity);
		addView(this.listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View row, int position, long id)
			{
				// position indexes orders, which update sets together with the adapter rows, so
				// the two stay aligned.
				ActionLauncher.launch(WeShopMyOrderView.this.activity, orders.get(position).action, null);
			}
		});
		// Registering here lets the activity call onDataReady; the list stays empty until it does.
		activity.dataReadyCallback = this;
	}

	/** The screen shows: the orders load. */
	public void onDataReady()
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					final OrderResult result = ApiClient.loadMyOrders(activity);
					uiHandler.post(new Runnable()
					{
						public void run()
						{
							helper.refresh(result);
						}
					});
				} catch (Exception e)
				{
					// A failed load is only logged; the screen keeps what it last showed.
					ApiClient.logError("MyOrders", "load", e);
				}
			}
		}.start();
	}

	public void update(OrderResult result)
	{
		// On failure the previous orders and adapter stay in place.
		if (!result.status.success)
		{
			ActionLauncher.showError(this.activity, result.status.message, result.status);
			return;
		}
		this.orders = result.orders;
		ArrayList<String> rows = new ArrayList<String>();
		for (OrderResult.Order order : this.orders)
		{
			rows.add(order.title + "\n" + order.state);
		}
		// The notice shows only when the answer has no orders; an empty answer makes it VISIBLE
		// above an empty list.
		this.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
		this.listView.setAdapter(new ArrayAdapter<String>(this.activity, android.R.layout.simple_list_item_1, rows));
	}
}
