/*
 * List row view that inflates the list_item layout and exposes its divider view and label text
 * view as public fields, so the code that fills the row can set the text or hide the divider.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;

public final class ListItemLayout extends LinearLayout
{
  public View divider;
  public TextView label;

  public ListItemLayout(BaseActivity activity, Context context)
  {
    super(context);
    View.inflate(context, R.layout.list_item, this);
    this.divider = findViewById(R.id.list_item_divider);
    this.label = (TextView)findViewById(R.id.list_item_label);
  }
}
