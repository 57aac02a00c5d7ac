package cn.ralrotra.client3793330;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options screen ("more"): local settings, the account, the update check, the shop log-out,
 * home, about and exit. With "HideAccount" the account row is left out and the icons after it
 * shift up one.
 */
public class OptionListActivity extends BaseActivity
{
	public ListView optionList;
	public boolean shiftMenuIcons;
	public boolean fromUserInfo;
	public Handler handler = new Handler();
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		this.fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		this.progressDialog = LoadingDialog.create(this);
		setHeaderTitle(getString(R.string.menu_label_more), null);
		contentLayout.removeAllViews();
		contentLayout.addView(new OptionListLayout(this, this));
	}

	/** The rows; an option's type picks its listener in OptionListAdapter. */
	public static void initOptions(OptionListActivity activity)
	{
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 1));
		if (!activity.shiftMenuIcons)
		{
			items.add(new OptionItem(activity, activity.getString(R.string.manage_account_title), 2));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_check_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.menu_label_home), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 6));
		items.add(new OptionItem(activity, activity.getString(R.string.exit), 7));
		activity.optionList.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static LoadingDialog progressDialog(OptionListActivity activity)
	{
		return activity.progressDialog;
	}
}
