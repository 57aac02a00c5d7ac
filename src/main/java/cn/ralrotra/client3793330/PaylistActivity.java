package cn.ralrotra.client3793330;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayFinishDialogListener;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;
import unnamed.ResponseParser;

/**
 * Pays what an action names (its ActionID and SourceID) by wallet or bank card: a method fetches
 * the pay instruction (PayGet, PayAsyncTask) and starts its payment route; its answer is shown.
 */
public class PaylistActivity extends BaseActivity
{
	public ArrayList payItems = new ArrayList();
	/** The action being paid. */
	public ActionItem payAction;
	public final ResultInfo resultInfo = new ResultInfo();
	private ResponseParser response;
	private ProgressDialog loadingDialog;
	private Handler payResultHandler;

	/** The result this screen gives its opener once paid (extra "ResultCode"). */
	public static final class ResultInfo
	{
		public int code;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.payAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		this.resultInfo.code = getIntent().getIntExtra("ResultCode", RESULT_OK);
		this.payResultHandler = new PayResultHandler(this);
		setHeaderTitle(this.payAction.title, null);
		this.payItems.add(new PaylistItem(this, getString(R.string.pay_type_1), 1));
		this.payItems.add(new PaylistItem(this, getString(R.string.pay_type_2), 2));
		ListView list = new ListView(this);
		list.setAdapter(new PaylistAdapter(this, this));
		this.contentLayout.addView(list);
	}

	/** The bank control's answer (request 10, "pay_result"): paid ends the screen, else it is shown. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 10)
		{
			return;
		}
		String result = data == null ? null : data.getStringExtra("pay_result");
		if ("success".equalsIgnoreCase(result))
		{
			new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.pay_paid)
					.setPositiveButton(R.string.OK, new PayFinishDialogListener(this)).setCancelable(false).show();
		} else
		{
			ApiClient.showAlert(this, getString(R.string.app_name), getString("fail".equalsIgnoreCase(result)
					? R.string.alpay_error_4000 : R.string.alpay_error_6001), R.drawable.pay_error_icon);
		}
	}

	public void dismissProgress()
	{
		if (this.loadingDialog != null && this.loadingDialog.isShowing())
		{
			this.loadingDialog.dismiss();
		}
	}

	public static void setLoadingDialog(PaylistActivity activity, ProgressDialog dialog)
	{
		activity.loadingDialog = dialog;
	}

	public static ResponseParser getResponse(PaylistActivity activity)
	{
		return activity.response;
	}

	public static void setResponse(PaylistActivity activity, ResponseParser response)
	{
		activity.response = response;
	}

	public static Handler getPayResultHandler(PaylistActivity activity)
	{
		return activity.payResultHandler;
	}
}
