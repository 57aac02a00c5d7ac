/*
 * Runs on the view's handler to show a failed detail load result as a message in the view's
 * activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.PersonDetailPageView;

final class PersonDetailResultPoster
  implements Runnable { private PersonDetailHtmlLoader loader;
  private LoadResult result;

  PersonDetailResultPoster(PersonDetailHtmlLoader loader, LoadResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  public final void run()
  {
    this.loader.view.showResultMessage( PersonDetailPageView.getActivity(this.loader.view), this.result);
  }
}
