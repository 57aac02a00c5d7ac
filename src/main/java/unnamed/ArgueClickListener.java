/*
 * On click, shows the activity's progress dialog and then starts ArgueSubmitTask on a new thread,
 * so the network submit runs off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.WeShopArgueActivity;

public final class ArgueClickListener
    implements android.view.View.OnClickListener
{
    final WeShopArgueActivity activity;

    public ArgueClickListener(WeShopArgueActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        WeShopArgueActivity.getProgressDialog(activity).show();
        (new Thread(new ArgueSubmitTask(this))).start();
    }
}
