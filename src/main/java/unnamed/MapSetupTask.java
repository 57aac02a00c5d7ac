/*
 * Prepares the map for a loaded page. It centers the map on the first card with coordinates, sets
 * the zoom and controls, builds a MarkerOverlay from the page's cards and adds its markers. It
 * also adds a popup view that stays hidden until a marker is tapped. The MarkerOverlay constructor
 * fills the view's overlay item list, so the overlay has to exist before addItem reads that list.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {
   private CListMapView view;

   public MapSetupTask(CListMapView view) {
      this.view = view;
   }

   public final void run() {
      // Center on the first item with coordinates (blank ones get no marker either); coordinates
      // are converted to microdegrees
      GeoPoint center = null;
      // The loop stops at the first card whose latitude and longitude are both non-empty; if there
      // is none, the map keeps its own center.
      for(int i = 0; center == null && i < CListMapView.getPageData(this.view).cards.size(); ++i) {
         CardItem.MapItem item = ((CardItem)CListMapView.getPageData(this.view).cards.get(i)).detail.mapItem;
         if(!item.latitude.equals("") && !item.longitude.equals("")) {
            center = new GeoPoint((int)(Double.parseDouble(item.latitude) * 1000000.0D), (int)(Double.parseDouble(item.longitude) * 1000000.0D));
         }
      }
      // Zoom 14 is applied whether or not a center was found.
      CListMapView.getMapController(this.view).setZoom(14);
      if(center != null) {
         CListMapView.getMapController(this.view).setCenter(center);
      }
      CListMapView.getMapController(this.view).enableClick(true);
      CListMapView.getMapView().setBuiltInZoomControls(true);
      Drawable marker = this.view.getResources().getDrawable(R.drawable.map_marker);
      marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
      CListMapView.setMarkerOverlay(this.view, new MarkerOverlay(this.view, marker, CListMapView.getPageData(this.view).cards, CListMapView.getMapView()));
      CListMapView.getMapView().getOverlays().add(CListMapView.getMarkerOverlay(this.view));
      CListMapView.getMarkerOverlay(this.view).addItem(CListMapView.getOverlayItems(this.view));
      CListMapView.getMapView().refresh();
      CListMapView.setPopupView(CListMapView.getActivity(this.view).getLayoutInflater().inflate(R.layout.map_popup, null));
      // The popup is added with no geo point; MarkerOverlay's onTap later moves it to the tapped
      // marker's point.
      CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
      CListMapView.getPopupView().setVisibility(View.GONE);
   }
}
