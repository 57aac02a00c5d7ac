package unnamed;

import cn.ralrotra.client3793330.view.CListMapView;

public class CListMapPauseHelper
{
  public CListMapPauseHelper(CListMapView paramCListMapView)
  {
  }

  public void pause()
  {
    CListMapView.getMapView().onPause();
  }
}
