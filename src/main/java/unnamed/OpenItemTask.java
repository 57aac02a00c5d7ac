/*
 * Loads a module page in the background and then shows it, either as a new activity or inside a
 * given container. The constructor shows a loading dialog at once, doInBackground fetches through
 * loadPage, and onPostExecute on the UI thread shows the page or an error, then dismisses the
 * dialog. The mode picks the target: 0 starts an activity, 1 starts it for a result, and a
 * negative value embeds a page view in the container.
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
import cn.ralrotra.client3793330.view.ModulePageView;

public final class OpenItemTask extends AsyncTask {
    private ModulePage page;
    private Intent intent;
    private Context context;
    private ActionItem action;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private String path;
    private LoadingDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] objects) {
        return loadPage();
    }

    @Override
    protected final void onPostExecute(Object object) {
        // A null page means the fetch threw, and the user sees a generic error message instead.
        if (this.page != null) {
            if (this.page.result.success) {
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ModulePage", this.page);
                    this.intent.putExtra("ActionItem", this.action);
                    this.intent.putExtra("ZID", this.action.zid);
                    this.intent.putExtra("ActionID", this.action.actionId);
                    this.intent.putExtra("SourceID", this.action.sourceId);
                    this.intent.putExtra("ActionParam", this.action.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    if (!this.action.keepHistory) {
                        // The page leaves no back-stack entry when history is not kept.
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);  
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // Embedding needs the context to be a BaseActivity and a non-null container,
                    // since both are used directly.
                    ModulePageView pageView = new ModulePageView(this.context);
                    pageView.setLayoutParams(this.layoutParams);
                    pageView.bind((BaseActivity) this.context, this.action, this.page);
                    this.container.addView(pageView);
                }
            } else {
                ActionLauncher.showError((Activity) this.context, this.page.result.message, this.page.result);
            }
        } else {
            ActionLauncher.showError((Activity) this.context, context.getString(R.string.os_error_msg), null);
        }
        // The dialog is dismissed on every outcome, after the page or error has been shown.
        this.progressDialog.dismiss();
        super.onPostExecute(object);
    }

    public OpenItemTask(Context context, ActionItem action, String path, int mode, InnerItem innerItem, LayoutRelative parent, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.path = path;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = parent;
        this.layoutParams = layoutParams;
        // Showing the dialog here means the task must be built on the UI thread, before execute is
        // called.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    private ModulePage loadPage() {
        try {
            // The path is appended to the action's parameter, e.g. "id=5" plus "&p=2" gives
            // "id=5&p=2"; an exception is only logged and leaves page null.
            this.page = ApiClient.loadModulePage(this.context, this.action.actionId, this.action.actionParam + this.path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.page;
    }
}
