package unnamed;

import android.os.Handler;

import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.R;

/**
 * Checks for an update off the main thread and hands the result to the activity's handler, since
 * UI work must run on the main thread.
 */
final class CheckUpdateRunnable
  implements Runnable
{
  final CheckUpdateOptionClickListener owner;

  CheckUpdateRunnable(CheckUpdateOptionClickListener paramCheckUpdateOwner)
  {
    this.owner = paramCheckUpdateOwner;
  }

  public final void run()
  {
    try
    {
      OptionListActivity localOptionListActivity = this.owner.adapter.activity;
      String str1 = AppConfig.getServerUrl(localOptionListActivity, "") + "/utility/Update." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(localOptionListActivity);
      UpdateResponse localUpdateResponse = new UpdateResponse(HttpClient.fetch(localOptionListActivity, str1, 0, true, true));
      if (localUpdateResponse.status.success)
      {
        // Builds three lines, each "label：value" with a full-width colon: fixed text, then
        // version, then release notes.
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(this.owner.adapter.activity.getString(R.string.current_version_label))).append("：").append(this.owner.adapter.activity.getString(R.string.app_version)).append("\n").append(this.owner.adapter.activity.getString(R.string.latest_version_label)).append("：").append(localUpdateResponse.version).append("\n").append(this.owner.adapter.activity.getString(R.string.release_notes_label)).append("：").append(localUpdateResponse.releaseNotes);
        String str3 = localStringBuilder.toString();
        String str4 = localUpdateResponse.downloadUrl;
        Handler localHandler2 = this.owner.adapter.activity.handler;
        UpdateInfoRunnable localUpdateInfoRunnable = new UpdateInfoRunnable(this, str3, str4);
        localHandler2.post(localUpdateInfoRunnable);
        return;
      }
      // A non-success status posts the failure runnable with the parsed response.
      Handler localHandler1 = this.owner.adapter.activity.handler;
      UpdateFailRunnable localUpdateFailRunnable = new UpdateFailRunnable(this, localUpdateResponse);
      localHandler1.post(localUpdateFailRunnable);
      return;
    }
    catch (Exception localException)
    {
      // Any exception posts the error runnable instead, so one of three runnables is posted.
      Handler localHandler = this.owner.adapter.activity.handler;
      UpdateErrorRunnable localUpdateErrorRunnable = new UpdateErrorRunnable(this, localException);
      localHandler.post(localUpdateErrorRunnable);
    }
  }
}
