/*
 * Fills the card screen from MapCardActivity's current card. It requests the photo through the
 * activity's image loader and cache, sets the name, address, description and phone texts, makes
 * the phone row open the dialer, and uses the card name as the header title. It changes views,
 * which Android allows only on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3793330.MapCardActivity;

public final class MapCardRunnable
  implements Runnable
{
  final MapCardActivity activity;

  public MapCardRunnable(MapCardActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // The same image width and height go both into building the image URL and into the loader, so
    // the size the server is asked for and the size the loader targets stay the same.
    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getPhotoView(this.activity), this.activity.imageCache, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
    MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCard(this.activity).name);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
    MapCardActivity.getDescriptionView(this.activity).setText(MapCardActivity.getCard(this.activity).description);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
    // DialClickListener gets this runnable so that it can reach the activity and its card's phone
    // number when clicked.
    MapCardActivity.getPhoneLayout(this.activity).setOnClickListener(new DialClickListener(this));
    this.activity.setHeaderTitle(MapCardActivity.getCard(this.activity).name, null);
  }
}
