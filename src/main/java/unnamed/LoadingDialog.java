/*
 * Wraps an indeterminate ProgressDialog showing the loading text, made through create(); dismiss()
 * checks isShowing first, so a second dismiss does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3793330.R;

/** The "loading" dialog shown while a request runs. */
public final class LoadingDialog
{
	private final ProgressDialog dialog;

	private LoadingDialog(Context context)
	{
		this.dialog = new ProgressDialog(context);
		this.dialog.setMessage(context.getString(R.string.loading));
		this.dialog.setIndeterminate(true);
		// Not cancelable, so the caller must dismiss it on every path, failure included.
		this.dialog.setCancelable(false);
	}

	public static LoadingDialog create(Context context)
	{
		return new LoadingDialog(context);
	}

	public final void show()
	{
		this.dialog.show();
	}

	public final void dismiss()
	{
		if (this.dialog.isShowing())
		{
			this.dialog.dismiss();
		}
	}
}
