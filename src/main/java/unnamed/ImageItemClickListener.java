/*
 * Handles a tap on an image cell by reloading the grid. It sets the page to 1 and the selected
 * action's id to the tapped item's id, and flags a reset so ListRefresher drops the old items. It
 * then shows the progress dialog and starts the loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListGridView;

final class ImageItemClickListener implements View.OnClickListener {
   private ImageItemAdapter owner;
   private ImageItem item;

   ImageItemClickListener(ImageItemAdapter owner, ImageItem item) {
      this.owner = owner;
      this.item = item;
   }

   public final void onClick(View v) {
      // Restart from the first page filtered by the tapped item
      CListGridView.setPage(this.owner.view, 1);
      // The shared selected action object is changed in place, so later page loads keep this id.
      CListGridView.getSelectedAction(this.owner.view).actionId = this.item.id;
      CListGridView.setResetRequested(this.owner.view, true);
      CListGridView.getProgressDialog(this.owner.view).show();
      new Thread(CListGridView.getLoader(this.owner.view)).start();
   }
}
