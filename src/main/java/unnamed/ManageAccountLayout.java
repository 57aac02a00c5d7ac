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

  public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    View.inflate(paramContext, R.layout.option_list, this);
    paramManageAccountActivity.listView = ((ListView)findViewById(R.id.option_listview));
    paramManageAccountActivity.listView.setDividerHeight(1);
    paramManageAccountActivity.listView.setAdapter(new ArrayAdapter(paramManageAccountActivity, android.R.layout.simple_list_item_1, new String[] { paramManageAccountActivity.getString(R.string.change_username_title), paramManageAccountActivity.getString(R.string.password), paramManageAccountActivity.getString(R.string.switch_account), paramManageAccountActivity.getString(R.string.account_info) }));
    paramManageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setHeaderTitle(getResources().getString(R.string.manage_account_title), null);
  }
}
