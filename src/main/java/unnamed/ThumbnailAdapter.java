package unnamed;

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

/**
 * A gallery adapter over the recommendation list the view holds when the adapter is built.
 */
public final class ThumbnailAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList items;
	BaseActivity activity;

	public ThumbnailAdapter(CommodityDetailPageView view, BaseActivity contextActivity) {
		this.activity = contextActivity;
		mInflater = (LayoutInflater) activity
				.getSystemService("layout_inflater");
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
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ThumbnailHolder item;
		RecommendItem dta = (RecommendItem) items
				.get(position);
		// For a null entry convertView is returned unchanged, and it may be null.
		if (dta != null) {
			// A recycled view is reused only when it carries a holder tag; otherwise a new row is
			// inflated and tagged.
			if ((convertView != null) && (convertView.getTag() != null)) {
				item = (ThumbnailHolder) convertView.getTag();
			} else {
				item = new ThumbnailHolder(this,(byte) 0); 

				convertView = mInflater.inflate(
						R.layout.commdity_item_noimage, null);
				item.image = (ImageView) convertView
						.findViewById(R.id.noimage_image);
                item.text = (TextView) convertView
                		.findViewById(R.id.noimage_text);
                convertView.setTag(item);
			}
			
			// An empty image URL or title leaves whatever the recycled row showed before.
			if (!dta.imageUrl.equals("")) 
			{
				// Each thumbnail is requested square at 96 dip converted to pixels.
				int thumb_dim = DensityUtils.dipToPx(activity, 96f);
				activity.imageLoader.loadImage(this.activity,ApiClient.getImageUrl(activity,dta.imageUrl, thumb_dim, 
                        thumb_dim),item.image,
                        activity.imageCache, thumb_dim, 
                        thumb_dim, null, 0);
			}

			if (!dta.title.equals("")) {
				item.text.setText(dta.title);
			}
			convertView.setOnClickListener(new RecommendClickListener(this, dta));
		}
		return convertView;
	}
}
