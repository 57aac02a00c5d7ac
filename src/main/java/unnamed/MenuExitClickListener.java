package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.MyApplication;

/** Menu type 105 of the slide menu: the app closes. */
final class MenuExitClickListener implements View.OnClickListener
{
	private MenuBarAdapter adapter;

	MenuExitClickListener(MenuBarAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		this.adapter.menuBar.toggle();
		MyApplication.instance.exit();
	}
}
