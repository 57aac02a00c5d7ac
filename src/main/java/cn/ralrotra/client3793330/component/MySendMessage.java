/*
 * A horizontal message box built in code: an EditText that takes the spare width and a send button
 * whose clicks go to SendClickListener. That listener reaches the text, the keyboard manager and
 * the send listener through the static getters. A send does nothing for the caller until
 * setSendListener has been called.
 */
package cn.ralrotra.client3793330.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.R;
import unnamed.SendClickListener;

/** A message box: the text and its send button, which tells the send listener and hides the keyboard. */
public class MySendMessage extends LinearLayout
{
	/** Told when the user sends the box's text. */
	public interface SendListener
	{
		void onSend();
	}

	private final EditText inputView;
	private final InputMethodManager inputManager;
	private SendListener sendListener;

	public MySendMessage(Context context)
	{
		super(context);
		// The input method manager is fetched once, from the constructing context, and is used
		// later to hide the keyboard.
		this.inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.inputView = new EditText(context);
		this.inputView.setId(R.id.send_message_input);
		this.inputView.setHint(R.string.comment_hint);
		this.inputView.setBackgroundResource(R.drawable.comment_edit_bg);
		// A width of 0 with weight 1 makes the input fill whatever space the button leaves.
		addView(this.inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(new SendClickListener(this));
		addView(send);
	}

	public void setSendListener(SendListener listener)
	{
		this.sendListener = listener;
	}

	public static SendListener getSendListener(MySendMessage box)
	{
		return box.sendListener;
	}

	public static InputMethodManager getInputManager(MySendMessage box)
	{
		return box.inputManager;
	}

	public static EditText getInputView(MySendMessage box)
	{
		return box.inputView;
	}
}
