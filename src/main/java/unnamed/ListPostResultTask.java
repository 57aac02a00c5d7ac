/*
 * Shows a failed list load: passes the result to the view's handler, then replaces the list's
 * adapter with a single row holding the message text.
 */
package unnamed;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListFullView;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class ListPostResultTask implements Runnable {

    private ListLoadTask owner;
    private LoadResult result;
    private String text;

    ListPostResultTask(ListLoadTask owner, LoadResult result, String text) {
        this.owner = owner;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run() {
        this.owner.view.handleLoadResult(this.result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.text);
        list.add(map);
        // SimpleAdapter maps the key "text" to the message_text view, so the one map in the list
        // becomes the one visible row.
        SimpleAdapter adapter = new SimpleAdapter(CListFullView.getActivity(this.owner.view), list, R.layout.message_item, new String[]{"text"}, new int[]{R.id.message_text});
        CListFullView.getListView(this.owner.view).setAdapter(adapter);
    }
}
