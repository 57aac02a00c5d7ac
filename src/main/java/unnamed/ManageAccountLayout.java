/*
 * Builds the account-management screen. It inflates the option_list layout, stores its ListView on
 * the activity, and fills it with four labels. It attaches a ManageAccountItemClickListener that
 * opens a screen by row position, then sets the header title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.ManageAccountActivity;
import cn.ralrotra.client3793330.R;

public final class ManageAccountLayout extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountLayout(ManageAccountActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    View.inflate(context, R.layout.option_list, this);
    activity.listView = (ListView)findViewById(R.id.option_listview);
    // A divider height of 1 keeps a one-pixel line between rows.
    activity.listView.setDividerHeight(1);
    // The label order here must match the position switch in ManageAccountItemClickListener, or a
    // row would open the wrong screen.
    activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.change_username_title), activity.getString(R.string.password), activity.getString(R.string.switch_account), activity.getString(R.string.account_info) }));
    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
    activity.setHeaderTitle(getResources().getString(R.string.manage_account_title), null);
  }
}
