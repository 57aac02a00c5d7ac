/*
 * Click listener bound to one argue activity at construction; any view's click ends that activity,
 * without checking which view was tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.WeShopArgueActivity;

public final class ArgueCancelClickListener
    implements android.view.View.OnClickListener
{
	private WeShopArgueActivity activity;

    public ArgueCancelClickListener(WeShopArgueActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Closes the argue screen without submitting anything.
     */
    public final void onClick(View view)
    {
        activity.finish();
    }
}
