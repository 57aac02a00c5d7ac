package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client3793330.CheckAlarmReceiver;
import cn.ralrotra.client3793330.R;

/**
 * One tick of the poll: asks the server for the items newer than the last one seen and hands
 * each on as the app's push broadcast, which posts its notification; then remembers the newest.
 */
public final class CheckNewTask extends Thread
{
	private CheckAlarmReceiver receiver;
	private Context context;

	public CheckNewTask(CheckAlarmReceiver receiver, Context context)
	{
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public final void run()
	{
		SharedPreferences prefs = this.context.getSharedPreferences("cn.ralrotra.client3793330_preferences",
				Context.MODE_PRIVATE);
		long lastId = prefs.getLong("NewLastID", 0);
		try
		{
			String url = AppConfig.getServerUrl(this.context, "") + "/push/CheckNew." + AppConfig.pageExtension
					+ "?LastID=" + lastId + AppConfig.getCommonParams(this.context);
			for (JsonNode item : HttpClient.fetch(this.context, url, 0, false, false).getList("Items"))
			{
				Intent push = new Intent("android.cn.zhui.push" + this.context.getString(R.string.app_id));
				push.setPackage(this.context.getPackageName());
				push.putExtra("SCID", item.getInt("SCID"));
				push.putExtra("SoftID", item.getInt("SoftID"));
				push.putExtra("NewLastID", item.getLong("NewLastID"));
				push.putExtra("NewContent", item.getString("NewContent"));
				push.putExtra("ZhuiType", item.getInt("ZhuiType"));
				push.putExtra("ZhuiID", item.getInt("ZhuiID"));
				this.context.sendBroadcast(push);
				lastId = Math.max(lastId, item.getLong("NewLastID"));
			}
			prefs.edit().putLong("NewLastID", lastId).commit();
		} catch (Exception e)
		{
			ApiClient.logError("CheckNewService", "CheckNewTask", e);
		}
	}
}
