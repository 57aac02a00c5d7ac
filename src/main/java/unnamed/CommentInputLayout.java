/*
 * Inflates the comment input layout and keeps handles to its parts; CharCountWatcher reads the
 * text field and writes the counter through them.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ActionView;

public final class CommentInputLayout extends LinearLayout {
    public ImageView icon;
    public Button actionButton;
    public EditText input;
    public TextView counter;

    public CommentInputLayout(ActionView view, Context context) {
        super(context);
        // Children are looked up only after inflation adds them; an id missing from the layout
        // leaves its field null.
        inflate(context, R.layout.comment_input, this);
        this.icon = (ImageView) findViewById(R.id.comment_icon);
        this.actionButton = (Button) findViewById(R.id.comment_send);
        this.input = (EditText) findViewById(R.id.comment_input);
        this.counter = (TextView) findViewById(R.id.comment_counter);
    }
}
