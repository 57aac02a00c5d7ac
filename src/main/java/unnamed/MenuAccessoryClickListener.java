/*
 * Forwards a click to the menu bar's menu callback when one is set; with no callback the click
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.BaseMenuBar;

final class MenuAccessoryClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    MenuAccessoryClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (BaseMenuBar.getMenuCallback(this.adapter.menuBar) != null) {
            BaseMenuBar.getMenuCallback(this.adapter.menuBar).onMenuClick();
        }
    }
}
