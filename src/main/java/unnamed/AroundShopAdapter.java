/*
 * Backs the nearby-shops list: it reads AroundShop objects from the list it was given and binds
 * each one to a row with an image, name, hours, address and promotion badge. That same list goes
 * to BaseShopAdapter and is kept here, and count and items are read straight from it, so items
 * added to it show after notifyDataSetChanged. Rows are reused through AroundShopViewHolder tags.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
	 * The empty list is replaced in the constructor by the caller's list.
	 */
	private ArrayList shops = new ArrayList();
	private LayoutInflater inflater;
	/**
	 * Supplies the image loader used for shop pictures.
	 */
	private BaseActivity activity;

	@Override
	public final Object getItem(int position)
	{
		return shops.get(position);
	}

	/**
	 * The list of shops serves both as the base class list and as shops. The ListView argument is not
	 * stored.
	 */
	AroundShopAdapter(WeShopAroundView aroundView,
			BaseActivity activity, AdapterConfig config,
			ArrayList shops, ListView listView)
	{
		super(activity, config, shops);
		this.aroundView = aroundView;
		this.activity = activity;
		this.shops = shops;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return shops.size();
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are positions, so they shift when the list changes.
		return position;
	}

	@Override
	protected final View getItemView(int position, View convertView,
			ViewGroup parent)
	{
		AroundShopViewHolder holder;
		// A recycled row is reused only when its tag is this holder type; any other view is
		// dropped for a freshly inflated, tagged row.
		if ((convertView != null) && (convertView.getTag() != null)
				&& (convertView.getTag() instanceof AroundShopViewHolder))
		{
			holder = (AroundShopViewHolder) convertView.getTag();
		}
		else
		{
			convertView = inflater.inflate(R.layout.list_around_shop_item, null);
			holder = new AroundShopViewHolder(aroundView);
			holder.shopImage = (RoundImageView) convertView
					.findViewById(R.id.list_around_shop_item_image);
			holder.discountText = (TextView) convertView
					.findViewById(R.id.list_around_shop_item_discount_text);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.list_around_shop_item_name_text);
			holder.hoursText = (TextView) convertView
					.findViewById(R.id.list_around_shop_item_hour_text);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.list_around_shop_item_address_text);
			convertView.setTag(holder);
		}
		// Every element must be an AroundShop; a null entry leaves the reused row showing its
		// previous shop.
		AroundShop shop = (AroundShop) shops.get(position);
		if (shop != null)
		{
			// Fields must be non-null because equals is called on them. Empty image, name or
			// address are skipped, so a reused row keeps its old value there; only the hours have
			// a fallback text.
			if (!shop.imageUrl.equals(""))
				activity.imageLoader.loadImage(activity, shop.imageUrl,
						holder.shopImage, null, 70, 70, "", 0);
			if (!shop.name.equals(""))
				holder.nameText.setText(shop.name);
			if (!shop.businessHours.equals(""))
				holder.hoursText.setText("营业时间: "
						+ shop.businessHours);
			else
				holder.hoursText.setText("营业时间: 暂无");
			if (!shop.address.equals(""))
				holder.addressText
						.setText(shop.address);
			// Only promotion type 1 shows the red badge. Any other value hides it with INVISIBLE,
			// which keeps its space in the row.
			switch (shop.promotionType)
			{
			case 1:
				holder.discountText.setVisibility(View.VISIBLE);
				holder.discountText.setText("折");
				holder.discountText
						.setBackgroundColor(aroundView.getResources().getColor(
								R.color.theme_red_color));
				break;
			default:
				holder.discountText.setVisibility(View.INVISIBLE);
				break;
			}
		}
		return convertView;
	}
}
