/*
 * Lays out a progress bar, name, count and status lines, a join button, the content and a column
 * of action buttons, with a refresh button in the header, then loads once. refresh fetches the
 * membership on a new thread and posts show, then a PersonalCenterHider, to the main thread. show
 * fills the views and rebuilds the action buttons. Join runs a PersonalCenterLoader on a new
 * thread, and the header button posts a PersonalCenterRefresher; the static getters give code
 * outside the class the views and state.
 */
package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.MemberInfo;
import unnamed.ActionLauncher;
import unnamed.PersonalCenterHider;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefresher;

/**
 * The personal center (type 283): the user's membership of the card the action's param names, with
 * the member count and the user's status. The member action joins the card; the card's actions
 * (its message history) open below its content.
 */
public class WeShopPersonalCenterView extends LinearLayout
{
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Set only by a successful show, so it holds the last good membership, or null before one
	 * arrives.
	 */
	private MemberInfo memberInfo;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private View progressView;
	private TextView nameView;
	private TextView countView;
	private TextView statusView;
	private TextView contentView;
	private LinearLayout actionsLayout;

	public WeShopPersonalCenterView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		this.activity = activity;
		this.action = action;
		setPadding(16, 16, 16, 16);
		this.progressView = new ProgressBar(activity);
		addView(this.progressView);
		this.nameView = text();
		this.nameView.setTextSize(18);
		this.countView = text();
		this.statusView = text();
		Button join = new Button(activity);
		join.setText(R.string.member_join);
		join.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				new Thread(new PersonalCenterLoader(WeShopPersonalCenterView.this)).start();
			}
		});
		addView(join);
		this.contentView = text();
		this.actionsLayout = new LinearLayout(activity);
		this.actionsLayout.setOrientation(VERTICAL);
		addView(this.actionsLayout);
		Button refresh = new Button(activity);
		refresh.setText(R.string.member_refresh);
		refresh.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Posted, so the refresher runs on the main thread on a later turn of the loop
				// rather than inside the click.
				uiHandler.post(new PersonalCenterRefresher(WeShopPersonalCenterView.this));
			}
		});
		activity.setHeaderTitle(action.title, refresh);
		// Runs last, once every view that show writes to exists.
		refresh(this);
	}

	private TextView text()
	{
		TextView view = new TextView(this.activity);
		view.setPadding(0, 8, 0, 8);
		addView(view);
		return view;
	}

	/** Loads the membership, then shows it and hides the progress. */
	public static void refresh(final WeShopPersonalCenterView v)
	{
		// Shown before the thread starts; callers must be on the main thread, since this touches a
		// view.
		v.progressView.setVisibility(View.VISIBLE);
		new Thread()
		{
			public void run()
			{
				try
				{
					final MemberInfo info = ApiClient.loadMemberInfo(v.activity, v.action);
					v.uiHandler.post(new Runnable()
					{
						public void run()
						{
							show(v, info);
						}
					});
				} catch (Exception e)
				{
					ApiClient.logError("PersonalCenter", "load", e);
				}
				// Posted after the try, so it is queued whether the load succeeded or threw; on
				// success it follows show in post order.
				v.uiHandler.post(new PersonalCenterHider(v));
			}
		}.start();
	}

	private static void show(final WeShopPersonalCenterView v, MemberInfo info)
	{
		if (!info.status.success)
		{
			// On failure the views and memberInfo keep their earlier values.
			ActionLauncher.showError(v.activity, info.status.message, info.status);
			return;
		}
		v.memberInfo = info;
		v.nameView.setText(info.params.name);
		v.countView.setText(v.activity.getString(R.string.member_count_label) + " " + info.count);
		// updated chooses between the joined and not-joined status texts.
		v.statusView.setText(info.updated ? R.string.member_status_joined : R.string.member_status_not_joined);
		v.contentView.setText(Html.fromHtml(info.content));
		// Cleared first, so each refresh replaces the buttons rather than adding to them.
		v.actionsLayout.removeAllViews();
		for (Object each : info.actions)
		{
			// A final local for each pass of the loop, so each button launches its own action.
			final ActionItem action = (ActionItem) each;
			Button button = new Button(v.activity);
			button.setText(action.title);
			button.setOnClickListener(new OnClickListener()
			{
				public void onClick(View view)
				{
					ActionLauncher.launch(v.activity, action, null);
				}
			});
			v.actionsLayout.addView(button);
		}
	}

	public static Activity getHostActivity(WeShopPersonalCenterView v)
	{
		return v.activity;
	}

	public static MemberInfo getMemberInfo(WeShopPersonalCenterView v)
	{
		return v.memberInfo;
	}

	public static Handler getUiHandler(WeShopPersonalCenterView v)
	{
		return v.uiHandler;
	}

	public static TextView getCountView(WeShopPersonalCenterView v)
	{
		return v.countView;
	}

	public static TextView getStatusView(WeShopPersonalCenterView v)
	{
		return v.statusView;
	}

	public static View getProgressView(WeShopPersonalCenterView v)
	{
		return v.progressView;
	}
}
