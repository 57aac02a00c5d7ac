/*
 * Loads an action's form data off the UI thread and then shows it. The constructor shows a loading
 * dialog right away. doInBackground calls ApiClient.loadAction. onPostExecute then either starts
 * BaseActivity with the result and the action's fields as extras, or embeds a new ActionView in
 * the given container, depending on mode. A null result or a failed status shows an error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.LayoutRelative;
import cn.ralrotra.client3793330.view.ActionView;

public final class ActionTask extends AsyncTask 
{
	private LoadingDialog progressDialog;	
	private Context context;
	private ActionItem action;	
	private InnerItem item;
	private int shareType 			= 0;
	private LayoutRelative container;
	private ActionList result;
	/**
	 * 0 starts the activity, 1 starts it for a result, and any negative value embeds an ActionView
	 * in container.
	 */
	private int mode;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	private String param;
	
	@Override
    protected final Object doInBackground(Object... params) 
	{         
		return this.fetchResult(); 
    }  
	
	@Override
    protected final void onPostExecute(Object loaded)
    {
		if(this.result != null)
		{
			if(this.result.status.success)
			{								
				if (this.mode >= 0)
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ApiFormShowList", this.result);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);		
					this.intent.putExtra("InnerItem", this.item);				
					this.intent.putExtra("ShareType", this.shareType);
					// Without keepHistory, the started activity is not kept in the back stack once
					// the user leaves it.
					if (!this.action.keepHistory)
					{
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0)
					{
						this.context.startActivity(this.intent);
					}
					else if (this.mode == 1)
					{
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				}
				else
				{					
					ActionView view = new ActionView(this.context);				
					view.setLayoutParams(this.layoutParams);
					view.bind((BaseActivity)this.context, action, result, 0);
					this.container.addView(view);
				}
			}
			else
			{
				ActionLauncher.showError((Activity)this.context, this.result.status.message, result.status);	
			}
		}
		else
		{
			ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.os_error_msg), null);	
		}		
		// Each branch above ends here, so the dialog shown by the constructor is dismissed after
		// success and after either error.
		this.progressDialog.dismiss();
		super.onPostExecute(loaded);
    }
	
	public ActionTask(Context context, ActionItem action, String param, int shareType, int mode, InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context 	= context;
		this.action 	= action;
		this.mode 		= mode;
		this.item 		= item;
		this.container 	= container;
		this.layoutParams 			= layoutParams;		
		this.shareType 			= shareType;
		this.param				= param;

		// The dialog appears as soon as the task is built, before execute is called.
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}
	
	private ActionList fetchResult()
	{
		try 
		{
			// param is appended directly onto actionParam. Any exception is only printed and
			// leaves result null, which onPostExecute reports with the generic error string.
			this.result =  ApiClient.loadAction(
					context, 
	    			action.zid, 
	    			action.actionId, 
	    			action.sourceId, 
	    			action.actionParam + this.param,
	    			action, false);
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return this.result;
	}
}
