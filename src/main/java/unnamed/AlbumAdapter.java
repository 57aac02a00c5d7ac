/*
 * Turns the album view's selected-photo list into rows, sharing that list with
 * CameraLaunchClickListener and PhotoRemoveClickListener, which check and shrink it. Each row
 * loads its photo's image when the photo's type is 1 and gets a click listener that removes that
 * photo.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
    /**
     * Album view whose selected-photo list backs every adapter call; it is package-visible so
     * PhotoRemoveClickListener can reach it.
     */
    final WeShopAlbumView album;

    public AlbumAdapter(WeShopAlbumView album) {
        this.album = album;
    }

    public final Object getItem(int position) {
        return WeShopAlbumView.getSelectedPhotos(this.album).get(position);
    }

    public final int getCount() {
        // One fewer than the list size, so the list's last entry never becomes a row; with five
        // entries, four rows show.
        return WeShopAlbumView.getSelectedPhotos(this.album).size() - 1;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView,
            ViewGroup parent) {
        AlbumPhoto photo = WeShopAlbumView.getSelectedPhotos(this.album).get(
                position);
        // A null entry returns the given convertView unchanged, which may itself be null.
        if (photo != null) {
            ImageView imageView;
            // Views without a tag were not built here, so they are inflated fresh and tagged with
            // their ImageView for reuse.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.album))
                        .inflate(R.layout.weshop_integrated_photo, null);
                imageView = (ImageView) convertView
                        .findViewById(R.id.integrated_photo);
                convertView.setTag(imageView);
            } else {
                imageView = (ImageView) convertView.getTag();
            }
            if (photo.type == 1) {
                WeShopAlbumView.getActivity(this.album).imageLoader.loadImage(WeShopAlbumView.getActivity(this.album), "" + photo.path,
                        imageView, null, 0, 0, null, 5);
            }
            // A new listener on each bind keeps the captured position in step with the row being
            // shown.
            convertView.setOnClickListener(new PhotoRemoveClickListener(this, position));
        }
        return convertView;
    }
}
