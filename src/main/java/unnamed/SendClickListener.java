/*
 * On tap, calls the MySendMessage send listener and then hides the soft keyboard for the input
 * view. With no listener set, nothing happens and the keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {
	private MySendMessage message;
	public SendClickListener(MySendMessage message)
	{
		this.message = message;
	}

	@Override
	public final void onClick(View v) 
	{
		if (MySendMessage.getSendListener(this.message) != null)
		{
			MySendMessage.getSendListener(this.message).onSend();
			MySendMessage.getInputManager(this.message).hideSoftInputFromWindow(MySendMessage.getInputView(this.message).getWindowToken(), 0);
		
		}
	}

}
