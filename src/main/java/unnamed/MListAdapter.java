/*
 * List adapter that renders each ListItemInfo row with an icon, an HTML title and a price, hides
 * the other fields, and launches the item's action when a row is tapped. Inflated rows are reused
 * through an MListViewHolder kept in the view tag.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseShopAdapter
{
	private LayoutInflater inflater;
	private BaseActivity activity;
	final MListView listView;
	/**
	 * Read by getCount and getItemView, and replaced directly by MListUpdateUiTask, so it can
	 * point to a newer list than the one first passed to the superclass.
	 */
	List items;
	
	public MListAdapter(MListView listView, BaseActivity activity, AdapterConfig config, List list)
	{
		super(activity, config, list);
		this.listView = listView;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		items = list;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent)
	{
		ListItemInfo info = (ListItemInfo) items.get(position);
		MListViewHolder holder;
		// A null convertView means there is no recycled row, so a new row is inflated and its
		// child views are cached in a holder; recycled rows reuse the holder from their tag.
		if (convertView == null)
		{
			holder = new MListViewHolder(listView);
			convertView = inflater.inflate(R.layout.home_dealfeaturey_list_item_column_type, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.summary = (TextView)convertView.findViewById(R.id.summary);
			holder.price = (TextView)convertView.findViewById(R.id.price);
			holder.extra = (TextView)convertView.findViewById(R.id.extra);
			holder.arrow = (ImageView)convertView.findViewById(R.id.arrow);
			holder.badge = (TextView)convertView.findViewById(R.id.badge);
			convertView.setTag(holder);
		}
		else
		{
			holder = (MListViewHolder)convertView.getTag();
		}
		// The first image entry decides the icon, so the list must hold at least one entry, and an
		// empty string hides the icon. The icon is requested at 95 dp, converted to pixels, for
		// both width and height.
		if (!((String)info.images.get(0)).equals(""))
		{
			holder.icon.setVisibility(View.VISIBLE);
			int size = DensityUtils.dipToPx(activity, 95);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String)info.images.get(0), size, size), holder.icon, activity.defaultImage, size, size, null, 0);
		}
		else
		{
			holder.icon.setVisibility(View.GONE);
		}
		if (!info.title.equals(""))
		{
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(info.title));			
		}
		else
		{
			holder.title.setVisibility(View.GONE);
		}
		
		if (info.price != null)
		{
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(info.price.getText());
		}
		else
		{
			holder.price.setVisibility(View.GONE);
		}

		// These are reset on every bind, so this layout only ever shows the icon, title and price.
		holder.summary.setVisibility(View.GONE);
		holder.extra.setVisibility(View.GONE);
		holder.arrow.setVisibility(View.GONE);
		holder.badge.setVisibility(View.GONE);
		
		// A new listener on each bind ties a recycled row to its current item.
		convertView.setOnClickListener(new MListItemClickListener(this, info));
		return convertView;
	}
}
