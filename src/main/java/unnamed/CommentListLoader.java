package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Background task that fetches page 1 of the comment list, 20 per page, switching between the base
 * URL and the self-only URL on each run.
 */
public final class CommentListLoader
  implements Runnable
{
  final WeShopCommentListView commentListView;

  public CommentListLoader(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }

  @Override
  public final void run()
  {
    try
    {
      CommentListResult result;
      // Toggles between all comments and the user's own comments
      if (WeShopCommentListView.isSelfOnly(this.commentListView))
      {
        // The URL is stored on the action before the fetch, and the mode flag is flipped only
        // after the fetch returns.
        WeShopCommentListView.getAction(this.commentListView).actionParam = WeShopCommentListView.getBaseUrl(this.commentListView);
        result = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getAction(this.commentListView).actionParam, 1, 20);
        WeShopCommentListView.setSelfOnly(this.commentListView, false);
      }
      else
      {
        WeShopCommentListView.getAction(this.commentListView).actionParam = WeShopCommentListView.getBaseUrl(this.commentListView) + "&self=1";
        result = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getAction(this.commentListView).actionParam, 1, 20);
        WeShopCommentListView.setSelfOnly(this.commentListView, true);
      }
      if (result.status.success)
      {
        // The page index and count come from the server, and the last page is detected from them.
        // For example, index 3 with count 3 sets lastPage to true.
        WeShopCommentListView.setPageCount(this.commentListView, result.page.pageCount);
        WeShopCommentListView.setPageIndex(this.commentListView, result.page.currentPage);
        if (WeShopCommentListView.getPageIndex(this.commentListView) == WeShopCommentListView.getPageCount(this.commentListView))
          WeShopCommentListView.getPager(this.commentListView).isLastPage = true;
        else
          WeShopCommentListView.getPager(this.commentListView).isLastPage = false;
        // The list is replaced only when the result has comments. An empty result keeps the old
        // list, goes back to the base URL and shows a toast.
        if (result.comments.size() > 0)
        {
          final ArrayList<Comment> loaded = result.comments;
          // The list is refilled on the UI thread, which draws it, in the same step as the redraw.
          WeShopCommentListView.getHandler(this.commentListView).post(new Runnable()
          {
            public final void run()
            {
              WeShopCommentListView.getComments(commentListView).clear();
              for (Comment comment : loaded)
                WeShopCommentListView.getComments(commentListView).add(comment);
              // The redraw runs only when an adapter exists. Without one, the list is filled but
              // not redrawn, and the dialog closes.
              if (WeShopCommentListView.getAdapter(commentListView) != null)
                new CommentListLoadedUpdater(CommentListLoader.this).run();
              else
                new CommentListErrorHandler(CommentListLoader.this).run();
            }
          });
        }
        else
        {
          WeShopCommentListView.getAction(this.commentListView).actionParam = WeShopCommentListView.getBaseUrl(this.commentListView);
          // Back to all comments, as the URL is, so the flag and the filter icon agree with it.
          WeShopCommentListView.setSelfOnly(this.commentListView, false);
          // The dialog closes and the toast shows on the UI thread: a worker thread can't show a toast.
          WeShopCommentListView.getHandler(this.commentListView).post(new CommentListErrorHandler(this));
          WeShopCommentListView.getHandler(this.commentListView).post(new Runnable()
          {
            public final void run()
            {
              Toast.makeText(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActivity(commentListView).getResources().getString(R.string.no_comments), Toast.LENGTH_SHORT).show();
            }
          });
        }
      }
      else
      {
        // A failure closes the dialog and shows the server's message; the list stays as it was.
        final String message = result.status.message;
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentListErrorHandler(this));
        WeShopCommentListView.getHandler(this.commentListView).post(new Runnable()
        {
          public final void run()
          {
            WeShopCommentListView.showError(commentListView, WeShopCommentListView.getActivity(commentListView), message);
          }
        });
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.getHandler(this.commentListView).post(new CommentListErrorHandler(this));
    }
  }
}
