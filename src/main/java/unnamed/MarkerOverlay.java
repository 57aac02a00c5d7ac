/*
 * Draws a marker for each card that has both coordinates and handles taps on those markers. The
 * constructor keeps a points array parallel to the card list, with null for cards without
 * coordinates. It adds one overlay item per non-null point to the view's overlay item list, so
 * overlay indexes skip those cards. A first tap on a marker shows the popup with the card's title
 * and marks that card as selected. A second tap on the same marker clears the selection and runs
 * the card's isDefault action, or its first action if none is flagged. A tap elsewhere on the map
 * hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3793330.MapCardActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MarkerOverlay extends ItemizedOverlay {
   private CListMapView view;
   private ArrayList items;
   private TextView titleView;
   private GeoPoint[] points;

   public MarkerOverlay(CListMapView view, Drawable defaultMarker, ArrayList items, MapView mapView) {
      super(defaultMarker, mapView);
      this.view = view;
      this.items = items;
      // The array has the same length as the card list, so a card's index is also the index of its
      // point.
      this.points = new GeoPoint[items.size()];

      // Only items with both coordinates get a marker
      for(int i = 0; i < this.points.length; ++i) {
         if(!((CardItem)items.get(i)).detail.mapItem.latitude.equals("") && !((CardItem)items.get(i)).detail.mapItem.longitude.equals("")) {
            this.points[i] = new GeoPoint((int)(Double.parseDouble(((CardItem)items.get(i)).detail.mapItem.latitude) * 1000000.0D), (int)(Double.parseDouble(((CardItem)items.get(i)).detail.mapItem.longitude) * 1000000.0D));
            OverlayItem overlayItem = new OverlayItem(this.points[i], "", "");
            CListMapView.getOverlayItems(view).add(overlayItem);
         }
      }

   }

   protected final boolean onTap(int i) {
      // i counts the markers; the card is the i-th one with coordinates.
      int card = -1;
      // Example: for points [P0, null, P2] and marker 1, card becomes 0 (n=0), then 1 (null, n
      // unchanged), then 2 (n=1), so the tap maps to card 2.
      for(int n = -1; n < i; ) {
         if(this.points[++card] != null) {
            ++n;
         }
      }
      i = card;
      // A second tap on the selected marker opens its action, the first one shows the popup
      if(CListMapView.getSelectedIndex(this.view) == i) {
         CardItem item = (CardItem)this.items.get(CListMapView.getSelectedIndex(this.view));
         if(item.actions != null && item.actions.size() > 0) {
            ActionItem action = (ActionItem)item.actions.get(0);

            // An action flagged isDefault takes precedence over the first action; without one, the
            // first action is used.
            for(int index = 0; index < item.actions.size(); ++index) {
               if(((ActionItem)item.actions.get(index)).isDefault) {
                  action = (ActionItem)item.actions.get(index);
                  break;
               }
            }

            if(action != null) {
               // The selection is cleared before launching, so the next tap on this marker shows
               // the popup again.
               CListMapView.setSelectedIndex(this.view, -1);
               // Actions with zid 16 open MapCardActivity with this card's map item instead of
               // going through ActionLauncher.
               if(action.zid == 16) {
                  Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
                  intent.putExtra("isExtends", true);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  Bundle bundle = new Bundle();
                  bundle.putSerializable("mapitem", item.detail.mapItem);
                  intent.putExtras(bundle);
                  CListMapView.getActivity(this.view).startActivity(intent);
                  return true;
               }
               ActionLauncher.launch(CListMapView.getActivity(this.view), action, null);
            }

            return true;
         }
      } else {
         // The popup moves to the marker's point, and its title comes from the marker's card.
         GeoPoint p = this.points[i];
         CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, p, 1));
         CListMapView.getPopupView().setVisibility(View.VISIBLE);
         this.titleView = (TextView)CListMapView.getPopupView().findViewById(R.id.item_title);
         this.titleView.setText(((CardItem)this.items.get(i)).detail.mapItem.title);
         CListMapView.setSelectedIndex(this.view, i);
      }

      return true;
   }

   public final boolean onTap(GeoPoint p, MapView v) {
      CListMapView.getPopupView().setVisibility(View.GONE);
      return super.onTap(p, v);
   }
}
