/*
 * Lays out a state line, a column of rows and a row of action buttons, then starts an
 * OrderDetailLoader on a new thread and installs an OrderDetailResultHandler as the activity's
 * result listener. Loaded data comes back through setOrderDetail and showOrderDetail, which
 * redraws on the main thread. Each redraw clears the rows and buttons first, so showing again
 * never duplicates them. The static accessors give code outside the class the activity, the
 * loader, the order and the handler.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailPayListener;
import unnamed.OrderDetailRefundListener;
import unnamed.OrderDetailResult;
import unnamed.OrderDetailResultHandler;

/**
 * An order (type 293, its id the action's actionId): its state, rows and dispute messages, and a
 * button for each action its state allows (pay, confirm, refund or dispute). It loads again when a
 * screen it opened answers that the order changed.
 */
public class WeShopOrderDetailPage extends LinearLayout
{
	/** The pay action's type: its screen is the pay screen's. */
	private static final int PAY = 296;
	private BaseActivity activity;
	private OrderDetailResult orderDetail;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * Kept after the first run and exposed through getLoadTask.
	 */
	private Runnable loadTask;
	private TextView stateView;
	private LinearLayout rowsLayout;
	private LinearLayout actionsLayout;

	public WeShopOrderDetailPage(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		activity.setHeaderTitle(action.title, null);
		setPadding(16, 16, 16, 16);
		this.stateView = new TextView(activity);
		this.stateView.setTextSize(18);
		addView(this.stateView);
		this.rowsLayout = new LinearLayout(activity);
		this.rowsLayout.setOrientation(VERTICAL);
		addView(this.rowsLayout);
		this.actionsLayout = new LinearLayout(activity);
		addView(this.actionsLayout);
		this.loadTask = new OrderDetailLoader(this);
		activity.resultListener = new OrderDetailResultHandler(this);
		// Loading runs on its own thread; showing the result must go through showOrderDetail,
		// since views may only change on the UI thread.
		new Thread(this.loadTask).start();
	}

	/** The loaded order, shown on the UI thread. */
	public void showOrderDetail()
	{
		this.uiHandler.post(new Runnable()
		{
			public void run()
			{
				show();
			}
		});
	}

	private void show()
	{
		// Expects orderDetail to have been set through setOrderDetail before showOrderDetail is
		// called.
		this.stateView.setText(this.orderDetail.title + ": " + this.orderDetail.state);
		this.rowsLayout.removeAllViews();
		for (String row : this.orderDetail.rows)
		{
			addRow(row);
		}
		// The messages header is added only when there is at least one message.
		if (!this.orderDetail.messages.isEmpty())
		{
			addRow(this.activity.getString(R.string.order_messages));
		}
		for (String message : this.orderDetail.messages)
		{
			addRow(message);
		}
		this.actionsLayout.removeAllViews();
		for (int i = 0; i < this.orderDetail.actions.size(); i++)
		{
			ActionItem action = (ActionItem) this.orderDetail.actions.get(i);
			Button button = new Button(this.activity);
			button.setText(action.title);
			// The listener is chosen by position and type. The second button (index 1) always gets
			// the refund listener; any other button gets the pay listener when its zid is PAY
			// (296), and the confirm listener otherwise. For example, actions [A with zid 296, B,
			// C] give pay, refund, confirm.
			button.setOnClickListener(i == 1 ? new OrderDetailRefundListener(this) : action.zid == PAY
					? new OrderDetailPayListener(this, action) : new OrderDetailConfirmListener(this, action));
			this.actionsLayout.addView(button);
		}
	}

	private void addRow(String text)
	{
		TextView row = new TextView(this.activity);
		row.setText(text);
		row.setPadding(0, 4, 0, 4);
		this.rowsLayout.addView(row);
	}

	public static BaseActivity getHostActivity(WeShopOrderDetailPage page)
	{
		return page.activity;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage page)
	{
		return page.loadTask;
	}

	public static OrderDetailResult getOrderDetail(WeShopOrderDetailPage page)
	{
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetailResult detail)
	{
		page.orderDetail = detail;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage page)
	{
		return page.uiHandler;
	}

	public static void showMessage(WeShopOrderDetailPage page, Activity activity, String message)
	{
		new AlertDialog.Builder(activity).setTitle(R.string.alert).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderDetailDismissListener(page)).show();
	}
}
