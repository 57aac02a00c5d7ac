/*
 * Builds the dispute form in code: a message field of at least four lines, then send and cancel
 * buttons, stacked vertically. The listeners do the work, and they reach the order, the typed
 * message and the progress dialog through the static getters.
 */
package cn.ralrotra.client3793330;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueClickListener;
import unnamed.ArgueCancelClickListener;

/**
 * A dispute on an order (type 295; the order in the action's param): the user writes a message
 * to the shop and sends it. Sent, the screen answers 60235 so the order loads again.
 */
public class WeShopArgueActivity extends BaseActivity
{
	private ActionItem order;
	private EditText messageInput;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The order is read first because its title heads the screen.
		this.order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setHeaderTitle(this.order.title, null);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(16, 16, 16, 16);
		this.messageInput = new EditText(this);
		this.messageInput.setHint(R.string.argue_hint);
		this.messageInput.setMinLines(4);
		layout.addView(this.messageInput);
		Button send = new Button(this);
		send.setText(R.string.argue_send);
		// The listener gets the activity, and through its getters the order and the typed message.
		send.setOnClickListener(new ArgueClickListener(this));
		layout.addView(send);
		Button cancel = new Button(this);
		cancel.setText(R.string.cancel);
		cancel.setOnClickListener(new ArgueCancelClickListener(this));
		layout.addView(cancel);
		this.contentLayout.addView(layout);
		// Made here but not shown. It cannot be cancelled, so once shown it stays until code
		// dismisses it.
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage(getString(R.string.loading));
		this.progressDialog.setCancelable(false);
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity)
	{
		return activity.progressDialog;
	}

	public static ActionItem getOrder(WeShopArgueActivity activity)
	{
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity)
	{
		return activity.messageInput;
	}
}
