/*
 * Each click calls the bar's toggle, with no checks of its own.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.BaseMenuBar;

public final class MenuToggleClickListener implements View.OnClickListener {
    private BaseMenuBar menuBar;

    public MenuToggleClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onClick(View v) {
        this.menuBar.toggle();
    }
}
