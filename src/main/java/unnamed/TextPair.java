/*
 * Holds two strings side by side; the view argument is not kept.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ActionView;

public final class TextPair {
    public String first;
    public String second;

    public TextPair(ActionView view, String first, String second) {
        super();
        this.first = first;
        this.second = second;
    }
}
