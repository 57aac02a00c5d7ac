package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.view.ActionView;

/**
 * Comment entry row: icon, action button, text input and the character counter used by
 * CharCountWatcher.
 */
public final class CommentInputLayout extends LinearLayout {
    public ImageView icon;
    public Button actionButton;
    public EditText input;
    public TextView counter;

    public CommentInputLayout(ActionView view, Context context) {
        super(context);
        // Inflates into this view; the four lookups below depend on that layout's ids.
        inflate(context, 2130903042, this);
        this.icon = ((ImageView) findViewById(2131361803));
        this.actionButton = ((Button) findViewById(2131361804));
        this.input = ((EditText) findViewById(2131361805));
        this.counter = ((TextView) findViewById(2131361806));
    }
}
