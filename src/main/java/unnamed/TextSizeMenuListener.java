/*
 * Menu handler that opens a single-choice dialog of small, medium and large text sizes with the
 * saved size preselected, and stores the dialog on the content view. The choice itself is handled
 * by TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{
	final ContentShowView view;
	public TextSizeMenuListener(ContentShowView view) { this.view = view; }
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences prefs = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		int sizeId = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// The saved style id maps to a list index: Small gives 0, Medium gives 1, and any other
		// id, including Large, gives 2.
		int sizeIndex = sizeId == android.R.style.TextAppearance_Small ? 0 : sizeId == android.R.style.TextAppearance_Medium ? 1 : 2;
		this.view.dialog = new AlertDialog.Builder(this.view.context)
			.setIcon(R.drawable.ic_dialog_alert)
			.setTitle(R.string.TextSizeSetting)
			.setSingleChoiceItems(new CharSequence[]{this.view.context.getString(R.string.small), this.view.context.getString(R.string.medium), this.view.context.getString(R.string.large)}, sizeIndex, new TextSizeChoiceListener(this))
			.show();
		return false;
	}
}
