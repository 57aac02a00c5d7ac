/*
 * Sets the header title, then hands this list to a HistoryLoader; its rows are filled in later by
 * showMessages from a loaded MessageListResult. The static getters give code outside the class the
 * activity, the action and a main-thread handler, so results can be posted back to the UI thread.
 */
package cn.ralrotra.client3793330.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.HistoryLoader;
import unnamed.MessageListResult;
import unnamed.ActionLauncher;

/** The message history (type 284) of the member card the action's param names: each message's title, time and text. */
public class WeShopMessageHistroyListView extends ListView
{
	private BaseActivity activity;
	private ActionItem action;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	public WeShopMessageHistroyListView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem action)
	{
		// Both fields are set before the loader starts, since the loader is given this view and
		// can read them through the getters.
		this.activity = activity;
		this.action = action;
		activity.setHeaderTitle(action.title, null);
		new HistoryLoader(this).loadHistory();
	}

	public static void showMessages(WeShopMessageHistroyListView view, MessageListResult result)
	{
		// On failure the error is shown and any rows already set stay.
		if (!result.status.success)
		{
			ActionLauncher.showError(view.activity, result.status.message, result.status);
			return;
		}
		ArrayList<String> rows = new ArrayList<String>();
		for (Object each : result.messages)
		{
			MessageListResult.Message message = (MessageListResult.Message) each;
			// One row per message: the title, two spaces, the time, a line break, then the text.
			rows.add(message.title + "  " + message.time + "\n" + message.text);
		}
		view.setAdapter(new ArrayAdapter<String>(view.activity, R.layout.message_item, R.id.message_text, rows));
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view)
	{
		return view.activity;
	}

	public static ActionItem getAction(WeShopMessageHistroyListView view)
	{
		return view.action;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view)
	{
		return view.uiHandler;
	}
}
