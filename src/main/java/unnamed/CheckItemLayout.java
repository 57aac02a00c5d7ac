/*
 * Inflates the check item layout into itself and keeps a handle to its checkbox, found by the
 * check_box id.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ActionView;

public final class CheckItemLayout extends LinearLayout {
    public CheckBox checkBox;

    public CheckItemLayout(ActionView view, Context context) {
        super(context);
        inflate(context, R.layout.check_item, this);
        this.checkBox = (CheckBox) findViewById(R.id.check_box);
    }
}
