/*
 * Forwards the list's load-more request to the person detail view's loadMore, together with the
 * view's activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.PersonDetailPageView;

public final class PersonDetailLoadMoreCallback implements LoadMoreCallback
{
  private PersonDetailPageView view;

  public PersonDetailLoadMoreCallback(PersonDetailPageView view)
  {
    this.view = view;
  }

  public final void onLoadMore()
  {
    PersonDetailPageView.loadMore(this.view, PersonDetailPageView.getActivity(this.view));
  }
}
