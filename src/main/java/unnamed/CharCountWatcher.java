/*
 * Keeps a comment box's character counter current and caps the text at 140 characters, turning the
 * counter red when input was cut.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
    private ActionView view;
    private CommentInputLayout holder;

    public CharCountWatcher(ActionView view, CommentInputLayout holder) {
        this.view = view;
        this.holder = holder;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.holder.counter.setText(this.holder.input.getText().length() + this.view.getResources().getString(R.string.comment_counter_suffix));
        // Truncating with setText runs this watcher again: 141 characters become 140, the nested
        // call shows 140 in the normal color, and then this call sets it red.
        if (this.holder.input.getText().length() > 140) {
            this.holder.input.setText(this.holder.input.getText().subSequence(0, 140));
            this.holder.counter.setTextColor(Color.RED);
        } else {
            this.holder.counter.setTextColor(this.view.getResources().getColor(R.color.comment_counter_color));
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
        if (this.holder.input.getText().length() > 140)
            this.holder.input.getText().subSequence(0, 140);
    }
}
