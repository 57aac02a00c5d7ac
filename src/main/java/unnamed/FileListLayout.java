/*
 * Puts a full-size ListView into the activity, listens for its taps and browses folders from the
 * external storage root. show() lists and sorts a folder, then hands the entries to the activity.
 * A tap looks the row's path up in the activity's file list, so that list must match the rows
 * being shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.Arrays;

import cn.ralrotra.client3793330.FileListActivity;

/**
 * The folder browser: starts at the storage root; the first row goes up a folder, a folder opens,
 * a file is picked and handed back to the form.
 */
public final class FileListLayout extends RelativeLayout implements AdapterView.OnItemClickListener
{
	private final FileListActivity activity;

	public FileListLayout(FileListActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(this);
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File folder)
	{
		// listFiles gives null for an unreadable folder, and that null is passed on unsorted.
		// Arrays.sort orders File objects by path name.
		File[] files = folder.listFiles();
		if (files != null)
		{
			Arrays.sort(files);
		}
		FileListActivity.showDirectory(this.activity, folder.getPath(), files);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		File file = new File((String) FileListActivity.getFileList(this.activity).get(position));
		// For row 0, the parent of the path stored in that row is shown. When getParentFile is
		// null, at the file-system root, the tap does nothing.
		if (position == 0)
		{
			if (file.getParentFile() != null)
			{
				show(file.getParentFile());
			}
		} else if (file.isDirectory())
		{
			show(file);
		} else
		{
			this.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			this.activity.finish();
		}
	}
}
