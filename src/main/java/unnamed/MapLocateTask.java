/*
 * Toggles the map's my-location mode: the location layer, the button image, the compass and the
 * view's flag change together, so they stay in step. Turning it on also either opens the system
 * location settings when location is off, or centres the camera on the last known fix when the
 * location client is connected.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateTask implements Runnable {
  private MapLocateClickListener owner;

  MapLocateTask(MapLocateClickListener owner) {
    this.owner = owner;
  }

  public final void run() {
    if (CListGMapView.isMyLocationOn(this.owner.mapView)) {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.locate_off);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setMyLocationOn(this.owner.mapView, false);
    } else {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(true);
      CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(R.drawable.locate_on);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(true);
      CListGMapView.setMyLocationOn(this.owner.mapView, true);
      // With location services off, the settings screen opens instead of moving the camera, and
      // the mode is already marked on.
      if (!CListGMapView.isLocationEnabled(this.owner.mapView)) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.owner.mapView.startActivity(intent);
      } else if ((CListGMapView.getLocationClient(this.owner.mapView) != null) && (CListGMapView.getLocationClient(this.owner.mapView).isConnected())) {
        Location lastLocation = CListGMapView.getLocationClient(this.owner.mapView).getLastLocation();
        // no fix may be available yet
        if (lastLocation != null) {
          // The camera animates to the fix rather than jumping, at zoom level 14.
          CListGMapView.getMap(this.owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 14.0F));
        }
      }
    }
  }
}
