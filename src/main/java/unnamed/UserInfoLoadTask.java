/*
 * Loads the user info in the background behind a loading dialog and then shows it. The constructor
 * creates and shows the dialog, and doInBackground calls ApiClient.loadUserInfo and keeps the
 * result in a field. onPostExecute then starts BaseActivity with the action's details, adds a
 * WeShopUserInfoView to the given container, or reports an error, and dismisses the dialog.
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
import cn.ralrotra.client3793330.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask {
   private Context context;
   private ActionItem action;
   /**
    * Mode 0 starts the activity, mode 1 starts it for a result with request code 60234, and a
    * negative mode shows the info inline in the container.
    */
   private int mode;
   private InnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private LoadingDialog dialog;
   private UserInfoResult userInfo;
   private Intent intent;
   private String plusParams;

   @Override
   protected final Object doInBackground(Object[] params) {
      return loadUserInfo();
   }

   @Override
   protected final void onPostExecute(Object result) {
      UserInfoResult info = (UserInfoResult)result;
      // A null result comes back when the request throws or returns nothing, and it gets the
      // generic system error message instead of a server message.
      if(info != null) {
         if(info.result.success) {
             // A negative mode shows the user info inline instead of opening an activity
             if(mode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("UserInfo", this.userInfo);
                this.intent.putExtra("PlusParams", this.plusParams);
                this.intent.putExtra("ActionItem", this.action);
                this.intent.putExtra("ZID", this.action.zid);
                this.intent.putExtra("ActionID", this.action.actionId);
                this.intent.putExtra("SourceID", this.action.sourceId);
                this.intent.putExtra("ActionParam", this.action.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);
                // Without keepHistory, NO_HISTORY keeps the started activity out of the back
                // stack.
                if(!this.action.keepHistory) {
                   this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if(this.mode == 0) {
                   this.context.startActivity(this.intent);
                } else if(this.mode == 1) {
                   ((Activity)this.context).startActivityForResult(this.intent, 60234);
                }
             } else {
                WeShopUserInfoView userInfoView = new WeShopUserInfoView(this.context);
                userInfoView.setLayoutParams(this.layoutParams);
                userInfoView.showUserInfo((BaseActivity)this.context, this.userInfo, this.plusParams);
                this.container.addView(userInfoView);
             }
         } else {
             ActionLauncher.showError((Activity)this.context, info.result.message, info.result);
         }

      } else {
          ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.os_error_msg), null);
      }

      // The dialog is dismissed on every path, after any error has been shown.
      this.dialog.dismiss();
      super.onPostExecute(result);
   }

   public UserInfoLoadTask(Context context, ActionItem actionItem, String plusParams, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params) {
      this.context = context;
      this.action = actionItem;
      this.mode = mode;
      this.innerItem = inner;
      this.container = container;
      this.layoutParams = params;
      this.plusParams = plusParams;
      this.dialog = LoadingDialog.create(context);
      this.dialog.show();
   }

   private UserInfoResult loadUserInfo() {
      try {
         // An exception is printed and leaves userInfo unchanged (null on a first run), which
         // onPostExecute reports as an error.
         this.userInfo = ApiClient.loadUserInfo(this.context);
      } catch (Exception e) {
    	  e.printStackTrace();
      }

      return this.userInfo;
   }
}
