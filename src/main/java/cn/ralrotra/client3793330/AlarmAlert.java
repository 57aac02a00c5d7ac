/*
 * Shows a pushed message in a dialog with confirm and cancel buttons, and runs an analytics
 * session while the activity is in the foreground. The push fields come from intent extras under
 * the same keys that BootReceiver puts on its notification intent. The sdk_analytics string picks
 * the session API: "1" uses NdAnalytics, "2" uses ApiClient, and any other value records nothing.
 */
package cn.ralrotra.client3793330;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmConfirmListener;
import unnamed.AlarmDismissListener;
import unnamed.ApiClient;
import unnamed.PushInfo;

public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);

		//获取推送消息
		Bundle bundle = getIntent().getExtras();
		PushInfo pushInfo = new PushInfo();
		// Keys that are absent read as 0 (or null for NewContent), so a message with no NewContent
		// shows a dialog with no body text.
		pushInfo.scId = bundle.getInt("SCID");
		pushInfo.softId = bundle.getInt("SoftID");
		pushInfo.newLastId = bundle.getLong("NewLastID");
		pushInfo.newContent = bundle.getString("NewContent");
		pushInfo.zhuiType = bundle.getInt("ZhuiType");
		pushInfo.zhuiId = bundle.getInt("ZhuiID");
		
		ApiClient.log("ZhuiDebug", "Alam:PushType:0:PushID0");
		
	    new AlertDialog.Builder(this)
		    .setIcon(R.drawable.icon)
		    .setTitle(R.string.app_name_alert)
		    .setMessage(pushInfo.newContent)
		    .setPositiveButton(R.string.confirm, new AlarmConfirmListener(this, pushInfo))
		    .setNegativeButton(R.string.cancel, new AlarmDismissListener(this))
		    .show();
	}
	
	//统计相关
	@Override
	protected void onResume() {	
		super.onResume();
		if (getString(R.string.sdk_analytics).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.sdk_analytics).equals("2")) {
			ApiClient.startSession(this);
		}
	}
	
	//统计相关
	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.sdk_analytics).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.sdk_analytics).equals("2")) {
			ApiClient.stopSession(this);
		}
	}
}
