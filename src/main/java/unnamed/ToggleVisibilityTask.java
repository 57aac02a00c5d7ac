package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.main;

/**
 * Keeps the two views in opposite states. Only the exact, case-sensitive string "hide" hides the
 * first; a null value throws.
 */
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
			activity.findViewById(2131362066).setVisibility(View.GONE);
			activity.findViewById(2131362068).setVisibility(View.VISIBLE);
		} else
		{
			activity.findViewById(2131362066).setVisibility(View.VISIBLE);
			activity.findViewById(2131362068).setVisibility(View.GONE);
		}
	}
}
