/*
 * Builds a column of info rows, an offers list, shipping and coupon rows, a total line and a place
 * button. It then fetches the first answer on a new thread with the action's param and shows it on
 * the main thread. result stays null until applyResult stores an answer, and until then taps on
 * the choice rows and the place button do nothing. A pick in a choice dialog goes to an
 * OrderSubmitChoiceListener, and getQuery, applyResult and the fee and total accessors are static
 * entry points open to such outside code.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.ApiClient;
import unnamed.DialogDismissClickListener;
import unnamed.JsonNode;
import unnamed.OrderSubmitChoiceListener;
import unnamed.OrderSubmitInfo;
import unnamed.OrderSubmitResult;
import unnamed.ActionLauncher;
import unnamed.SubmitItemAdapter;

/**
 * The order of a shop's cart (type 292; the shop, offer and note in the action's param): its rows,
 * the offer it takes, the shipping and the coupon, and the total. A new shipping or coupon is
 * worked out by the server, and the total follows; "Place the order" places it and opens it.
 */
public class WeShopOrderSubmitView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem action;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * The latest answer; null until the first successful load, and read by getQuery for the
	 * selected shipping and coupon ids.
	 */
	private OrderSubmitResult result;
	private String currency = "";
	/**
	 * The fees are parsed from the selected shipping and coupon amounts of the first answer. total
	 * starts at the server's total and then changes only through addToTotal and subtractFromTotal.
	 */
	private double shippingFee;
	private double couponAmount;
	private double total;
	private LinearLayout infoLayout;
	private ListView offerList;
	private TextView shippingView;
	private TextView couponView;
	private TextView totalView;

	public WeShopOrderSubmitView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.action = action;
		activity.setHeaderTitle(action.title, null);
		setPadding(16, 16, 16, 16);
		this.infoLayout = new LinearLayout(activity);
		this.infoLayout.setOrientation(VERTICAL);
		addView(this.infoLayout);
		this.offerList = new ListView(activity);
		addView(this.offerList);
		// Creation order is layout order: the shipping row sits above the coupon row, both below
		// the offers list and above the total.
		this.shippingView = choice(false);
		this.couponView = choice(true);
		this.totalView = new TextView(activity);
		this.totalView.setTextSize(18);
		addView(this.totalView);
		Button place = new Button(activity);
		place.setText(R.string.order_place);
		place.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				place();
			}
		});
		addView(place);
		new Thread()
		{
			public void run()
			{
				try
				{
					final OrderSubmitResult first = ApiClient.loadOrderSubmit(WeShopOrderSubmitView.this.activity,
							WeShopOrderSubmitView.this.action.actionParam);
					uiHandler.post(new Runnable()
					{
						public void run()
						{
							show(first);
						}
					});
				} catch (Exception e)
				{
					ApiClient.logError("OrderSubmit", "load", e);
				}
			}
		}.start();
	}

	/** A row of a choice: a tap lists its options, and a pick asks the server again. */
	private TextView choice(final boolean coupon)
	{
		TextView view = new TextView(this.activity);
		view.setPadding(0, 12, 0, 12);
		view.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Before the first answer arrives there are no options to list, so the tap is
				// ignored.
				if (result == null)
				{
					return;
				}
				OrderSubmitResult.Choice choice = coupon ? result.coupon : result.shipping;
				String[] names = new String[choice.options.size()];
				for (int i = 0; i < names.length; i++)
				{
					// Each option shows as its name, two spaces and its amount, for example
					// "Express  8.00".
					names[i] = choice.options.get(i).name + "  " + choice.options.get(i).amount;
				}
				new AlertDialog.Builder(activity).setTitle(coupon ? R.string.order_coupon : R.string.order_shipping)
						.setItems(names, new OrderSubmitChoiceListener(WeShopOrderSubmitView.this, coupon))
						.setNegativeButton(R.string.cancel, new DialogDismissClickListener(WeShopOrderSubmitView.this)).show();
			}
		});
		addView(view);
		return view;
	}

	/** The first answer: the rows and the offers it takes, the choices, and the total with its fees. */
	private void show(OrderSubmitResult first)
	{
		if (!first.status.success)
		{
			// On failure only the message shows; result stays null, so the choice rows and placing
			// stay inert.
			showMessage(this, this.activity, first.status.message);
			return;
		}
		this.currency = first.currency;
		for (JsonNode node : first.infos)
		{
			OrderSubmitInfo info = new OrderSubmitInfo(this);
			info.name = node.getString("name");
			info.value = node.getString("value");
			TextView row = new TextView(this.activity);
			row.setText(info.name + ": " + info.value);
			this.infoLayout.addView(row);
		}
		this.offerList.setAdapter(new SubmitItemAdapter(this, this.activity, first.lineItems));
		applyResult(this, first);
		// The amounts arrive as strings; Double.parseDouble throws NumberFormatException on text
		// that is not a number.
		this.shippingFee = Double.parseDouble(first.shipping.selected.amount);
		this.couponAmount = Double.parseDouble(first.coupon.selected.amount);
		this.total = first.total;
		// Two decimals, after the currency: a total of 12.5 shows as the currency followed by
		// 12.50.
		this.totalView.setText(this.currency + String.format("%.2f", this.total));
	}

	/** The query of this order with one choice changed (Shipping or Coupon). */
	public static String getQuery(WeShopOrderSubmitView view, String name, String id)
	{
		// Each choice takes the given id when name matches it, and otherwise the id selected in
		// result. For example, actionParam "Shop=5", name "Coupon", id "7" and a selected shipping
		// id of 2 give "Shop=5&Shipping=2&Coupon=7". result must already be set.
		return view.action.actionParam + "&Shipping=" + (name.equals("Shipping") ? id : view.result.shipping.selected.id)
				+ "&Coupon=" + (name.equals("Coupon") ? id : view.result.coupon.selected.id);
	}

	/** Places the order of the choices shown, then opens it in place of this screen. */
	private void place()
	{
		if (this.result == null)
		{
			return;
		}
		// An empty name matches neither choice, so both ids come from the current selection.
		final String query = getQuery(this, "", "");
		new Thread()
		{
			public void run()
			{
				try
				{
					final ActionList placed = ApiClient.createOrder(activity, query);
					uiHandler.post(new Runnable()
					{
						public void run()
						{
							if (!placed.status.success)
							{
								showMessage(WeShopOrderSubmitView.this, activity, placed.status.message);
								return;
							}
							// Expects the answer to carry at least one action, the placed order.
							// It is opened before this screen finishes, so Back does not return to
							// the submit screen.
							ActionLauncher.launch(activity, (ActionItem) placed.actions.get(0), null);
							activity.finish();
						}
					});
				} catch (Exception e)
				{
					ApiClient.logError("OrderSubmit", "place", e);
				}
			}
		}.start();
	}

	/** The choices the server answered with, shown in their rows. */
	public static void applyResult(WeShopOrderSubmitView view, OrderSubmitResult result)
	{
		// Setting result here enables the choice rows and the place button.
		view.result = result;
		view.shippingView.setText(view.activity.getString(R.string.order_shipping) + ": " + result.shipping.selected.name
				+ "  " + result.shipping.selected.amount);
		view.couponView.setText(view.activity.getString(R.string.order_coupon) + ": " + result.coupon.selected.name
				+ "  " + result.coupon.selected.amount);
	}

	public static void showMessage(WeShopOrderSubmitView view, Activity activity, String message)
	{
		new AlertDialog.Builder(activity).setTitle(R.string.alert).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissClickListener(view)).show();
	}

	public static double getShippingFee(WeShopOrderSubmitView view)
	{
		return view.shippingFee;
	}

	public static void setShippingFee(WeShopOrderSubmitView view, double fee)
	{
		view.shippingFee = fee;
	}

	public static double getCouponAmount(WeShopOrderSubmitView view)
	{
		return view.couponAmount;
	}

	public static void setCouponAmount(WeShopOrderSubmitView view, double amount)
	{
		view.couponAmount = amount;
	}

	public static double getTotal(WeShopOrderSubmitView view)
	{
		return view.total;
	}

	public static void addToTotal(WeShopOrderSubmitView view, double amount)
	{
		view.total += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount)
	{
		view.total -= amount;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view)
	{
		return view.totalView;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view)
	{
		return view.currency;
	}

	public static Activity getHostActivity(WeShopOrderSubmitView view)
	{
		return view.activity;
	}

	public static OrderSubmitResult getResult(WeShopOrderSubmitView view)
	{
		return view.result;
	}
}
