/*
 * Handles a tap on an option row by storing that row's action as the view's selected action and
 * then asking the view to apply it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CListGridView;

final class OptionClickListener implements View.OnClickListener {
   private TextOptionAdapter owner;
   private ActionItem item;

   OptionClickListener(TextOptionAdapter owner, ActionItem item) {
      this.owner = owner;
      this.item = item;
   }

   public final void onClick(View v) {
      CListGridView.setSelectedAction(this.owner.view, this.item);
      CListGridView.applySelectedAction(this.owner.view);
   }
}
