/*
 * Turns NewsItem entries into clickable news rows for a module page. getView reuses rows tagged
 * with a NewsViewHolder and styles fresh rows once from bgStyle and dividerStyle. On every bind it
 * sets stripe colours, icon, title, subtitle and date, then attaches a new ItemTouchListener and
 * NewsItemClickListener. ItemTouchListener reads the package-visible pageLayout and module fields
 * to redo the background when a press ends.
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

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Adapter for news rows with an optional icon, subtitle and date. Background, text colour and
 * divider are applied only when a row is inflated; the stripe colour on every bind.
 */
public final class NewsListAdapter extends BaseAdapter {

	Context context;
	/**
	 * ItemTouchListener reads this field and module directly, so both stay package-visible.
	 */
	final ModulePageLayout pageLayout;
	ModuleConfig module;
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * The icon edge in pixels, fixed at construction from module.iconSize.
	 */
	private int itemSize;
	
	public NewsListAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleConfig module) {
		super();
		this.pageLayout = pageLayout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.module = module;
		
		// Same mapping as IconTextAdapter: setting 1 gives 32 dp, 2 gives 64 dp, and 3 or anything
		// else gives 96 dp.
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
		NewsViewHolder holder;
		View rowView = convertView;
		
		// 视图缓存机制
		if (convertView == null || convertView.getTag() == null) {
			rowView = inflater.inflate(R.layout.listitem_news, null);
			holder = new NewsViewHolder(this);

			holder.titleView = (TextView) rowView.findViewById(R.id.news_title);
			holder.imageView = (ImageView) rowView.findViewById(R.id.news_image);
			holder.dateView = (TextView) rowView.findViewById(R.id.date);
			holder.subtitleView = (TextView) rowView.findViewById(R.id.news_subtitle);
			
			// The row and its style go in, and the returned colour is used for the title, subtitle
			// and date text of this row.
			int textColor = ModulePageLayout.applyBackgroundStyle(pageLayout, rowView, module.bgStyle);
			
			// 字体颜色
			holder.titleView.setTextColor(textColor);
			holder.subtitleView.setTextColor(textColor);
			holder.dateView.setTextColor(textColor);
			
			// 设置Divider的颜色
			if (module.dividerStyle != 0) {
				holder.dividerView = rowView.findViewById(R.id.divider);
				holder.dividerView.setVisibility(View.VISIBLE);
				if (module.dividerStyle == 1) {
					holder.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).dividerColor);
				} else {
					holder.dividerView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altDividerColor);
				}
			}
			
			rowView.setTag(holder); 
		} else {
			holder = (NewsViewHolder) rowView.getTag();
		}
		
		// 背景颜色
		if (module.bgStyle > 7) {
			if (module.bgStyle == 8) {	// 斑马纹
				if (position % 2 == 0) {
					rowView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).stripeEvenColor);
				} else {
					rowView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).stripeOddColor);
				}
			} else if (module.bgStyle == 9) {	// 斑马纹
				if (position % 2 == 0) {
					rowView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenColor);
				} else {
					rowView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddColor);
				}
			}
		}
		
		if (!item.imageUrl.equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			// The icon is forced square at itemSize, for example 64 dp for icon setting 2.
			holder.imageView.getLayoutParams().width = itemSize;
			holder.imageView.getLayoutParams().height = itemSize;
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrlForWidth(context, item.imageUrl, itemSize), holder.imageView, ModulePageLayout.getDefaultImage(pageLayout), itemSize, 0, null, 0);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		
		holder.titleView.setVisibility(View.VISIBLE);
		holder.titleView.setText(Html.fromHtml(item.title));
		
		// With no subtitle the title keeps at least two lines, and with a subtitle the minimum is
		// dropped.
		if (item.subtitle == null || item.subtitle.equals("")) {
			holder.titleView.setMinLines(2);
			holder.subtitleView.setVisibility(View.GONE);
		} else {
			holder.titleView.setMinLines(0);
			holder.subtitleView.setText(Html.fromHtml(item.subtitle));
			holder.subtitleView.setVisibility(View.VISIBLE);
		}
		
		if (item.date == null || item.date.equals("")) {
			holder.dateView.setVisibility(View.GONE);
		} else {
			holder.dateView.setText(Html.fromHtml(item.date));
			holder.dateView.setVisibility(View.VISIBLE);
		}
		
		// Listeners are replaced on each bind because a recycled row now stands for a different
		// position and item.
		rowView.setClickable(true);
		rowView.setOnTouchListener(new ItemTouchListener(this, position));
		rowView.setOnClickListener(new NewsItemClickListener(context, item));
		return rowView;
	}			
}
