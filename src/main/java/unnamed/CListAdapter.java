/*
 * Binds each CardItem in items to a recycled clist_item row. The first use of a row inflates it
 * and stores its views in a ColumnViewHolder tag; later uses reuse that holder. The icon is loaded
 * as a 48 dip square through the activity's image loader, and the title and subtitle are parsed as
 * HTML. The delete and row listeners are set again on every bind, so they always refer to the card
 * the row shows now.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListView;

/**
 * The plain list's rows (CListView): a card's image, title and subtitle and its delete button. A
 * tap opens the card's action for a result, so the list hears when it returns.
 */
public final class CListAdapter extends BaseAdapter
{
	/**
	 * The cards shown, in order; getCount, getItem and getView index straight into it by position.
	 */
	public ArrayList items = new ArrayList();
	CListView listView;
	Context context;
	private LayoutInflater inflater;

	public CListAdapter(CListView listView, Context context)
	{
		this.listView = listView;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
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
		// The position doubles as the id, so an id changes whenever items are inserted or removed
		// before it.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ColumnViewHolder holder;
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.clist_item, null);
			holder = new ColumnViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else
		{
			holder = (ColumnViewHolder) convertView.getTag();
		}
		final CardItem card = (CardItem) this.items.get(position);
		BaseActivity activity = CListView.getActivity(this.listView);
		// One pixel size is used both for the image URL requested from the server and for the size
		// handed to the loader, so the two stay equal.
		int size = DensityUtils.dipToPx(activity, 48);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, card.imageUrl, size, size), holder.imageView,
				activity.defaultImage, size, size, null, 0);
		holder.titleView.setText(Html.fromHtml(card.title));
		holder.subtitleView.setText(Html.fromHtml(card.subtitle));
		// Set on every bind, not only on inflate, because a recycled row would otherwise delete
		// the card it showed before.
		convertView.findViewById(R.id.clist_delete).setOnClickListener(new ItemDeleteClickListener(this, card));
		convertView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Only the first action runs; a card with no actions ignores the tap.
				if (card.actions.size() > 0)
				{
					new ActionTask(CListAdapter.this.context, (ActionItem) card.actions.get(0), "", 0, 1, null, null, null)
							.execute();
				}
			}
		});
		return convertView;
	}
}
