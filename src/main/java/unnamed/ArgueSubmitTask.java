package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
    implements Runnable
{
    private ArgueClickListener task;

    ArgueSubmitTask(ArgueClickListener argueclicklistener)
    {
        task = argueclicklistener;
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
            WeShopArgueActivity weshopargueactivity = task.activity;
            String s = WeShopArgueActivity.getOrder(task.activity).actionParam;
            String s1 = WeShopArgueActivity.getMessageInput(task.activity).getText().toString();
            // The message is encoded with the platform default charset by one-argument encode.
            // Order params are appended raw, so they must already be URL-encoded.
            String s2 = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(weshopargueactivity, "")))).append("/weshop/order/WsOrderArgue.").append(AppConfig.pageExtension).append("?").append(s).append("&msg=").append(URLEncoder.encode(s1)).append(AppConfig.getSessionParams(weshopargueactivity)).toString();
            final LoadResult result = new LoadResult(HttpClient.fetch(weshopargueactivity, s2, 0, true, false).getNode("StatusInfo"));
            WeShopArgueActivity.getProgressDialog(task.activity).dismiss();
            if(!result.success)
            {
                task.activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        Toast.makeText(task.activity, result.message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else
            {
                // Success sets result code 60235 before finishing.
                task.activity.setResult(60235);
                task.activity.finish();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // A failed request or reply: the progress dialog goes and the user is told.
            WeShopArgueActivity.getProgressDialog(task.activity).dismiss();
            task.activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    Toast.makeText(task.activity, R.string.os_error_msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
