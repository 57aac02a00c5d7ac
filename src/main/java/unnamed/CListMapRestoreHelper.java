package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3793330.view.CListMapView;

public class CListMapRestoreHelper
{
  public CListMapRestoreHelper(CListMapView paramCListMapView)
  {
  }

  public void restoreState(Bundle paramBundle)
  {
    CListMapView.getMapView().onRestoreInstanceState(paramBundle);
  }
}
