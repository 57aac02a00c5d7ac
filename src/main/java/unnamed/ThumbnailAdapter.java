/*
 * Adapter for the recommendation gallery. It takes the recommendation list from the detail view
 * when constructed and turns each item into an image-and-text cell. Cells are reused through a
 * ThumbnailHolder kept in the view tag. Each cell opens its item through RecommendClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	BaseActivity activity;

	public ThumbnailAdapter(CommodityDetailPageView view, BaseActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only the list reference is kept, so if the view's list is later replaced, this adapter
		// does not see it.
		items = CommodityDetailPageView.getRecommendations(view);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ThumbnailHolder holder;
		RecommendItem recommendation = (RecommendItem) items
				.get(position);
		// A null item returns convertView unchanged, which is null when no view is being recycled.
		if (recommendation != null) {
			if (convertView != null && convertView.getTag() != null) {
				holder = (ThumbnailHolder) convertView.getTag();
			} else {
				holder = new ThumbnailHolder(this); 

				convertView = inflater.inflate(
						R.layout.commdity_item_noimage, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.noimage_image);
                holder.text = (TextView) convertView
                		.findViewById(R.id.noimage_text);
                convertView.setTag(holder);
			}
			
			// Images load as squares of 96 dp converted to pixels. An empty URL or title leaves
			// whatever the recycled cell showed before.
			if (!recommendation.imageUrl.equals("")) 
			{
				int size = DensityUtils.dipToPx(activity, 96f);
				activity.imageLoader.loadImage(this.activity,ApiClient.getImageUrl(activity,recommendation.imageUrl, size, 
                        size),holder.image,
                        activity.imageCache, size, 
                        size, null, 0);
			}

			if (!recommendation.title.equals("")) {
				holder.text.setText(recommendation.title);
			}
			// A new listener is attached on every bind, so a recycled cell always opens its
			// current item.
			convertView.setOnClickListener(new RecommendClickListener(this, recommendation));
		}
		return convertView;
	}
}
