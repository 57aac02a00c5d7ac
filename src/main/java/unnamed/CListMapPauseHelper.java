/*
 * Pauses the map view that CListMapView hands out through its static getMapView accessor.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListMapView;

public class CListMapPauseHelper
{
  public CListMapPauseHelper(CListMapView view)
  {
  }

  public void pause()
  {
    CListMapView.getMapView().onPause();
  }
}
