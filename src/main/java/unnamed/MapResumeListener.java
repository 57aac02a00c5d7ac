/*
 * Forwards the data-ready callback to the map view's onResume; the view passed to the constructor
 * is not kept.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListMapView;

public final class MapResumeListener implements DataReadyCallback {
   public MapResumeListener(CListMapView view) {
   }

   @Override
   public final void onDataReady() {
      CListMapView.getMapView().onResume();
   }
}
