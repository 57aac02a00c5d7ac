/*
 * Starts the shake detector that CShakeView returns for the view stored in this helper.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CShakeView;

public class CShakeStarter
{
  public final CShakeView view;

  public CShakeStarter(CShakeView view)
  {
    this.view = view;
  }

  public void start()
  {
    CShakeView.getShakeDetector(this.view).start();
  }
}
