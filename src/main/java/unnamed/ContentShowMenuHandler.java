package unnamed;

import android.view.Menu;

import cn.ralrotra.client3793330.view.ContentShowView;

public class ContentShowMenuHandler
{
  public final ContentShowView contentView;

  public ContentShowMenuHandler(ContentShowView paramContentShowView)
  {
    this.contentView = paramContentShowView;
  }

  public void updateMenu(Menu paramMenu)
  {
    this.contentView.mMenu = paramMenu;
    this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
  }
}
