/*
 * Switches the main screen between the loading view and the alternate view. A value whose string
 * form is "hide" shows the alternate view, and any other value shows the loading view instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.main;

public final class ToggleVisibilityTask implements
		Runnable
{

	
	private Object value;
	private main activity;

	public ToggleVisibilityTask(main activity, Object value)
	{
		this.activity = activity;
		this.value = value;
	}

	@Override
	public final void run()
	{
		if ("hide".equals(value.toString()))
		{
			activity.findViewById(R.id.main_loading).setVisibility(View.GONE);
			activity.findViewById(R.id.main_alt_view).setVisibility(View.VISIBLE);
		} else
		{
			activity.findViewById(R.id.main_loading).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.main_alt_view).setVisibility(View.GONE);
		}
	}
}
