package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
    implements Runnable
{
    private ArgueClickListener listener;

    ArgueSubmitTask(ArgueClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Sends the order params and the typed message to the argue endpoint. On failure the server's
     * message, or on an exception an error, is toasted on the UI thread; on success the activity
     * finishes.
     */
    public final void run()
    {
        try
        {
            WeShopArgueActivity activity = listener.activity;
            String orderParams = WeShopArgueActivity.getOrder(listener.activity).actionParam;
            String message = WeShopArgueActivity.getMessageInput(listener.activity).getText().toString();
            // The message is encoded with the platform default charset by one-argument encode.
            // Order params are appended raw, so they must already be URL-encoded.
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?" + orderParams + "&msg=" + URLEncoder.encode(message) + AppConfig.getSessionParams(activity);
            final LoadResult result = new LoadResult(HttpClient.fetch(activity, url, 0, true, false).getNode("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
            if(!result.success)
            {
                listener.activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        Toast.makeText(listener.activity, result.message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else
            {
                // Success sets result code 60235 before finishing.
                listener.activity.setResult(60235);
                listener.activity.finish();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // A failed request or reply: the progress dialog goes and the user is told.
            WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
            listener.activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    Toast.makeText(listener.activity, R.string.os_error_msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
