package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** The text size chosen in the content page's menu: kept in the settings, and the page shows again. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener
{
	private static final int[] SIZES = { android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private TextSizeMenuListener owner;

	public TextSizeChoiceListener(TextSizeMenuListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		this.owner.view.dialog.dismiss();
		this.owner.view.CurrentPage = 1;
		new Thread(this.owner.view.loadContent).start();
	}
}
