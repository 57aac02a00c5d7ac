package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3793330.view.ActionView;

public final class IgnoreEditorListenerTwo implements TextView.OnEditorActionListener {

	public IgnoreEditorListenerTwo(ActionView view)
	{
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Returning false leaves the editor action to default handling.
		return false;
	}
}
