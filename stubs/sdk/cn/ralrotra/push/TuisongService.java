package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewTask;

/**
 * Stand-in for the push SDK's socket push service, which can't be had here. Instead of holding a
 * socket to the push server it takes the app's push messages from the app's server (its new-items
 * check) once a minute, each sent on as the app's push broadcast ("android.cn.zhui.push" + app_id);
 * when it stops it broadcasts "cn.ralrotra.push.destroy", as the SDK's service does.
 */
public class TuisongService extends Service
{
	private volatile boolean running;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		this.running = true;
		Thread thread = new Thread()
		{
			public void run()
			{
				while (running)
				{
					new CheckNewTask(null, TuisongService.this).run();
					try
					{
						Thread.sleep(60000L);
					} catch (InterruptedException e)
					{
						return;
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	public void onDestroy()
	{
		this.running = false;
		sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
		super.onDestroy();
	}
}
