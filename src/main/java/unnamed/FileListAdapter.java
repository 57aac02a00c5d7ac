/*
 * Turns a list of path strings into the folder browser's rows, each a padded TextView. The text
 * depends on the row's position and on whether its path is a folder. FileListLayout reads the same
 * list back from the activity to act on a tap.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3793330.FileListActivity;

/** The rows of the folder browser: "..", then each folder (with "/") and file by name. */
public final class FileListAdapter extends BaseAdapter
{
	private final Context context;
	private final ArrayList paths;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList paths)
	{
		this.context = context;
		this.paths = paths;
	}

	public final int getCount()
	{
		return this.paths.size();
	}

	public final Object getItem(int position)
	{
		return this.paths.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		// A recycled row is reused only if it is a TextView, and padding and text size are set on
		// every call either way.
		TextView row = view instanceof TextView ? (TextView) view : new TextView(this.context);
		row.setPadding(24, 24, 24, 24);
		row.setTextSize(18);
		File file = new File((String) this.paths.get(position));
		// Row 0 always reads "..", whatever path it holds. Other rows show the last name part,
		// with "/" for a folder, so "/sdcard/DCIM" shows "DCIM/".
		row.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
		return row;
	}
}
