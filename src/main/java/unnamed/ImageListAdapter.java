/*
 * Feeds CardItem rows to the full list from the shared items list. getView inflates or reuses a
 * row, then fills its icon, title and subtitle. A click listener runs the card's first action.
 */
package unnamed;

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
import cn.ralrotra.client3793330.view.CListFullView;

/** The full list's cards: image, title and subtitle; a tap runs the card's action. */
public final class ImageListAdapter extends BaseAdapter
{
	/** The view's card list; ListRefreshTask points it at the grown list. */
	public ArrayList items;
	private BaseActivity activity;
	private LayoutInflater inflater;

	public ImageListAdapter(CListFullView view, BaseActivity activity, PageInfo pageInfo, ArrayList items)
	{
		this.activity = activity;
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
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ColumnViewHolder holder;
		// A new row inflates the layout once and caches its three child views in a
		// ColumnViewHolder tag, so reused rows skip findViewById.
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.listitem_icon_and_text, null);
			holder = new ColumnViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else
		{
			holder = (ColumnViewHolder) convertView.getTag();
		}
		CardItem card = (CardItem) this.items.get(position);
		// The icon is 48dp square in pixels, for example 96 at density 2.0 (48*2+0.5 truncates to
		// 96). The same size goes into the server url and into the loader's scaling.
		int size = DensityUtils.dipToPx(this.activity, 48);
		// loadImage records this row's view with the new key, so an older load for the recycled
		// row is not applied, and the default image shows until the new one comes.
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, card.imageUrl, size, size),
				holder.imageView, this.activity.defaultImage, size, size, null, 0);
		// Titles and subtitles may hold HTML markup, which Html.fromHtml renders as styled text.
		holder.titleView.setText(Html.fromHtml(card.title));
		holder.subtitleView.setText(Html.fromHtml(card.subtitle));
		// A new listener is set on every bind, replacing the one for the row's earlier card.
		convertView.setOnClickListener(new GridItemClickListener(this, card));
		return convertView;
	}
}
