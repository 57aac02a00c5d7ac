/*
 * Fetches a detail page's content from ApiClient on a background thread, then shows it in one of
 * two ways: it starts BaseActivity with the content and the item's fields as extras, or it adds a
 * detail view to a given container. The constructor stores the inputs and shows a loading dialog.
 * doInBackground calls fetchContent, which picks request parameters by the item's viewType and
 * stores the response in the result field. onPostExecute reads that field, reports a null or
 * unsuccessful response through ActionLauncher, and dismisses the dialog at the end of every
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.LayoutRelative;
import cn.ralrotra.client3793330.view.CommodityDetailPageView;
import cn.ralrotra.client3793330.view.ContentShowView;
import cn.ralrotra.client3793330.view.PersonDetailPageView;
import cn.ralrotra.client3793330.view.WeiboDetailPageView;

/**
 * 异步加载详情内容，然后跳转新页面或在容器中展示
 */
public final class ContentLoadTask extends AsyncTask {

    /**
     * Cast to Activity in fetchContent and onPostExecute, and to BaseActivity when a view is added
     * inline, so it must be at least an Activity.
     */
    private Context context;
    private ActionItem item;
    /**
     * Zero or more opens a new page, where 0 calls startActivity and 1 calls
     * startActivityForResult. A negative value adds a view to the container instead.
     */
    private int mode;
    private InnerItem innerItem;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private String query;
    private LoadingDialog dialog;
    /**
     * Written by fetchContent on the background thread and read by onPostExecute; it stays null if
     * the request threw before assigning it.
     */
    private ActionShareInfo result;

    public ContentLoadTask(Context context, ActionItem item, String query, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.query = query;
        // The dialog is shown as soon as the task is built and is dismissed only at the end of
        // onPostExecute.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    protected final Object doInBackground(Object[] params) {
        return fetchContent();
    }

    protected final void onPostExecute(Object res) {
        ActionShareInfo result = (ActionShareInfo)res;
        // Null covers both a request that threw and one that returned nothing; both show the
        // generic failed_obtain_ad message.
        if (this.result == null) {
            ActionLauncher.showError((Activity)context, context.getString(R.string.failed_obtain_ad), null);
        } else if (!this.result.result.success) {
            ActionLauncher.showError((Activity)context, this.result.result.message, this.result.result);
        } else {
            CommodityDetailPageView commodityDetailPageView;
            WeiboDetailPageView weiboDetailPageView;
            if(mode >= 0) {
                // 跳转到新页面展示
                intent = new Intent(context, BaseActivity.class);

                // The whole response and the item go in as extras, and so do the item's zid,
                // actionId, sourceId and actionParam under their own keys.
                intent.putExtra("HtmlPageInfo", this.result);
                intent.putExtra("ActionItem", item);
                intent.putExtra("ZID", item.zid);
                intent.putExtra("ActionID", item.actionId);
                intent.putExtra("SourceID", item.sourceId);
                intent.putExtra("ActionParam", item.actionParam);
                intent.putExtra("InnerItem", innerItem);

                // setFlags replaces any flags on the intent, so here it leaves only
                // FLAG_ACTIVITY_NO_HISTORY.
                if (!item.keepHistory)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                if (mode > 0) {
                    // Request code 60234 is the one ListActivityResultListener checks before it
                    // clears and reloads its list.
                    if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    context.startActivity(intent);
                }
            } else {
                // Inline mode: the view class follows the same viewType values that fetchContent
                // used to build the request, and each view gets the caller's layout params.
                switch(item.viewType) {
                    // Any viewType other than 2, 3 or 301 falls through to the generic
                    // ContentShowView.
                    default:
                    case 0:
                        ContentShowView contentView = new ContentShowView(context);

                        contentView.setLayoutParams(layoutParams);
                        contentView.init((BaseActivity)context, item, result);
                        container.addView(contentView);
                        break;
                    case 2:
                        // 商品详细
                        commodityDetailPageView = new CommodityDetailPageView(context);
                        commodityDetailPageView.setLayoutParams(layoutParams);
                        commodityDetailPageView.init((BaseActivity)context, item, result);
                        container.addView(commodityDetailPageView);
                        break;
                    case 3:
                        weiboDetailPageView = new WeiboDetailPageView(context);
                        weiboDetailPageView.setLayoutParams(layoutParams);
                        weiboDetailPageView.init((BaseActivity)context, item, result);
                        container.addView(weiboDetailPageView);
                        break;
                    case 301:
                        PersonDetailPageView personDetailPageView = new PersonDetailPageView(context);
                        personDetailPageView.setLayoutParams(layoutParams);
                        personDetailPageView.init((BaseActivity)context, item, result);
                        container.addView(personDetailPageView);
                        break;
                }
            }
        }
        dialog.dismiss();

        super.onPostExecute(res);
    }

    private ActionShareInfo fetchContent() {
        try {
            // Types 2, 3 and 301 send an empty sourceId, optimize 0, a fixed width of 200 and a
            // true final flag. Every other type sends the item's sourceId, a stored optimize
            // setting and a width taken from the screen.
            switch(item.viewType) {
                default:
                    {
                        WindowManager windowManager = ((Activity)context).getWindowManager();
                        Display display =windowManager.getDefaultDisplay();
                        DisplayMetrics metrics = new DisplayMetrics();
                        display.getMetrics(metrics);

                        final int padding = 40;
                        // Leaves 40 pixels of margin; for example, a 1080-pixel-wide display asks
                        // for 1040.
                        int width = metrics.widthPixels - padding;
                        // Only an exact result of 0, as from a 40-pixel reading, switches to 280;
                        // other small or negative values pass through.
                        if (width == 0) {
                            width = 280;
                        }

                        SharedPreferences sharedPreferences = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

                        // Read from the private "htmlshow" preferences, defaulting to 0 when the
                        // key was never written.
                        int optimize = sharedPreferences.getInt("NoOptimize", 0);
                        // The query is appended to actionParam without a separator, so the caller
                        // must supply it already formatted.
                        result = ApiClient.fetchContent(context, item.zid, item.actionId, item.sourceId, item.actionParam + query, 1, optimize, "", "", width, item, false);
                        break;
                    }
                case 2:
                    // 商品详细
                    result = ApiClient.fetchContent(context, item.zid, item.actionId, "", item.actionParam + query, 1, 0, "","", 200, item, true);
                    break;
                case 3:
                case 301:
                    result = ApiClient.fetchContent(context, item.zid, item.actionId, "", item.actionParam + query, 1, 0, "","", 200, item, true);
                    break;
            }
        } catch(Exception e) {
            // The exception is only logged, so result keeps whatever it held before, which is null
            // on a first failed call.
            e.printStackTrace();
        }
        return result;
    }

}
