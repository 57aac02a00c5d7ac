/*
 * Goes back to the main activity when clicked. CLEAR_TOP together with SINGLE_TOP removes any
 * activities above an existing main instance and reuses that instance instead of creating a new
 * one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.main;
import cn.ralrotra.client3793330.view.CListView;

public final class HomeClickListener implements View.OnClickListener {
   private CListView view;

   public HomeClickListener(CListView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      Intent intent = new Intent(CListView.getActivity(this.view), main.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      CListView.getActivity(this.view).startActivity(intent);
   }
}
