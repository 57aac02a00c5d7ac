/*
 * Lists shop categories for the category picker on the nearby-shops page. It reads ShopCategory
 * objects from the caller's list and binds each name to a one-text row, reusing rows through a
 * CategoryViewHolder tag. Count and items are read straight from that list, so changes to it show
 * after a redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 附近商家页面的分类列表Adapter
 */
public final class CategoryAdapter extends BaseAdapter
{
	private WeShopAroundView aroundView;
	/**
	 * Replaced in the constructor by the list the caller passes in.
	 */
	private ArrayList categories = new ArrayList();
	private LayoutInflater inflater;

	@Override
	public final Object getItem(int position)
	{
		return categories.get(position);
	}

	public CategoryAdapter(WeShopAroundView aroundView,
			BaseActivity activity, ArrayList categories)
	{
		super();
		this.aroundView = aroundView;
		this.categories = categories;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return this.categories.size();
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are positions, and CategoryItemClickListener also indexes categories by position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent)
	{
		CategoryViewHolder holder;
		// A view is reused only when it carries a CategoryViewHolder tag; otherwise a new row is
		// inflated and tagged.
		if ((convertView != null) && (convertView.getTag() != null)
				&& (convertView.getTag() instanceof CategoryViewHolder))
		{
			holder = (CategoryViewHolder) convertView.getTag();
		}
		else
		{
			convertView = inflater.inflate(R.layout.list_around_top_category_selection_item, null);
			holder = new CategoryViewHolder(aroundView);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.list_around_top_category_selection_nametext);
			convertView.setTag(holder);
		}
		ShopCategory category = (ShopCategory) categories.get(position);
		// A null entry leaves the reused row's previous name in place.
		if (category != null)
			holder.nameText.setText(category.name);
		return convertView;
	}
}
