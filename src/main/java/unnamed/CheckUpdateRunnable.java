/*
 * Checks the server for a newer app version off the UI thread and reports back through the option
 * activity's handler. It builds the update URL from the server address and shared query
 * parameters, parses the reply as an UpdateResponse, and posts one of three runnables: version
 * info with the download link, a failure carrying the response, or an error carrying the caught
 * exception.
 */
package unnamed;

import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.R;

final class CheckUpdateRunnable
  implements Runnable
{
  final CheckUpdateOptionClickListener owner;

  CheckUpdateRunnable(CheckUpdateOptionClickListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    try
    {
      OptionListActivity activity = this.owner.adapter.activity;
      String url = AppConfig.getServerUrl(activity, "") + "/utility/Update." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
      UpdateResponse response = new UpdateResponse(HttpClient.fetch(activity, url, 0, true, true));
      if (response.status.success)
      {
        // The text has three lines, each a label, a full-width colon and a value: the current
        // version from resources, then the latest version and release notes from the reply.
        StringBuilder text = new StringBuilder(this.owner.adapter.activity.getString(R.string.current_version_label)).append("：").append(this.owner.adapter.activity.getString(R.string.app_version)).append("\n").append(this.owner.adapter.activity.getString(R.string.latest_version_label)).append("：").append(response.version).append("\n").append(this.owner.adapter.activity.getString(R.string.release_notes_label)).append("：").append(response.releaseNotes);
        this.owner.adapter.activity.handler.post(new UpdateInfoRunnable(this, text.toString(), response.downloadUrl));
        return;
      }
      this.owner.adapter.activity.handler.post(new UpdateFailRunnable(this, response));
      return;
    }
    catch (Exception e)
    {
      this.owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
    }
  }
}
