package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.RoundImageView;
import cn.ralrotra.client3793330.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 附近的商家页面，附近商家的列表Adapter
 */
public final class AroundShopAdapter extends BaseShopAdapter
{
	private WeShopAroundView aroundView;
	/**
	 * The constructor replaces this with the list it is given. The adapter shares that list and
	 * does not copy it.
	 */
	private ArrayList shops = new ArrayList();
	private LayoutInflater inflater;
	private BaseActivity activity;

	@Override
	public final Object getItem(int paramInt)
	{
		return (AroundShop) shops.get(paramInt);
	}

	/**
	 * adList serves both as the base class list and as shops. The ListView argument is not stored.
	 */
	AroundShopAdapter(WeShopAroundView localWeShopAroundView,
			BaseActivity localBaseActivity, AdapterConfig paramAdapterConfig,
			ArrayList adList, ListView lv)
	{
		super(localBaseActivity, paramAdapterConfig, adList);
		aroundView = localWeShopAroundView;
		activity = localBaseActivity;
		shops = adList;
		inflater = ((LayoutInflater) localBaseActivity.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount()
	{
		return shops.size();
	}

	@Override
	public final long getItemId(int paramInt)
	{
		// The position doubles as the item id.
		return paramInt;
	}

	@Override
	protected final View getItemView(int paramInt, View paramView,
			ViewGroup paramViewGroup)
	{
		AroundShopViewHolder localAroundShopViewHolder;
		// A recycled view is reused only when its tag is an AroundShopViewHolder. Any other view
		// is replaced by a fresh inflate that gets tagged.
		if ((paramView != null) && (paramView.getTag() != null)
				&& (paramView.getTag() instanceof AroundShopViewHolder))
		{
			localAroundShopViewHolder = (AroundShopViewHolder) paramView.getTag();
		}
		else
		{
			paramView = inflater.inflate(R.layout.list_around_shop_item, null);
			localAroundShopViewHolder = new AroundShopViewHolder(aroundView);
			localAroundShopViewHolder.shopImage = ((RoundImageView) paramView
					.findViewById(R.id.list_around_shop_item_image));
			localAroundShopViewHolder.discountText = ((TextView) paramView
					.findViewById(R.id.list_around_shop_item_discount_text));
			localAroundShopViewHolder.nameText = ((TextView) paramView
					.findViewById(R.id.list_around_shop_item_name_text));
			localAroundShopViewHolder.hoursText = ((TextView) paramView
					.findViewById(R.id.list_around_shop_item_hour_text));
			localAroundShopViewHolder.addressText = ((TextView) paramView
					.findViewById(R.id.list_around_shop_item_address_text));
			paramView.setTag(localAroundShopViewHolder);
		}
		AroundShop localAroundShop = (AroundShop) shops.get(paramInt);
		// Image, name and address are set only for non-empty values. The hours line always gets
		// text, with a fallback.
		if (localAroundShop != null)
		{
			// The shop image is loaded at 70x70.
			if (!localAroundShop.imageUrl.equals(""))
				activity.imageLoader.loadImage((Context) activity, localAroundShop.imageUrl,
						(ImageView) localAroundShopViewHolder.shopImage, null, 70, 70, "", 0);
			if (!localAroundShop.name.equals(""))
				localAroundShopViewHolder.nameText.setText(localAroundShop.name);
			if (!localAroundShop.businessHours.equals(""))
				localAroundShopViewHolder.hoursText.setText("营业时间: "
						+ localAroundShop.businessHours);
			else
				localAroundShopViewHolder.hoursText.setText("营业时间: 暂无");
			if (!localAroundShop.address.equals(""))
				localAroundShopViewHolder.addressText
						.setText(localAroundShop.address);
			// Only promotion type 1 shows the red badge. Every other type makes it INVISIBLE (4),
			// which keeps its space in the layout.
			switch (localAroundShop.promotionType)
			{
			case 1:
				localAroundShopViewHolder.discountText.setVisibility(View.VISIBLE);
				localAroundShopViewHolder.discountText.setText("折");
				localAroundShopViewHolder.discountText
						.setBackgroundColor(aroundView.getResources().getColor(
								R.color.theme_red_color));
				break;
			default:
				localAroundShopViewHolder.discountText.setVisibility(View.INVISIBLE);
				break;
			}
		}
		return paramView;
	}
}
