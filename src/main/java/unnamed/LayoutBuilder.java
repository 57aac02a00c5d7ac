/*
 * Builds an ActionView's content once its ActionList has loaded. Type 0 gets one view per field,
 * followed by a row with one button per action in the list's buttons. Any other type goes to
 * buildCustomView. Afterwards it sets the header title, marks the view as loaded and delivers any
 * activity result that ActivityResultHandler held back while loading.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ActionView;

import java.util.ArrayList;

public final class LayoutBuilder implements Runnable {
	final ActionView view;

	public LayoutBuilder(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void run() 
	{
		if(ActionView.getActionList(this.view).type == 0)
		{
			int count = ActionView.getActionList(view).fields.size();
			for(int i = 0; i < count; ++i)
			{
				try 
				{
					// A field that throws while being added is skipped silently, so the remaining
					// fields are still added.
					ActionView.addFieldView(this.view, ActionView.getContainer(this.view), (SourceItem) ActionView.getActionList(view).fields.get(i), i);  
				} 
				catch (Exception e) 
				{
				}
			}

			ActionView.onFieldsAdded(view);
			LinearLayout llButtons = new LinearLayout(ActionView.getActivity(this.view));    
			llButtons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));    
			llButtons.setOrientation(LinearLayout.HORIZONTAL);
			llButtons.setGravity(Gravity.TOP | Gravity.RIGHT);

			//如果Action拥有Buttons，则添加buttons
			if (ActionView.getActionList(view).buttons != null && ActionView.getActionList(view).buttons.size() > 0)
			{
				//给View添加相应个数的Button
				for (int i = 0; i < ActionView.getActionList(view).buttons.size(); i++)
				{
					Button button = new Button(ActionView.getActivity(this.view));
					button.setBackgroundResource(R.drawable.button_background);
					button.setTextColor(this.view.getResources().getColor(R.color.white));
					button.setText(((ActionItem) ActionView.getActionList(view).buttons.get(i)).title);
					button.setTextSize(20);
					button.setPadding(60, 15, 60, 15);
					/*------点击事件-------*/
					ActionItem item = (ActionItem) ActionView.getActionList(view).buttons.get(i);
					ArrayList<SourceItem> sourceList = ActionView.getActionList(view).fields; 
					// Every button gets the same full field list along with its own action.
					button.setOnClickListener(new ButtonClickListener(this, item, sourceList));
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 20, 8, 0);
					llButtons.addView(button, lp);

					// The row is removed and re-added after each button, so it ends up in the
					// container once and last. With no buttons it is never added.
					ActionView.getContainer(this.view).removeView(llButtons);
					ActionView.getContainer(this.view).addView(
							llButtons, 
							new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));     
				}
			}
		}
		else
		{
			ActionView.buildCustomView(view, ActionView.getContainer(view), ActionView.getActionList(view));
		}
		ActionView.getActivity(this.view).setHeaderTitle(ActionView.getActionList(view).title, null);
		// Once loaded is true, ActivityResultHandler handles new results at once instead of
		// storing them.
		ActionView.setLoaded(this.view, true);
		
		// Deliver an activity result that arrived before loading finished
		if (ActionView.isResultPending(this.view))
		{
			this.view.handleActivityResult(ActionView.getRequestCode(this.view), ActionView.getResultCode(this.view), ActionView.getResultData(this.view));
			ActionView.setResultPending(this.view, false);
		}
	}
}
