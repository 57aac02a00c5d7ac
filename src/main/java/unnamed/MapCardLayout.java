/*
 * Inflates the map_card layout and passes each card view to MapCardActivity through its static
 * setters: photo, name, address, description, phone text and phone row. It then asks the activity
 * to load the card; MapCardRunnable later reads these views back through the matching getters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.MapCardActivity;
import cn.ralrotra.client3793330.R;

public final class MapCardLayout extends LinearLayout
{
  public MapCardLayout(MapCardActivity activity, Context context)
  {
    super(context);
    View.inflate(context, R.layout.map_card, this);
    MapCardActivity.setPhotoView(activity, (ImageView)findViewById(R.id.card_photo));
    MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.item_title));
    MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.card_address));
    MapCardActivity.setDescriptionView(activity, (TextView)findViewById(R.id.card_description));
    MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.card_phone));
    MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(R.id.card_phone_row));
    // loadCard is called only after every view has been stored, so anything that uses the getters
    // finds them set.
    MapCardActivity.loadCard(activity);
  }
}
