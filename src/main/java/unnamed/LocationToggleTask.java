/*
 * Switches the map view's locating flag and brings the location client, the compass and the locate
 * button in line with it.
 */
package unnamed;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListMapView;

final class LocationToggleTask implements Runnable {
   private LocationToggleListener owner;

   LocationToggleTask(LocationToggleListener owner) {
      this.owner = owner;
   }

   public final void run() {
      // The flag is flipped first and then read back, so successive runs alternate between the on
      // branch and the off branch.
      CListMapView.setLocating(this.owner.view, !CListMapView.isLocating(this.owner.view));
      if(CListMapView.isLocating(this.owner.view)) {
         // The isStarted checks keep a repeated toggle from starting a client that is already
         // running or stopping one that has already stopped.
         if(!CListMapView.getLocationClient(this.owner.view).isStarted()) {
            CListMapView.getLocationClient(this.owner.view).start();
         }

         CListMapView.configureLocation(this.owner.view);
         CListMapView.getLocationClient(this.owner.view).requestLocation();
         CListMapView.getLocationOverlay(this.owner.view).enableCompass();
         // The button image follows the state: locate_on while locating, locate_off otherwise.
         CListMapView.getLocateButton(this.owner.view).setBackgroundResource(R.drawable.locate_on);
      } else {
         if(CListMapView.getLocationClient(this.owner.view).isStarted()) {
            CListMapView.getLocationClient(this.owner.view).stop();
         }

         CListMapView.getLocationOverlay(this.owner.view).disableCompass();
         CListMapView.getLocateButton(this.owner.view).setBackgroundResource(R.drawable.locate_off);
      }

   }
}
