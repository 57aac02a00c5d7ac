/*
 * Passes a saved Bundle to the map view from CListMapView's static accessor, so the map restores
 * its instance state.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3793330.view.CListMapView;

public class CListMapRestoreHelper
{
  public CListMapRestoreHelper(CListMapView view)
  {
  }

  public void restoreState(Bundle state)
  {
    CListMapView.getMapView().onRestoreInstanceState(state);
  }
}
