/*
 * Shows a list of CardItem entries as grid cells: setItems swaps in the list and asks the grid to
 * redraw, and getView reuses or inflates a listitem_image cell, binds the card's image and title,
 * and sets a tap listener for that card.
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
import java.util.List;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;

/** The cells of the image-and-text grid (CListGridImgTxtView): a card's image over its title; a tap runs its action. */
public final class ImageTextAdapter extends BaseAdapter
{
	/**
	 * Starts empty, so the grid shows no cells until setItems is called.
	 */
	private List items = new ArrayList();
	private BaseActivity activity;
	/**
	 * Pixel edge of a square cell, used as both width and height for the image URL and for
	 * loading.
	 */
	private int cellSize;

	public ImageTextAdapter(BaseActivity activity, int cellSize)
	{
		this.activity = activity;
		this.cellSize = cellSize;
	}

	public final void setItems(List items)
	{
		this.items = items;
		notifyDataSetChanged();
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
		ImageViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.listitem_image, null);
			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.textView = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else
		{
			holder = (ImageViewHolder) convertView.getTag();
		}
		// Entries must be CardItem; anything else fails this cast.
		CardItem card = (CardItem) this.items.get(position);
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, card.imageUrl, this.cellSize, this.cellSize),
				holder.imageView, this.activity.defaultImage, this.cellSize, this.cellSize, null, 0);
		holder.textView.setText(Html.fromHtml(card.title));
		// Set again on every bind, since a reused cell may have shown another card.
		convertView.setOnClickListener(new GridItemClickListener(this, card));
		return convertView;
	}
}
