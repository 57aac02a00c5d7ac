/*
 * Inflates the action item layout into itself and keeps typed handles to its header, body,
 * thumbnail and button, so callers can fill them without repeated lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.view.ActionView;
import cn.ralrotra.client3793330.R;

public final class ActionItemLayout extends LinearLayout {
    public RelativeLayout headerLayout;
    public RelativeLayout bodyLayout;
    public ImageView thumbnail;
    public Button actionButton;

    public ActionItemLayout(ActionView view, Context context) {
        super(context);
        // Inflation must come first because the lookups below search the children it adds; an id
        // missing from the layout leaves its field null.
        inflate(context, R.layout.action_item, this);
        this.headerLayout = (RelativeLayout) findViewById(R.id.action_header);
        this.bodyLayout = (RelativeLayout) findViewById(R.id.action_body);
        this.thumbnail = (ImageView) findViewById(R.id.action_thumbnail);
        this.actionButton = (Button) findViewById(R.id.action_button);
    }
}
