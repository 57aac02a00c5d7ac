package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.WeShopArgueActivity;

public final class FinishClickListener2
    implements android.view.View.OnClickListener
{
	private WeShopArgueActivity activity;

    public FinishClickListener2(WeShopArgueActivity activity)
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
