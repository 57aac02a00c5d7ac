/*
 * Binds NewsItem entries to an icon-and-text row layout on a module page. The constructor fixes
 * one icon pixel size from the module's icon setting. getView reuses tagged rows through a
 * ColumnViewHolder, loads the icon through the page's image loader, and hides the icon, title or
 * subtitle when its value is empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.ModulePageLayout;

import java.util.ArrayList;

public final class IconTextAdapter extends BaseAdapter {

	private ModulePageLayout pageLayout;
	private ArrayList items;
	private LayoutInflater inflater;	
	private Context context;	
	private ModuleConfig module;
	private int itemSize;
	
	public IconTextAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleConfig module) {
		super();
		this.pageLayout = pageLayout;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.module = module;
		
		// Setting 1 gives 32 dp, 2 gives 64 dp, and 3 or any other value gives 96 dp, each
		// converted to pixels for the screen density.
		switch (module.iconSize) {
		case 1:
			itemSize = DensityUtils.dipToPx(context, 32.0F);
			break;
		case 2:
			itemSize = DensityUtils.dipToPx(context, 64.0F);
			break;
		case 3:
			itemSize = DensityUtils.dipToPx(context, 96.0F);
			break;
		default:
			itemSize = DensityUtils.dipToPx(context, 96.0F);
			break;
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		NewsItem item = (NewsItem) items.get(position);
		ColumnViewHolder holder;
		View rowView = convertView;
		
		// A recycled view without a tag is inflated afresh, so only views already carrying a
		// ColumnViewHolder are reused.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ColumnViewHolder(this);
			rowView = inflater.inflate(R.layout.listitem_icon_and_text, null);

			holder.titleView = (TextView) rowView.findViewById(R.id.title);
			holder.subtitleView = (TextView) rowView.findViewById(R.id.subtitle);
			holder.imageView = (ImageView) rowView.findViewById(R.id.icon);
			rowView.setTag(holder); 
		} else {
			holder = (ColumnViewHolder) rowView.getTag();
		}
		
		// imageUrl is compared without a null check, so items must carry a non-null URL. The image
		// is requested at itemSize wide, and the page's default bitmap is passed along.
		if (!item.imageUrl.equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrlForWidth(context, item.imageUrl, itemSize), holder.imageView, ModulePageLayout.getDefaultImage(pageLayout), itemSize, 0, null, 0);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		
		// Visibility is reset on every bind because a recycled row may still show the previous
		// item's title or subtitle state.
		if (item.title == null || item.title.equals("")) {
			holder.titleView.setVisibility(View.GONE);
		} else {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(item.title);
			holder.titleView.setTextColor(module.textColor);
		}
		
		if (item.subtitle == null || item.subtitle.equals("")) {
			holder.subtitleView.setVisibility(View.GONE);
		} else {
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(item.subtitle);
			holder.subtitleView.setTextColor(module.highlightColor);
		}
		
		return rowView;
	}
}
