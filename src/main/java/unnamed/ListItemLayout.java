package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;

public final class ListItemLayout extends LinearLayout
{
  public View divider;
  public TextView label;

  public ListItemLayout(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    View.inflate(paramContext, 2130903216, this);
    this.divider = findViewById(2131362538);
    this.label = ((TextView)findViewById(2131362537));
  }
}
