/*
 * Toggles the menu bar, then returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.main;

final class MenuHomeClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    MenuHomeClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.menuBar.toggle();
        Intent intent = new Intent(this.adapter.activity, main.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running main activity and finishes those above it,
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.activity.startActivity(intent);
    }
}
