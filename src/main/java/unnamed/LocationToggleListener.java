/*
 * Turns a click on the map view's locate control into a LocationToggleTask, posted to the view's
 * handler, which switches location tracking on or off.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListMapView;

public final class LocationToggleListener implements View.OnClickListener {
   final CListMapView view;

   public LocationToggleListener(CListMapView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      CListMapView.getHandler(this.view).post(new LocationToggleTask(this));
   }
}
