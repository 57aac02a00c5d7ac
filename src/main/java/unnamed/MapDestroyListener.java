/*
 * Called when the map view is destroyed. It stops the location client if one exists, then destroys
 * the map view returned by CListMapView's static getter.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListMapView;

public final class MapDestroyListener implements DestroyCallback {
   private CListMapView view;

   public MapDestroyListener(CListMapView view) {
      this.view = view;
   }

   @Override
   public final void onDestroy() {
      if(CListMapView.getLocationClient(this.view) != null) {
         CListMapView.getLocationClient(this.view).stop();
      }

      CListMapView.getMapView().destroy();
   }
}
