/*
 * Adapter for the image list of a CListGalleryView. Each entry is an ImageView sized to the view's
 * item width and height. Its picture is loaded by the activity's image loader from a URL that
 * ApiClient builds for that size. A tap hands the image's item to GalleryImageClickListener, which
 * reloads the gallery from page 1 using that image's parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 图片轮播适配器
 */
public final class GalleryImageAdapter extends BaseAdapter {

    final CListGalleryView view;
    ArrayList items;
    private BaseActivity activity;

    GalleryImageAdapter(final CListGalleryView view, BaseActivity activity) {
        super();
        this.view = view;
        // GalleryRefreshTask later reassigns this field to the view's image list before it calls
        // notifyDataSetChanged.
        this.items = CListGalleryView.getImageItems(view);
        this.activity = activity;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        if(view == null) {
            // With no recycled view and a null item, null is returned.
            if((ImageItem)this.items.get(position) == null)
                return view;
            view = new ImageView(this.activity);
            // Gallery.LayoutParams sets a fixed cell size, so every image takes the same item
            // width and height.
            view.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getItemWidth(this.view), CListGalleryView.getItemHeight(this.view)));
            ((ImageView)view).setAdjustViewBounds(false);
            ((ImageView)view).setScaleType(ImageView.ScaleType.CENTER);
        }
        final ImageItem item = (ImageItem)this.items.get(position);
        // A recycled view for a null item is returned as it is.
        if(item == null)
            return view;
        // The activity's default image is passed to the loader along with the same width and
        // height used for the URL and the cell.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, CListGalleryView.getItemWidth(this.view), CListGalleryView.getItemHeight(this.view)), (ImageView)view, this.activity.defaultImage, CListGalleryView.getItemWidth(this.view),
                CListGalleryView.getItemHeight(this.view), null, 0);
        view.setClickable(true);
        // Set on each bind so a recycled view opens the image it currently shows.
        view.setOnClickListener(new GalleryImageClickListener(this, item));
        
        return view;
    }

}
