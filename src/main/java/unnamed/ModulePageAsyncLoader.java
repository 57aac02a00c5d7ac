/*
 * Fetches a module page off the main thread, guarded by the view's loading flag so that
 * overlapping runs return at once. A failed result is posted to the result handler as a message,
 * and a successful one is shown before the progress dialog is dismissed. An exception clears the
 * flag and posts a retry or exit dialog.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ModulePageView;

public final class ModulePageAsyncLoader implements Runnable {
	final ModulePageView view;

	public ModulePageAsyncLoader(ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		 try {
		      if (!ModulePageView.isLoading(this.view))
		      {
		        ModulePageView.setLoading(this.view, true);
		        ModulePageView.setPageData(this.view, ApiClient.loadModulePage(ModulePageView.getActivity(this.view), ModulePageView.getModuleId(this.view), ModulePageView.getPageParam(this.view)));
		        // On this path the loading flag stays set; in these files it is cleared by
		        // ModulePageLoader's background branch, by ModulePageWebViewClient.onPageFinished
		        // or by the catch below.
		        if (!ModulePageView.getPageData(this.view).result.success)
		        {
		          ModulePageView.getResultHandler(this.view).post(new ModulePageResultPoster(this, ModulePageView.getPageData(this.view).result));
		        }
		        else
		        {
		          ModulePageView.showPage(this.view);
		          ModulePageView.getProgressDialog(this.view).dismiss();
		        }
		      }
		    }
		    catch (Exception e)
		    {
		      e.printStackTrace();
		      // Clearing the flag lets the retry button's new run pass the guard above.
		      ModulePageView.setLoading(this.view, false);
		      ModulePageView.getProgressDialog(this.view).dismiss();
		      ModulePageView.getErrorHandler(this.view).post(new ModulePageErrorDialog(this, e));
		    }
	}
}
