/*
 * Supplies action items to a list, inflating one row layout per item and reusing rows through a
 * holder stored in each view's tag. For every row it picks an icon size from the screen density,
 * loads the icon through the activity's image loader, and attaches a click listener.
 * MyApplication.layoutType selects between two row modes. In one, the last row becomes a fixed
 * more entry that opens the options screen. In the other, every row shows its own item and one
 * action can show an unread badge.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.main;
import cn.ralrotra.client3793330.R;

import java.util.ArrayList;

public final class ActionListAdapter extends
		BaseAdapter
{

	Context context;
	private LayoutInflater inflater;
	/**
	 * This is a raw list, and getView casts each element to ActionItem, so any other element type
	 * throws ClassCastException there.
	 */
	private ArrayList items;

	final main activity;

	public ActionListAdapter(main activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);

	}

	/**
	 * The position serves as the id, so an item's id changes whenever items before it are added or
	 * removed.
	 */
	public final long getItemId(int position)
	{
		return position;

	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ActionItem item = (ActionItem) this.items.get(position);
		View view;
		ListItemHolder listHolder;
		// A recycled row is reused only if its tag is a ListItemHolder. Otherwise a fresh row is
		// inflated and its holder stored in the tag, so later calls skip the findViewById lookups.
		if (convertView != null && convertView.getTag() != null
				&& (convertView.getTag() instanceof ListItemHolder))
		{
			view = convertView;
			listHolder = (ListItemHolder) convertView.getTag();
		} else
		{
			listHolder = new ListItemHolder(this);
			view = this.inflater.inflate(R.layout.home_list_item, null);
			listHolder.icon = (ImageView) view
					.findViewById(R.id.home_item_icon);
			listHolder.title = (TextView) view
					.findViewById(R.id.home_item_title);
			listHolder.badge = (TextView) view
					.findViewById(R.id.home_item_badge);

			view.setTag(listHolder);
		}
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		String icon = item.iconUrl;
		// Swaps the 32x32 token in the icon URL by density: 0.75 gives 48x48, 1.0 gives 64x64, 1.5
		// gives 96x96 and 2.0 gives 128x128. Any other density, such as 3.0, falls back to 64x64,
		// and a URL without the token is left as it is.
		if (dm.density == 0.75)
			icon = icon.replace("32x32", "48x48");
		else if (dm.density == 1.0)
			icon = icon.replace("32x32", "64x64");
		else if (dm.density == 1.5)
			icon = icon.replace("32x32", "96x96");
		else if (dm.density == 2.0)
			icon = icon.replace("32x32", "128x128");
		else
			icon = icon.replace("32x32", "64x64");

		listHolder.title.setText(item.title);
		if (MyApplication.layoutType != 26)
		{
			// In this mode the last position always shows the more icon and label and opens the
			// options list, instead of its own item's icon and action.
			if (position != this.items.size() - 1)
			{
				activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, icon, 0,
						0), listHolder.icon, null, 0, 0, null, 0);
				view.setOnClickListener(new ActionClickListener(this, item));

			} else
			{
				listHolder.icon.setImageResource(R.drawable.menu_icon_more);
				listHolder.title
						.setText(activity.getResources().getString(
								R.string.menu_label_more));
				view.setOnClickListener(new OptionsClickListener(this));
			}
		} else
		{
			activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, icon, 0,
					0), listHolder.icon, null, 0, 0, null, 0);
			// The badge appears only when badges are enabled, the item's actionId is 250 and the
			// unread count is above zero. Otherwise it is set GONE, which also clears a badge left
			// on a recycled row.
			if (main.isBadgeEnabled(activity) && item.actionId == 250
					&& MyApplication.unreadCount > 0)
			{
				listHolder.badge.setVisibility(View.VISIBLE);
				listHolder.badge.setText("" + MyApplication.unreadCount);
			} else
			{
				listHolder.badge.setVisibility(View.GONE);
			}
			view.setOnClickListener(new ActionItemClickListener(this, item));
		}
		return view;
	}
}
