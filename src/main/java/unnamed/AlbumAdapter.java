package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAlbumView;

/**
 * Grid adapter over the album's selected photos; tapping a cell removes that photo.
 */
public final class AlbumAdapter extends BaseAdapter {
    final WeShopAlbumView album;

    public AlbumAdapter(WeShopAlbumView paramWeShopAlbumView) {
        this.album = paramWeShopAlbumView;
    }

    public final Object getItem(int paramInt) {
        return (AlbumPhoto) WeShopAlbumView.getSelectedPhotos(this.album).get(paramInt);
    }

    public final int getCount() {
        // The final list entry is never shown, so 10 entries give 9 cells, matching the "/9"
        // counter.
        return WeShopAlbumView.getSelectedPhotos(this.album).size() - 1;
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
            ViewGroup paramViewGroup) {
        AlbumPhoto photo = (AlbumPhoto) WeShopAlbumView.getSelectedPhotos(this.album).get(
                paramInt);
        if (photo != null) {
            ImageView imageView;
            // The tag holds the cell's ImageView, and a recycled view without a tag is inflated
            // again.
            if ((paramView == null) || (paramView.getTag() == null)) {
                paramView = (LayoutInflater.from(WeShopAlbumView.getActivity(this.album)))
                        .inflate(R.layout.weshop_integrated_photo, null);
                imageView = (ImageView) paramView
                        .findViewById(R.id.integrated_photo);
                paramView.setTag(imageView);
            } else {
                imageView = (ImageView) paramView.getTag();
            }
            // Only type 1 entries get an image loaded from their path.
            if (photo.type == 1) {
                WeShopAlbumView.getActivity(this.album).imageLoader.loadImage(WeShopAlbumView.getActivity(this.album), "" + photo.path,
                        imageView, null, 0, 0, null, 5);
            }
            // A new listener is bound on every call so it always carries the cell's current
            // position.
            paramView.setOnClickListener(new PhotoRemoveClickListener(this, paramInt));
        }
        return paramView;
    }
}
