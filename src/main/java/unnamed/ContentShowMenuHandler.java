/*
 * Stores the given Menu on the ContentShowView and reloads it, passing true only when the view's
 * OrgURL is not the empty string.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3793330.view.ContentShowView;

public class ContentShowMenuHandler
{
  public final ContentShowView contentView;

  public ContentShowMenuHandler(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  public void updateMenu(Menu menu)
  {
    this.contentView.mMenu = menu;
    this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
  }
}
