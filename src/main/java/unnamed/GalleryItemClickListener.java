package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3793330.view.CListGalleryView;

/**
 * 结果对话框中选项的点击处理
 */
public final class GalleryItemClickListener implements DialogInterface.OnClickListener {

    private CListGalleryView view;
    private LoadResult info;
    private Context context;

    public GalleryItemClickListener(CListGalleryView view, LoadResult info, Context context) {
        this.view = view;
        this.info = info;
        this.context = context;
    }

    /**
     * Indexes below the action count launch that action. The index right after them loads again,
     * unless the server disabled a retry. Any other index does nothing.
     */
    public final void onClick(DialogInterface dialog, int which) {

        if(which < this.info.actions.size())
            ActionLauncher.launch(this.context, (ActionItem)this.info.actions.get(which), null);
        else if(which == this.info.actions.size() && !this.info.retryDisabled) {
            new Thread(CListGalleryView.getLoadTask(this.view)).start();
        } 
    } 

}
