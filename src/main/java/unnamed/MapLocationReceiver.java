/*
 * Receives location fixes for the map view. It copies latitude, longitude, radius and direction
 * into the view's location data, passes that data to the location overlay, refreshes the map and
 * animates it to the new position.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationReceiver implements BDLocationListener {
   private CListMapView view;

   public MapLocationReceiver(CListMapView view) {
      this.view = view;
   }

   public final void onReceiveLocation(BDLocation location) {
      if(location != null) {
         CListMapView.getLocationData(this.view).latitude = location.getLatitude();
         CListMapView.getLocationData(this.view).longitude = location.getLongitude();
         CListMapView.getLocationData(this.view).accuracy = location.getRadius();
         CListMapView.getLocationData(this.view).direction = location.getDerect();
         CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
         CListMapView.getMapView().refresh();
         // Degrees become integer microdegrees for GeoPoint, so 39.915 becomes 39915000. A handler
         // message with what set to 1 is passed along with the animation.
         CListMapView.getMapController(this.view).animateTo(new GeoPoint((int)(CListMapView.getLocationData(this.view).latitude * 1000000.0D), (int)(CListMapView.getLocationData(this.view).longitude * 1000000.0D)), CListMapView.getHandler(this.view).obtainMessage(1));
      }

   }

   /**
    * POI results are ignored.
    */
   public final void onReceivePoi(BDLocation poiLocation) {
   }
}
