/*
 * Serves files of the app's files folder by name. getUri builds the content URI from a file's
 * name, and openFile maps a URI's last path segment back to that folder. Reading is the only
 * access; query, insert, delete and update change nothing.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands a file of the app's files folder (the downloaded pay plug-in) to the system's package
 * installer, read-only, as content://cn.ralrotra.client3793330.files/NAME.
 */
public final class PluginFileProvider extends ContentProvider
{
	public static Uri getUri(File file)
	{
		return Uri.parse("content://cn.ralrotra.client3793330.files/" + Uri.encode(file.getName()));
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		// Only the last segment of the URI path is used, so the file is looked up in the files
		// folder alone; a missing file throws FileNotFoundException.
		return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), new File(uri.getPath()).getName()),
				ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri)
	{
		return "application/vnd.android.package-archive";
	}

	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder)
	{
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args)
	{
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args)
	{
		return 0;
	}
}
