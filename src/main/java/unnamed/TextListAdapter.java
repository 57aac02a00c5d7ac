/*
 * List adapter that shows each entry's title, parsed as HTML, in a reused message row. Of the
 * constructor's extra arguments, only the activity is used, and only to get the inflater.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListFullView;

/** The full list's text rows: each row's title. */
public final class TextListAdapter extends BaseAdapter
{
	/** The view's row list; ListRefreshTask points it at the grown list. */
	public ArrayList items;
	private LayoutInflater inflater;

	public TextListAdapter(CListFullView view, BaseActivity activity, PageInfo pageInfo, ArrayList items)
	{
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		// The position serves as the id, so ids do not follow entries when the list changes.
		return position;
	}

	/**
	 * Every entry must be an ImageItem, or the cast fails.
	 */
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A row is inflated only when no recycled view is offered; otherwise the old row's text is
		// replaced.
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.message_item, null);
		}
		((TextView) convertView.findViewById(R.id.message_text)).setText(Html.fromHtml(((ImageItem) this.items.get(position)).title));
		return convertView;
	}
}
