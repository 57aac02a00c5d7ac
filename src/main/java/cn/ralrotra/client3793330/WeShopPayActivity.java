package cn.ralrotra.client3793330;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayDismissListener;
import unnamed.DownloadClickListener;
import unnamed.OrderPayResultHandler;
import unnamed.PayCancelClickListener;
import unnamed.PayCheckClickListener;
import unnamed.PayHandler;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PaymentConfig;
import unnamed.PluginFileProvider;
import unnamed.ResponseParser;

/**
 * Pays an order (action TID=..&TIDs=..): the order's pay methods; a method fetches its pay data
 * (PayTask) and starts its payment route. When a route comes back, the server is asked whether the
 * order is paid. Cancel opens the result page unpaid. Method 5 needs a plug-in, downloaded here.
 */
public class WeShopPayActivity extends BaseActivity
{
	public ArrayList payItems = new ArrayList();
	public int fileSize;
	public int downloadedSize;
	public String downloadDir;
	private long tid;
	private String tids = "";
	private int paidResultCode;
	private PaymentConfig paymentConfig;
	private ResponseParser payParser;
	private ProgressDialog loadingDialog;
	private ProgressDialog downloadDialog;
	private boolean payLaunched;
	private boolean pluginInstalled;
	private ListView list;
	private PayHandler handler;
	private OrderPayResultHandler payResultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		for (String pair : action.actionParam.split("&"))
		{
			if (pair.startsWith("TID="))
			{
				this.tid = Long.parseLong(pair.substring(4));
			} else if (pair.startsWith("TIDs="))
			{
				this.tids = pair.substring(5);
			}
		}
		this.paidResultCode = getIntent().getIntExtra("ResultCode", 1);
		this.downloadDir = getFilesDir().getPath();
		this.handler = new PayHandler(this, getMainLooper());
		this.payResultHandler = new OrderPayResultHandler(this);
		Button cancel = new Button(this);
		cancel.setText(R.string.cancel);
		cancel.setOnClickListener(new PayCancelClickListener(this));
		setHeaderTitle(action.title, cancel);
		this.list = new ListView(this);
		this.contentLayout.addView(this.list);
		this.loadingDialog = ApiClient.showProgress(this, null, getString(R.string.loading), false);
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					showMethods(ApiClient.loadPayMethods(WeShopPayActivity.this, tid, tids));
				} catch (Exception e)
				{
					showMethods(null);
				}
			}
		}).start();
	}

	/** On the UI thread: the order's pay methods, or the reason there are none. */
	private void showMethods(final PaymentConfig config)
	{
		this.handler.post(new Runnable()
		{
			public void run()
			{
				dismissLoadingDialog();
				if (config == null || !config.status.success)
				{
					ApiClient.showAlert(WeShopPayActivity.this, getString(R.string.app_name), config == null
							? getString(R.string.dataparsingerror) : config.status.message, R.drawable.pay_error_icon);
					return;
				}
				paymentConfig = config;
				for (int i = 0; i < config.types.size(); i++)
				{
					payItems.add(new PayItem(WeShopPayActivity.this, config.names.get(i), config.types.get(i)));
				}
				list.setAdapter(new PayItemAdapter(WeShopPayActivity.this, WeShopPayActivity.this));
			}
		});
	}

	/** Back from the messenger's payment: the server is asked whether the order is paid. */
	@Override
	protected void onResume()
	{
		super.onResume();
		if (this.payLaunched)
		{
			this.payLaunched = false;
			showPayCheck();
		}
	}

	/**
	 * A route's answer: the bank control's (request 10, "pay_result") or the plug-in's (request 0).
	 * A success is only believed once the server says the order is paid; otherwise it is shown.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		String result = requestCode == 10 && data != null ? data.getStringExtra("pay_result") : null;
		if ((requestCode == 10 && "success".equalsIgnoreCase(result)) || (requestCode == 0 && resultCode == RESULT_OK))
		{
			showPayCheck();
		} else if (requestCode == 10 || requestCode == 0)
		{
			ApiClient.showAlert(this, getString(R.string.app_name), getString("fail".equalsIgnoreCase(result)
					? R.string.alpay_error_4000 : R.string.alpay_error_6001), R.drawable.pay_error_icon);
		}
	}

	private void showPayCheck()
	{
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.pay_check_message)
				.setPositiveButton(R.string.pay_check_paid, new PayCheckClickListener(this, this.paidResultCode))
				.setNegativeButton(R.string.cancel, new PayDismissListener(this)).show();
	}

	/** Method 5's plug-in is missing: offer to download it. */
	public void promptPluginInstall()
	{
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.pay_plugin_download)
				.setPositiveButton(R.string.download, new DownloadClickListener(this))
				.setNegativeButton(R.string.cancel, new PayDismissListener(this)).show();
	}

	public void dismissLoadingDialog()
	{
		if (this.loadingDialog != null && this.loadingDialog.isShowing())
		{
			this.loadingDialog.dismiss();
		}
	}

	public static void setLoadingDialog(WeShopPayActivity activity, ProgressDialog dialog)
	{
		activity.loadingDialog = dialog;
	}

	public static long getTid(WeShopPayActivity activity)
	{
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity)
	{
		return activity.tids;
	}

	public static String getToUid(WeShopPayActivity activity)
	{
		return activity.paymentConfig == null ? "" : activity.paymentConfig.toUid;
	}

	public static PaymentConfig getPaymentConfig(WeShopPayActivity activity)
	{
		return activity.paymentConfig;
	}

	/** The result code this screen gives when the order is paid (extra "ResultCode"). */
	public static int getPaidResultCode(WeShopPayActivity activity)
	{
		return activity.paidResultCode;
	}

	public static Handler getHandler(WeShopPayActivity activity)
	{
		return activity.handler;
	}

	public static OrderPayResultHandler getPayResultHandler(WeShopPayActivity activity)
	{
		return activity.payResultHandler;
	}

	public static ResponseParser getPayParser(WeShopPayActivity activity)
	{
		return activity.payParser;
	}

	public static void setPayParser(WeShopPayActivity activity, ResponseParser parser)
	{
		activity.payParser = parser;
	}

	public static void setPayLaunched(WeShopPayActivity activity, boolean launched)
	{
		activity.payLaunched = launched;
	}

	public static boolean isPluginInstalled(WeShopPayActivity activity)
	{
		return activity.pluginInstalled;
	}

	public static void setPluginInstalled(WeShopPayActivity activity, boolean installed)
	{
		activity.pluginInstalled = installed;
	}

	/** Whether the app of this package (the pay plug-in) is installed. */
	public static boolean checkPluginInstalled(WeShopPayActivity activity, Context context, String packageName)
	{
		try
		{
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity activity)
	{
		return activity.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog)
	{
		activity.downloadDialog = dialog;
	}

	/** The download's progress (0 start, 1 a part, 2 done) to the UI thread (PayHandler). */
	public static void sendDownloadMessage(WeShopPayActivity activity, int what)
	{
		activity.handler.sendEmptyMessage(what);
	}

	/** Hands the downloaded plug-in to the system's installer. */
	public static void installApk(WeShopPayActivity activity, String path)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(PluginFileProvider.getUri(new File(path)),
				"application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
	}
}
