/*
 * Applies a successful member action on the UI thread. It marks the member info as updated, raises
 * and shows the member count, sets the joined status text, and stores the returned content when
 * there is one.
 */
package unnamed;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopPersonalCenterView;

final class PersonalCenterUpdater
  implements Runnable
{
  private PersonalCenterLoader loader;
  private ResponseResult result;

  PersonalCenterUpdater(PersonalCenterLoader loader, ResponseResult result)
  {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // The updated flag is set before the count and texts change.
    WeShopPersonalCenterView.getMemberInfo(this.loader.view).updated = true;
    // The user is one more member: count 4 becomes and shows 5.
    WeShopPersonalCenterView.getCountView(this.loader.view).setText(WeShopPersonalCenterView.getHostActivity(this.loader.view).getResources().getString(R.string.member_count_label) + " " + ++WeShopPersonalCenterView.getMemberInfo(this.loader.view).count);
    WeShopPersonalCenterView.getStatusView(this.loader.view).setText(WeShopPersonalCenterView.getHostActivity(this.loader.view).getResources().getString(R.string.member_status_joined));
    // A null content leaves the member info's previous content in place.
    if (this.result.content != null)
      WeShopPersonalCenterView.getMemberInfo(this.loader.view).content = this.result.content;
  }
}
