package unnamed;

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
	 * The constructor replaces this with the given list, which is shared and not copied.
	 */
	private ArrayList categories = new ArrayList();
	private LayoutInflater inflater;

	@Override
	public final Object getItem(int paramInt)
	{
		return (ShopCategory) categories.get(paramInt);
	}

	/**
	 * aroundView is only handed on to each new holder.
	 */
	public CategoryAdapter(WeShopAroundView aroundView,
			BaseActivity activity, ArrayList categories)
	{
		super();
		this.aroundView = aroundView;
		this.categories = categories;
		inflater = ((LayoutInflater) activity.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount()
	{
		return this.categories.size();
	}

	@Override
	public final long getItemId(int paramInt)
	{
		// The position doubles as the item id.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup)
	{
		CategoryViewHolder localCategoryViewHolder;
		// A recycled row is reused only when its tag is a CategoryViewHolder. Otherwise a new row
		// is inflated and tagged.
		if ((paramView != null) && (paramView.getTag() != null)
				&& (paramView.getTag() instanceof CategoryViewHolder))
		{
			localCategoryViewHolder = (CategoryViewHolder) paramView.getTag();
		}
		else
		{
			paramView = inflater.inflate(R.layout.list_around_top_category_selection_item, null);
			localCategoryViewHolder = new CategoryViewHolder(aroundView);
			localCategoryViewHolder.nameText = ((TextView) paramView
					.findViewById(R.id.list_around_top_category_selection_nametext));
			paramView.setTag(localCategoryViewHolder);
		}
		ShopCategory localShopCategory = (ShopCategory) categories.get(paramInt);
		// Null entries are skipped.
		if (localShopCategory != null)
			localCategoryViewHolder.nameText.setText(localShopCategory.name);
		return paramView;
	}
}
