/*
 * On click, posts a task to the map view's handler that toggles showing the user's own location.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {

  final CListGMapView mapView;

  public MapLocateClickListener(CListGMapView view) {
    this.mapView = view;
  }

  @Override
  public final void onClick(View v) {
    this.mapView.handler.post(new MapLocateTask(this));
  }
}
