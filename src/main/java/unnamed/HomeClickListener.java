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

   /**
    * Returns to the main activity; setFlags replaces any earlier flags before addFlags adds the
    * second one.
    */
   public final void onClick(View v) {
      Intent intent = new Intent(CListView.getActivity(this.view), main.class);
      intent.setFlags(67108864);
      intent.addFlags(536870912);
      CListView.getActivity(this.view).startActivity(intent);
   }
}
