/*
 * Binds NewsItem entries to image tiles sized so that module.columns tiles fill the page width.
 * The constructor computes one tile width and height from the page width and the layout type.
 * getView sizes new tiles, picks an image URL and hands it to the page's image loader. It also
 * shows the title depending on mode and hideTitle.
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

public final class ImageGridAdapter extends BaseAdapter {

	private ModulePageLayout pageLayout;
	private ArrayList items;	
	private LayoutInflater inflater;	
	private Context context;		
	private int mode = 0;	
	private ModuleConfig module;
	private int itemWidth;
	private int itemHeight;
	
	/**
	 * ImageGridAdapter 构造函数，配置ImageGridView中单个图片的宽度和高度，注意这跟它的列数有关。
	 * 
	 * @param pageLayout	所属的模块页
	 * @param context		应用环境
	 * @param items			新闻列表
	 * @param mode			显示形式
	 * @param module		显示模块的配置信息
	 */
	public ImageGridAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, int mode, ModuleConfig module) {
		super();
		this.pageLayout = pageLayout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.module = module;
		
		// 计算图片的大小
		if (module.columns > 0) {
			// Positive column counts split the page with integer division, so 720 px over 2
			// columns gives 360. Zero or negative counts use the full width.
			itemWidth = ModulePageLayout.getPageWidth(pageLayout) / module.columns;
		} else {
			itemWidth = ModulePageLayout.getPageWidth(pageLayout);
		}
		// Height is integer-divided from width. For 360 wide, types 0 and 5 give 222, type 1 gives
		// 360, type 2 and unknown types give 270, type 3 gives 180, type 4 gives 202, type 6 gives
		// 60 and type 7 gives 120.
		switch (module.layoutType) {
		case 0:
		case 5:
			itemHeight = itemWidth * 1000 / 1618;
			break;
		case 1:
			itemHeight = itemWidth;
			break;
		case 2:
			itemHeight = itemWidth * 3 / 4;
			break;
		case 3:
			itemHeight = itemWidth / 2;
			break;
		case 4:
			itemHeight = itemWidth * 9 / 16;
			break;
		case 6:
			itemHeight = itemWidth / 6;
			break;
		case 7:
			itemHeight = itemWidth / 3;
			break;
		default:
			itemHeight = itemWidth * 3 / 4;
			break;
		}
		
		this.mode = mode;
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
	
	public int getItemWidth() {
		return itemWidth;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsItem item = (NewsItem) items.get(position);
		ImageViewHolder holder;
		View rowView = convertView;
		
		// Only a null convertView causes inflation, so tile size and title visibility are set once
		// per inflated tile and kept on reuse.
		if (convertView == null) {
			
			holder = new ImageViewHolder(this);
			rowView = inflater.inflate(R.layout.listitem_image, null);

			holder.imageView = (ImageView) rowView.findViewById(R.id.image);
			holder.imageView.getLayoutParams().width = itemWidth;
			holder.imageView.getLayoutParams().height = itemHeight;
		
			holder.textView = (TextView) rowView.findViewById(R.id.title);
			
			// Modes 0, 1 and 3 show a tile-wide title unless the module hides titles, and mode 2
			// never shows one. Any other mode keeps the layout's default.
			switch (mode) {
			case 0:
			case 1:
			case 3:
				if (!module.hideTitle) {
					holder.textView.setVisibility(View.VISIBLE);
					holder.textView.getLayoutParams().width = itemWidth;
				} else {
					holder.textView.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.textView.setVisibility(View.GONE);
				break;
			}
			rowView.setTag(holder); 
		} else {
			holder = (ImageViewHolder) rowView.getTag();
		}
		
		String imageUrl = "";
		
		// 链接类型为2且条目本身没有图片时，取链接目标的图片
		if (item.link.type == 2 && item.link.target != null && item.imageUrl.equals("")) {
			if (item.link.target.image != null) {
				if (!item.link.target.image.url.equals("")) {
					imageUrl = item.link.target.image.url;
				}
			} else if (!item.link.target.url.equals("")) {
				imageUrl = item.link.target.url;
			}
		} else {
			imageUrl = item.imageUrl;
		}
		
		if (!imageUrl.equals("")) {
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, imageUrl, itemWidth, itemHeight), holder.imageView, ModulePageLayout.getDefaultImage(pageLayout), itemWidth, itemHeight, null, 0);
		} else {
			holder.imageView.setImageBitmap(ModulePageLayout.getDefaultImage(pageLayout));
		}

		// The title text is bound only when mode is 1 or lower.
		if (mode <= 1 && !module.hideTitle) {
			if (!item.title.equals("")) {
				holder.textView.setVisibility(View.VISIBLE);
				holder.textView.setText(Html.fromHtml(item.title));
			} else {
				holder.textView.setVisibility(View.GONE);
			}
		}
		
		return rowView;
	}
}
