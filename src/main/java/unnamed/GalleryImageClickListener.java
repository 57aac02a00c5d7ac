/*
 * Taps on a gallery image reset the page to 1, copy the image's actionParam into the view's shared
 * action item and mark the load as a reload. They then show a new progress dialog and start the
 * load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListGalleryView;

/**
 * 轮播图片的点击处理：按该图片的参数从第一页重新加载
 */
final class GalleryImageClickListener implements View.OnClickListener {

    private GalleryImageAdapter adapter;
    private ImageItem item;

    GalleryImageClickListener(GalleryImageAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        CListGalleryView.setCurrentPage(this.adapter.view, 1);
        // This changes the action item the view reuses for every later load, so following pages
        // also use this image's parameters.
        CListGalleryView.getActionItem(this.adapter.view).actionParam = this.item.actionParam;
        CListGalleryView.setReload(this.adapter.view, true);
        
        // A new dialog replaces the stored one, so GalleryLoadTask dismisses this one when it
        // finishes.
        CListGalleryView.setProgressDialog(this.adapter.view, LoadingDialog.create(view.getContext()));
        CListGalleryView.getProgressDialog(this.adapter.view).show();
        
        new Thread(CListGalleryView.getLoadTask(adapter.view)).start();

    } 

}
