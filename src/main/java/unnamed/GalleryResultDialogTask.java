/*
 * Runs on the view's handler after a failed load and shows the view's result dialog for the
 * server's result in the view's activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryResultDialogTask implements Runnable {

    private GalleryLoadTask task;
    private LoadResult info;
    private String text;

    GalleryResultDialogTask(GalleryLoadTask task, LoadResult info, String text) {
        this.task = task;
        this.info = info;
        this.text = text;
    }

    public void run() {
        this.task.view.showResultDialog(CListGalleryView.getActivity(this.task.view), this.info);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.text);
        list.add(map);
    } 

}
