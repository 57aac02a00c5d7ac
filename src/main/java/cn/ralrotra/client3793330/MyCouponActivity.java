/*
 * Lists the user's coupons page by page and lets the user accept, reject or redeem them. Each load
 * runs on a new thread started here: CouponPageLoadRunnable for one page, CouponListLoadRunnable
 * for the whole list, and task classes for accept, reject and a redeemed code. Those runnables and
 * listeners read and write this screen's list, items, page numbers, handler and progress dialog
 * through the static accessors at the end. A page's arrival is drawn by refreshCouponPage, and
 * currentPage is always set before a page thread starts.
 */
package cn.ralrotra.client3793330;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.component.XListView;
import unnamed.AcceptCouponTask;
import unnamed.ApiClient;
import unnamed.CouponAdapter;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListLoadRunnable;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponReloadRunnable;
import unnamed.DismissClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.RejectCouponTask;

/**
 * The user's coupons, 20 a page (more at the end of the list); a tap opens a coupon, a coupon
 * offered to the user is accepted or rejected, and a code is redeemed for a coupon.
 */
public class MyCouponActivity extends BaseActivity
{
	/**
	 * Shows the coupon rows under a refresh row; once that header is added, ListView wraps
	 * CouponAdapter in a HeaderViewListAdapter.
	 */
	private XListView couponListView;
	private TextView emptyView;
	private TextView refreshView;
	/**
	 * The rows the adapter shows; setCouponItems can replace the whole list.
	 */
	private ArrayList couponItems = new ArrayList();
	private CouponListResponse couponResponse;
	/**
	 * The page last asked for, counting from 1; load-more raises it and loadCoupons sets it back
	 * to 1.
	 */
	private int currentPage = 1;
	private int lastPage;
	private int totalCount;
	/**
	 * Shown by redeemCoupon while a code is checked, and held here so progressDialog() can return
	 * it.
	 */
	private Dialog progressDialog;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.handler = new CouponHandler(this);
		Button redeem = new Button(this);
		redeem.setText(R.string.coupon_redeem);
		redeem.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				showRedeemDialog();
			}
		});
		setHeaderTitle(getString(R.string.coupon_title), redeem);
		this.couponListView = new XListView(this);
		// The list's refresh row (its header): a tap loads it again from the first page.
		this.refreshView = new TextView(this);
		this.refreshView.setText(R.string.refresh);
		this.refreshView.setPadding(16, 16, 16, 16);
		this.refreshView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				handler.post(new CouponReloadRunnable(MyCouponActivity.this));
			}
		});
		// The header is not selectable, so a tap on it goes only to its own click listener and
		// never reaches the item listener.
		this.couponListView.addHeaderView(this.refreshView, null, false);
		this.couponListView.setOnItemClickListener(new CouponItemClickListener(this));
		this.couponListView.setLoadMoreTask(new Runnable()
		{
			public void run()
			{
				// The page number goes up before the thread starts. From page 2 on,
				// refreshCouponPage only notifies the existing adapter instead of building a new
				// one.
				currentPage++;
				new Thread(new CouponPageLoadRunnable(MyCouponActivity.this)).start();
			}
		});
		this.emptyView = new TextView(this);
		this.emptyView.setText(R.string.is_empty);
		// Hidden at first; refreshCouponPage hides it again whenever a page arrives, and
		// emptyView() hands it to other code.
		this.emptyView.setVisibility(View.GONE);
		this.contentLayout.addView(this.couponListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.contentLayout.addView(this.emptyView);
		// The first load goes through the same reload runnable as a tap on the refresh row.
		this.handler.post(new CouponReloadRunnable(this));
	}

	/** The list from its first page. */
	public static void loadCoupons(MyCouponActivity activity)
	{
		// Setting page 1 also makes refreshCouponPage replace the adapter instead of notifying it.
		activity.currentPage = 1;
		new Thread(new CouponPageLoadRunnable(activity)).start();
	}

	/** After a coupon changed: the user's whole list at once, so there is no page to add. */
	public static void refresh(MyCouponActivity activity)
	{
		// Marking the last page and stopping the footer keeps load-more from asking for a further
		// page of a list that is fetched whole.
		activity.couponListView.isLastPage = true;
		activity.couponListView.stopLoadMore();
		new Thread(new CouponListLoadRunnable(activity)).start();
	}

	/** A page has come: the first one starts the list, a later one was added to it. */
	public static void refreshCouponPage(MyCouponActivity activity)
	{
		activity.couponListView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// Example: with currentPage 3 and an adapter already set, the HeaderViewListAdapter is
		// unwrapped to the CouponAdapter, which is only notified. With currentPage 1, or no
		// adapter yet, a new CouponAdapter is built over couponItems.
		if (activity.currentPage > 1 && activity.couponListView.getAdapter() != null)
		{
			((BaseAdapter) ((HeaderViewListAdapter) activity.couponListView.getAdapter()).getWrappedAdapter())
					.notifyDataSetChanged();
		} else
		{
			activity.couponListView.setAdapter(new CouponAdapter(activity, activity, activity.couponItems));
		}
		// Ends the footer's loading state in both cases.
		activity.couponListView.stopLoadMore();
	}

	/** An offered coupon's first button: the user takes it. */
	public static void acceptCoupon(MyCouponActivity activity, int logId)
	{
		// The offer is named by logId, and the task runs on a new thread, not on the UI thread.
		new Thread(new AcceptCouponTask(activity, logId)).start();
	}

	/** An offered coupon's second button: the user turns it down. */
	public static void rejectCoupon(MyCouponActivity activity, int logId)
	{
		new Thread(new RejectCouponTask(activity, logId)).start();
	}

	public static void redeemCoupon(MyCouponActivity activity, String code)
	{
		// The dialog is shown before the thread starts and stored, so whatever ends the draw can
		// reach it through progressDialog().
		activity.progressDialog = ApiClient.showProgress(activity, null, activity.getString(R.string.loading), true);
		new Thread(new CouponDrawRunnable(activity, code)).start();
	}

	private void showRedeemDialog()
	{
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.coupon_redeem_title);
		EditText code = new EditText(this);
		code.setHint(R.string.coupon_code_hint);
		Button ok = new Button(this);
		ok.setText(R.string.coupon_redeem);
		ok.setOnClickListener(new CouponRedeemClickListener(this, code, dialog));
		Button cancel = new Button(this);
		cancel.setText(R.string.cancel);
		cancel.setOnClickListener(new DismissDialogClickListener(this, dialog));
		dialog.setContentView(column(code, ok, cancel));
		dialog.show();
	}

	/** A code drew a coupon: its prize; OK shows the list with it. */
	public static void showDrawResult(MyCouponActivity activity, String prize)
	{
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_redeem_title);
		TextView text = new TextView(activity);
		// The prize fills the placeholder in the coupon_drawn string.
		text.setText(activity.getString(R.string.coupon_drawn, prize));
		Button ok = new Button(activity);
		ok.setText(R.string.OK);
		ok.setOnClickListener(new DismissClickListener(activity, dialog));
		dialog.setContentView(activity.column(text, ok));
		dialog.show();
	}

	/**
	 * Stacks the given views from top to bottom in argument order; both dialogs use it for their
	 * content.
	 */
	private LinearLayout column(View... views)
	{
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		for (View view : views)
		{
			column.addView(view);
		}
		return column;
	}

	/**
	 * Returns the activity itself as the Context for the runnables and adapters.
	 */
	public static Context appContext(MyCouponActivity activity)
	{
		return activity;
	}

	/**
	 * These static accessors give the screen's runnables and listeners its private state. They
	 * make no checks and return the fields themselves.
	 */
	public static Handler handler(MyCouponActivity activity)
	{
		return activity.handler;
	}

	public static XListView couponListView(MyCouponActivity activity)
	{
		return activity.couponListView;
	}

	public static View emptyView(MyCouponActivity activity)
	{
		return activity.emptyView;
	}

	public static ArrayList couponItems(MyCouponActivity activity)
	{
		return activity.couponItems;
	}

	/**
	 * Swaps in a new list. refreshCouponPage builds a new adapter over couponItems only for page 1
	 * or when no adapter is set yet.
	 */
	public static void setCouponItems(MyCouponActivity activity, ArrayList items)
	{
		activity.couponItems = items;
	}

	public static CouponListResponse getCouponResponse(MyCouponActivity activity)
	{
		return activity.couponResponse;
	}

	public static void setCouponResponse(MyCouponActivity activity, CouponListResponse response)
	{
		activity.couponResponse = response;
	}

	public static int currentPage(MyCouponActivity activity)
	{
		return activity.currentPage;
	}

	public static int lastPage(MyCouponActivity activity)
	{
		return activity.lastPage;
	}

	public static void setLastPage(MyCouponActivity activity, int page)
	{
		activity.lastPage = page;
	}

	public static void setTotalCount(MyCouponActivity activity, int count)
	{
		activity.totalCount = count;
	}

	public static Dialog progressDialog(MyCouponActivity activity)
	{
		return activity.progressDialog;
	}
}
