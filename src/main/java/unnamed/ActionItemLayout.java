package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.view.ActionView;

/**
 * Action row with header and body areas, a thumbnail and a button.
 */
public final class ActionItemLayout extends LinearLayout {
    public RelativeLayout headerLayout;
    public RelativeLayout bodyLayout;
    public ImageView thumbnail;
    public Button actionButton;

    public ActionItemLayout(ActionView view, Context context) {
        super(context);
        // Inflates into this view, so each findViewById returns null if that layout lacks the id.
        inflate(context, 2130903043, this);
        this.headerLayout = ((RelativeLayout) findViewById(2131361810));
        this.bodyLayout = ((RelativeLayout) findViewById(2131361813));
        this.thumbnail = ((ImageView) findViewById(2131361808));
        this.actionButton = ((Button) findViewById(2131361809));
    }
}
