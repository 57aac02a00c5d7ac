/*
 * Opens the phone dialer prefilled with the phone number of the card shown in the task's
 * MapCardActivity. ACTION_DIAL only fills in the number; the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3793330.MapCardActivity;

final class DialClickListener
  implements View.OnClickListener
{
  private MapCardRunnable task;

  DialClickListener(MapCardRunnable runnable)
  {
    this.task = runnable;
  }

  public final void onClick(View v)
  {
    Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.task.activity).phone);
    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
    this.task.activity.startActivity(intent);
  }
}
