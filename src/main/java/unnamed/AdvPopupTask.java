package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3793330.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupTask implements Runnable {
	final PhoneGap gap;

	public AdvPopupTask(PhoneGap paramPhoneGap) {
		this.gap = paramPhoneGap;
	}

	public final void run() {
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date localDate = new Date();
		SharedPreferences localSharedPreferences = this.gap
				.getSharedPreferences("login", 0);
		PhoneGap.setPrefs(this.gap, new PrefsStore(localSharedPreferences));
		try {
			if (this.gap.advConfig != null) {
				Date localDate1 = localSimpleDateFormat.parse(PhoneGap.getPrefs(
						this.gap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				localDate1.setTime(localDate1.getTime()
						+ 1000 * 60 * this.gap.advConfig.intervalMinutes);
				if (localDate1.before(localDate))
					this.gap.handler.post(new AdvPopupShower(this));
				else
					PhoneGap.getAdvLoadedLatch().countDown();
			}else{
				PhoneGap.getAdvLoadedLatch().countDown();
			}
				PhoneGap.getAdvLoadedLatch().await();
				if (PhoneGap.isAdvShown(this.gap)) {
					this.gap.handler.post(new AdvDelayRunnable(this));
					PhoneGap.getPrefs(this.gap).putString("LastAdvPopupDate",
							localSimpleDateFormat.format(localDate));
				} else {
					PhoneGap.getAdvClosedLatch().countDown();
				}
				this.gap.handler.post(new AdvFinishRunnable(this));
				PhoneGap.getAdvClosedLatch().await();
				this.gap.handler.post(new StartUrlRunnable(this));
			
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
