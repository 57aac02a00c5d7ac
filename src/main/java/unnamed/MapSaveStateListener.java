/*
 * Passes the save-state bundle to the map view's onSaveInstanceState; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3793330.view.CListMapView;

public final class MapSaveStateListener implements SaveStateCallback {
   public MapSaveStateListener(CListMapView view) {
   }

   @Override
   public final void onSaveState(Bundle outState) {
      CListMapView.getMapView().onSaveInstanceState(outState);
   }
}
