/*
 * Connects a form button built by LayoutBuilder to ActionView.runButtonAction, passing the clicked
 * view's context, the button's own action and the form's full field list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.ActionView;

import java.util.ArrayList;

final class ButtonClickListener implements View.OnClickListener {
	private LayoutBuilder builder;
	private ActionItem item;
	private ArrayList<SourceItem> items;
	
	ButtonClickListener(LayoutBuilder builder, ActionItem item, ArrayList<SourceItem> items) {
		this.builder = builder;
		this.item = item;
		this.items = items;
	}
	
	@Override
	public final void onClick(View v) 
	{
		ActionView.runButtonAction(this.builder.view, v.getContext(), this.item, this.items);
	}
}
