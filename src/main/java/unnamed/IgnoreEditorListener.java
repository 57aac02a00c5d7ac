/*
 * Returns false for every editor action, so the action is not consumed and the TextView's default
 * handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3793330.view.ActionView;

public final class IgnoreEditorListener implements TextView.OnEditorActionListener {

	public IgnoreEditorListener(ActionView view)
	{
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		return false;
	}
}
