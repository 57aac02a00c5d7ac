/*
 * Click handler for a category title: it makes the clicked item the gallery view's selected action
 * and then reloads the view's list so the choice takes effect.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListGalleryView;

/**
 * 全部分类大图轮播中的点击事件监听器
 */
final class GalleryCategoryClickListener implements View.OnClickListener {

    private GalleryCategoryAdapter adapter;
    private ActionItem item;

    GalleryCategoryClickListener(GalleryCategoryAdapter adapter,
                                 ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    } 

    public final void onClick(View view) {
        CListGalleryView.setSelectedAction(this.adapter.view, this.item);
        CListGalleryView.reloadList(this.adapter.view);
    } 

}
