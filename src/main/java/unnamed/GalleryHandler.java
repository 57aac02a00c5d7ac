/*
 * Handler that ignores the view it is given and passes every message to Handler's default
 * handleMessage, which does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3793330.view.CListGalleryView;

public final class GalleryHandler extends Handler {

    public GalleryHandler(CListGalleryView view) {
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }

}
