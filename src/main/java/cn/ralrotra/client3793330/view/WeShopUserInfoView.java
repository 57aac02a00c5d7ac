/*
 * Builds a vertical account page in code: a square picture, three text lines, a row of four filter
 * buttons, and a row holding options and refresh. It then slides the page in from the right. The
 * click listeners and the slide task are given this view and reach its state only through the
 * static accessors below. So showUserInfo must run before any of them, because activity and
 * userInfo are null until it does. The view also receives its screen's activity results.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActivityResultListener;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.UserInfoSlideTask;
import unnamed.UserInfoOptionsClickListener;
import unnamed.UserInfoRefreshClickListener;
import unnamed.UserInfoResult;

/**
 * The shop's user info page: the user's picture, name, level and points, the order filters
 * (FilterType 3, 4, 5 and 8), the options and a refresh.
 */
public class WeShopUserInfoView extends LinearLayout implements ActivityResultListener
{
	private BaseActivity activity;
	private UserInfoResult userInfo;
	private int actionType;

	public WeShopUserInfoView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the user's data; plusParams are the caller's extra parameters. */
	public void showUserInfo(BaseActivity activity, UserInfoResult userInfo, String plusParams)
	{
		this.activity = activity;
		this.userInfo = userInfo;
		activity.setHeaderTitle(activity.getString(R.string.account_info), null);
		ImageView picture = new ImageView(activity);
		// A square a quarter of the screen wide: on a 1080-pixel screen, 270 by 270.
		addView(picture, new LayoutParams(activity.screenWidth / 4, activity.screenWidth / 4));
		activity.imageLoader.loadImage(activity, userInfo.imageUrl, picture, activity.placeholder, 0, 0, "", 0);
		addText(userInfo.userName);
		addText(activity.getString(R.string.user_level) + "：" + userInfo.level);
		addText(activity.getString(R.string.user_points) + "：" + userInfo.points);
		LinearLayout filters = new LinearLayout(activity);
		addButton(filters, R.string.filter_type3, new FilterType3ClickListener(this));
		addButton(filters, R.string.filter_type4, new FilterType4ClickListener(this));
		addButton(filters, R.string.filter_type5, new FilterType5ClickListener(this));
		addButton(filters, R.string.filter_type8, new FilterType8ClickListener(this));
		addView(filters);
		LinearLayout tools = new LinearLayout(activity);
		addButton(tools, R.string.menu_label_more, new UserInfoOptionsClickListener(this));
		addButton(tools, R.string.refresh, new UserInfoRefreshClickListener(this));
		addView(tools);
		// The page slides into place from the right.
		setTranslationX(activity.screenWidth);
		// setTranslationX above puts the page one full screen width to the right of its place. The
		// task is given that width and -20, and offsetBy shifts the translation by such a step;
		// for example, -20 moves the page 20 pixels further left.
		new UserInfoSlideTask(this).execute((Object[]) new Integer[] { activity.screenWidth, -20 });
	}

	private void addText(String text)
	{
		TextView view = new TextView(getContext());
		view.setText(text);
		addView(view);
	}

	private void addButton(LinearLayout row, int label, View.OnClickListener listener)
	{
		Button button = new Button(getContext());
		button.setText(label);
		button.setOnClickListener(listener);
		// Width 0 with weight 1 splits each row equally among its buttons: the four filters get a
		// quarter of the row each, and options and refresh get half each.
		row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	/** A log-out from the options (result 10099) reloads the page. */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only this request and result pair acts. The refresh listener runs on this view before
		// the host screen is finished.
		if (requestCode == 60234 && resultCode == 10099)
		{
			new UserInfoRefreshClickListener(this).onClick(this);
			this.activity.finish();
		}
	}

	public static Activity getActivity(WeShopUserInfoView view)
	{
		return view.activity;
	}

	public static String getHideAccount(WeShopUserInfoView view)
	{
		return view.userInfo.hideAccount;
	}

	public static void setActionType(WeShopUserInfoView view, int actionType)
	{
		view.actionType = actionType;
	}

	public static void offsetBy(WeShopUserInfoView view, int offset)
	{
		view.setTranslationX(view.getTranslationX() + offset);
	}
}
