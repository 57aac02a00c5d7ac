/*
 * Handles results from pages opened with request code 60234, the code ContentLoadTask uses in mode
 * 1. Only when the stored item's zid is 261 does it empty the list view's adapter, notify it and
 * reload on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3793330.view.CListView;

public final class ListActivityResultListener implements ActivityResultListener {

    final CListView view;
    private ActionItem item;

    public ListActivityResultListener(CListView view, ActionItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(requestCode == 60234) {
          int actionCode = item.zid;
          if(actionCode == 261) {
              // 清空列表并重新加载
              CListView.getListAdapter(view).items.clear();
              CListView.getListAdapter(view).notifyDataSetChanged();
              new Thread(new ListReloadTask(this)).start();
          }
      }
    }

}
