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
  public MapCardLayout(MapCardActivity paramMapCardActivity, Context paramContext)
  {
    super(paramContext);
    View.inflate(paramContext, R.layout.map_card, this);
    MapCardActivity.setPhotoView(paramMapCardActivity, (ImageView)findViewById(R.id.card_photo));
    MapCardActivity.setNameView(paramMapCardActivity, (TextView)findViewById(R.id.item_title));
    MapCardActivity.setAddressView(paramMapCardActivity, (TextView)findViewById(R.id.card_address));
    MapCardActivity.setDescriptionView(paramMapCardActivity, (TextView)findViewById(R.id.card_description));
    MapCardActivity.setPhoneView(paramMapCardActivity, (TextView)findViewById(R.id.card_phone));
    MapCardActivity.setPhoneLayout(paramMapCardActivity, (RelativeLayout)findViewById(R.id.card_phone_row));
    MapCardActivity.loadCard(paramMapCardActivity);
  }
}
