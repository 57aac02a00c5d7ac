/*
 * Fetches a person detail page off the main thread, guarded by the view's loading flag. The
 * request's zid, action id and action parameter go to ApiClient.fetchContent along with fixed
 * arguments. A failed result is posted as a message, and a successful one has its page content
 * shown. Each path past the guard clears the flag and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3793330.view.PersonDetailPageView;

public final class PersonDetailHtmlLoader
  implements Runnable
{ final PersonDetailPageView view;

  public PersonDetailHtmlLoader(PersonDetailPageView view)
  {
    this.view = view;
  }

  public final void run()
  {
    // An overlapping run returns without doing anything, so a retry started during a load is
    // ignored.
    if (!PersonDetailPageView.isLoading(this.view))
    {
      PersonDetailPageView.setLoading(this.view, true);
      ApiClient.debug("ZhuiDebug", "StartLoadingHtml");
      try
      {
        PersonDetailPageView.setDetail(this.view, ApiClient.fetchContent(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getRequest(this.view).zid, PersonDetailPageView.getRequest(this.view).actionId, "", PersonDetailPageView.getRequest(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getRequest(this.view), true));
        ApiClient.debug("ZhuiDebug", "EndLoadingHtml");
        if (!PersonDetailPageView.getDetail(this.view).result.success)
        {
          // Clearing the flag before posting lets a later retry pass the guard.
          PersonDetailPageView.setLoading(this.view, false);
          PersonDetailPageView.getProgressDialog(this.view).dismiss();
          PersonDetailPageView.getHandler(this.view).post(new PersonDetailResultPoster(this, PersonDetailPageView.getDetail(this.view).result));
        }else {
            PersonDetailPageView.showContent(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetail(this.view).page.content);      
            PersonDetailPageView.setLoading(this.view, false);
            PersonDetailPageView.getProgressDialog(this.view).dismiss();      
        }      
      }catch (Exception e)
      {
        e.printStackTrace();
        PersonDetailPageView.setLoading(this.view, false);
        PersonDetailPageView.getProgressDialog(this.view).dismiss();
        PersonDetailPageView.getHandler(this.view).post( new PersonDetailErrorDialog(this, e));
        
      }
    }
     
  }
}
