package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3793330.MapCardActivity;

final class DialClickListener
  implements View.OnClickListener
{
  private MapCardRunnable task;

  DialClickListener(MapCardRunnable paramMapCardRunnable)
  {
    this.task = paramMapCardRunnable;
  }

  public final void onClick(View paramView)
  {
    Uri localUri = Uri.parse("tel:" + MapCardActivity.getCard(this.task.activity).phone);
    Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
    this.task.activity.startActivity(localIntent);
  }
}
