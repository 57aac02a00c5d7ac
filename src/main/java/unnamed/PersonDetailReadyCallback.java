/*
 * When data reports ready, hands the view's current detail record to its activity's onDataLoaded.
 */
package unnamed;

import cn.ralrotra.client3793330.view.PersonDetailPageView;

public final class PersonDetailReadyCallback implements DataReadyCallback
{
  private PersonDetailPageView view;

  public PersonDetailReadyCallback(PersonDetailPageView view)
  {
    this.view = view;
  }

  public final void onDataReady()
  {
    PersonDetailPageView.getActivity(this.view).onDataLoaded(PersonDetailPageView.getDetail(this.view));
  }
}
