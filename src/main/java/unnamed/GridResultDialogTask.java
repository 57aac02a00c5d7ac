/*
 * Holds a loader's failed LoadResult and its text. When run, it opens the grid view's result
 * dialog on the view's activity.
 */
package unnamed;

import cn.ralrotra.client3793330.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a failed load result as a dialog, run through the view's handler.
 */
final class GridResultDialogTask implements Runnable {
   private DataLoader owner;
   private LoadResult result;
   private String text;

   GridResultDialogTask(DataLoader owner, LoadResult result, String text) {
      this.owner = owner;
      this.result = result;
      this.text = text;
   }

   public final void run() {
      // The dialog is built on the activity from the view's getter, since an AlertDialog needs an
      // activity context.
      this.owner.view.showResultDialog(CListGridView.getActivity(this.owner.view), this.result);
      ArrayList list = new ArrayList();
      HashMap map = new HashMap();
      map.put("text", this.text);
      list.add(map);
   }
}
