/*
 * Opens the tapped action from an ActionListAdapter row. Zid 250 and every other zid go straight
 * to ActionLauncher.launch. Zid 260 opens only when LoginState.checkLogin passes, and then passes
 * "1" or "0" as the parameter depending on the user's verified flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.main;

final class ActionClickListener implements View.OnClickListener {
	private ActionListAdapter owner;
	private ActionItem action;
	
	ActionClickListener(ActionListAdapter owner, ActionItem action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public final void onClick(View v) 
	{
		if (action.zid == 250 || action.zid == 260)
		{
			if (action.zid == 260)
			{										
				// When the check returns false, the tap opens nothing here.
				if (LoginState.checkLogin(this.owner.context))
				{
					if (!main.getUserInfo(this.owner.activity).verified)
					{
						ActionLauncher.openActionWithParam(this.owner.activity, action, "0", null, null);
					}
					else
					{
						ActionLauncher.openActionWithParam(this.owner.activity, action, "1", null, null);
					}
				}
			}
			else
			{
				ActionLauncher.launch(this.owner.context, action, null);
			}
		}
		else
		{
			ActionLauncher.launch(this.owner.context, action, null);
		}					
		
	}

}
