/*
 * Shows the change-username form in the inherited content area; getHandler gives that layout this
 * activity's Handler, which is bound to the main thread it was created on.
 */
package cn.ralrotra.client3793330;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

public class ChangeUsernameActivity extends BaseActivity {
	private Handler handler = new Handler();
	
	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
    	contentLayout.addView(new ChangeUsernameLayout(this, this));
    }
}
