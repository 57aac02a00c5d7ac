/*
 * Handles a click on the shake view's item by launching the first action of the view's current
 * card.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {
   private ShakeItemHolder holder;

   ShakeItemClickListener(ShakeItemHolder holder) {
      this.holder = holder;
   }

   public final void onClick(View v) {
      ActionLauncher.launch(CShakeView.getActivity(this.holder.view), (ActionItem)CShakeView.getCardItem(this.holder.view).actions.get(0), null);
   }
}
