/*
 * Removes the clicked photo from the album's selected list and refreshes the counter and both
 * adapters.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.WeShopAlbumView;

final class PhotoRemoveClickListener implements View.OnClickListener {

    private AlbumAdapter adapter;

    /**
     * Row position captured when AlbumAdapter bound the row; it indexes the selected list
     * directly.
     */
    private int position;

    PhotoRemoveClickListener(AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        // The lookup must come before the removal below, which shifts later entries down.
        if (WeShopAlbumView.getSelectedPhotos(adapter.album).get(position).type == 1) {
            // uncheck the matching entry in the gallery selection
            for (int i = 0; i < WeShopAlbumView.getImageSelection(adapter.album).paths.size(); i++) {
                // Every gallery path equal to the photo's path is unchecked, not just the first.
                if (("" + WeShopAlbumView.getImageSelection(adapter.album).paths.get(i))
                        .equals(WeShopAlbumView.getSelectedPhotos(adapter.album).get(position).path)) {
                    WeShopAlbumView.getImageSelection(adapter.album).checkedStates.set(i, Boolean.FALSE);
                }
            }
            WeShopAlbumView.getGalleryAdapter(adapter.album).notifyDataSetChanged();
        }
        WeShopAlbumView.getSelectedPhotos(adapter.album).remove(position);
        // With five list entries before the click, four remain, getCount gives three and the label
        // reads "3/9".
        WeShopAlbumView.setPhotoCount(adapter.album, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.album).setText(adapter.getCount() + "/9");
        WeShopAlbumView.getPhotoAdapter(adapter.album).notifyDataSetChanged();
    }
}
