package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3793330.view.ActionView;

public final class IgnoreEditorListenerThree implements TextView.OnEditorActionListener {

	public IgnoreEditorListenerThree(ActionView view)
	{
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Returning false passes the editor action on to its default handling.
		return false;
	}
}
