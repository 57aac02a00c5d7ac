/*
 * Tracks a menu-closing animation: the bar is marked animating while it runs and marked closed
 * only when it ends, so the open flag keeps its old value during the animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3793330.view.BaseMenuBar;

public final class MenuCloseAnimationListener implements Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuCloseAnimationListener( BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(this.menuBar, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setOpen(this.menuBar, false);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
