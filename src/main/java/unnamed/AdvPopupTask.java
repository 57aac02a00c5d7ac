/*
 * Runs off the UI thread and orders the startup popup and the first page load, using two latches
 * and the gap's handler. It stores a PrefsStore over the private "login" preferences and shows the
 * popup when the last show time plus intervalMinutes is already past. It then waits on the loaded
 * latch; after a shown popup it schedules the close and records the current time. Finally it posts
 * content setup, waits on the closed latch and posts loading of the start URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3793330.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupTask implements Runnable {
	final PhoneGap gap;

	public AdvPopupTask(PhoneGap gap) {
		this.gap = gap;
	}

	public final void run() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		SharedPreferences prefs = this.gap
				.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefs(this.gap, new PrefsStore(prefs));
		try {
			if (this.gap.advConfig != null) {
				Date nextShow = dateFormat.parse(PhoneGap.getPrefs(
						this.gap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// The interval is turned into milliseconds; for example, 30 minutes adds 1,800,000
				// ms to the stored time.
				nextShow.setTime(nextShow.getTime()
						+ 1000 * 60 * this.gap.advConfig.intervalMinutes);
				if (nextShow.before(now))
					this.gap.handler.post(new AdvPopupShower(this));
				else
					PhoneGap.getAdvLoadedLatch().countDown();
			}else{
				// With no config nothing will load, so the latch is released here; otherwise the
				// await below would block.
				PhoneGap.getAdvLoadedLatch().countDown();
			}
				PhoneGap.getAdvLoadedLatch().await();
				if (PhoneGap.isAdvShown(this.gap)) {
					this.gap.handler.post(new AdvDelayRunnable(this));
					// Only a shown popup updates LastAdvPopupDate, so the interval counts from the
					// last real show.
					PhoneGap.getPrefs(this.gap).putString("LastAdvPopupDate",
							dateFormat.format(now));
				} else {
					// No popup is showing, so the closed latch is released now and the await below
					// passes at once.
					PhoneGap.getAdvClosedLatch().countDown();
				}
				this.gap.handler.post(new AdvFinishRunnable(this));
				// Waits until the popup is closed by touch or by the fade runnable, or until the
				// release above, before loading the page.
				PhoneGap.getAdvClosedLatch().await();
				this.gap.handler.post(new StartUrlRunnable(this));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
