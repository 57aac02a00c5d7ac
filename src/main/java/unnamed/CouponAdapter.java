package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.MyCouponActivity;
import cn.ralrotra.client3793330.R;

import java.util.ArrayList;

/**
 * Adapter for coupon rows. The row layout depends on the item's type (1, 2 or 3) and on whether
 * couponId is zero.
 */
public final class CouponAdapter extends BaseAdapter {
	final MyCouponActivity activity;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items;

	public CouponAdapter(MyCouponActivity myCouponActivity, Context paramContext, ArrayList paramArrayList) {
		activity = myCouponActivity;
		// The caller's list is kept by reference, not copied. After changing it, call
		// notifyDataSetChanged.
		this.items = paramArrayList;
		this.context = paramContext;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	/**
	 * The row id is the position, so ids change whenever items move.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * Every item must be a CartLineItem, or the cast throws. For a type other than 1, 2 or 3, the
	 * convertView is returned unchanged, and it may be null.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CartLineItem localCartLineItem = (CartLineItem) this.items.get(paramInt);
		switch (localCartLineItem.type) {
		case 2:
			// A zero couponId uses the short layout. Any other id uses the detail layout with its
			// two buttons.
			if (localCartLineItem.couponId == 0) {
				ShortCouponViewHolder localShortCouponViewHolder;
				// The list mixes layouts, so a recycled row is reused only when its tag holds this
				// exact holder type.
				if ((paramView != null) && (paramView.getTag() != null)
						&& ((paramView.getTag() instanceof ShortCouponViewHolder))) {
					localShortCouponViewHolder = (ShortCouponViewHolder) paramView.getTag();
				} else {
					localShortCouponViewHolder = new ShortCouponViewHolder(activity);
					paramView = this.inflater.inflate(R.layout.coupon_item_short, null);
					localShortCouponViewHolder.icon = ((ImageView) paramView.findViewById(R.id.coupon_icon));
					localShortCouponViewHolder.title = ((TextView) paramView.findViewById(R.id.item_title));
					localShortCouponViewHolder.info = ((TextView) paramView.findViewById(R.id.coupon_info));
					paramView.setTag(localShortCouponViewHolder);
				}

				localShortCouponViewHolder.title.setText(localCartLineItem.title);
				localShortCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type2));
				// hasValidity requires both startDate and endDate to be non-null. Dashes become
				// dots, so "yyyy-MM-dd" shows as "yyyy.MM.dd".
				if (localCartLineItem.hasValidity) {
					String str = localCartLineItem.startDate.replace("-", ".");
					localShortCouponViewHolder.info.setText(this.context.getResources().getString(R.string.coupon_valid_label) + str + "-"
							+ localCartLineItem.endDate.replace("-", "."));
				} else {
					// Without validity dates, the label is followed by a second fixed string
					// instead of a range.
					localShortCouponViewHolder.info.setText(this.context.getResources().getString(R.string.coupon_valid_label)
							+ this.context.getResources().getString(R.string.coupon_no_time_limit));
				}
			} else {
				DetailCouponViewHolder localDetailCouponViewHolder;
				if ((paramView != null) && (paramView.getTag() != null)
						&& ((paramView.getTag() instanceof DetailCouponViewHolder))) {
					localDetailCouponViewHolder = (DetailCouponViewHolder) paramView.getTag();
				} else {
					localDetailCouponViewHolder = new DetailCouponViewHolder(activity);
					paramView = this.inflater.inflate(R.layout.coupon_item_detail, null);
					localDetailCouponViewHolder.icon = ((ImageView) paramView.findViewById(R.id.coupon_icon));
					localDetailCouponViewHolder.title = ((TextView) paramView.findViewById(R.id.item_title));
					localDetailCouponViewHolder.subtitle = ((TextView) paramView.findViewById(R.id.coupon_subtitle));
					localDetailCouponViewHolder.date = ((TextView) paramView.findViewById(R.id.item_label));
					localDetailCouponViewHolder.value = ((TextView) paramView.findViewById(R.id.coupon_value));
					localDetailCouponViewHolder.actionButton = ((TextView) paramView.findViewById(R.id.coupon_action_button));
					localDetailCouponViewHolder.secondaryButton = ((TextView) paramView.findViewById(R.id.coupon_secondary_button));
					localDetailCouponViewHolder.extraInfo = ((TextView) paramView.findViewById(R.id.item_extra_text));
					paramView.setTag(localDetailCouponViewHolder);
				}
				// Both views are hidden on every bind in this branch, so a recycled row never
				// keeps them visible.
				localDetailCouponViewHolder.extraInfo.setVisibility(View.GONE);
				localDetailCouponViewHolder.subtitle.setVisibility(View.GONE);
				localDetailCouponViewHolder.title.setText(localCartLineItem.title);
				localDetailCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type2));
				if (localCartLineItem.scope != null) {
					localDetailCouponViewHolder.subtitle.setText(localCartLineItem.scope.getText());
				}
				// The format string takes amount first, then threshold.
				localDetailCouponViewHolder.date.setText(String.format(activity.getResources().getString(R.string.coupon_amount_format), new Object[] {
						localCartLineItem.amount, localCartLineItem.threshold }));
				// A null or empty note clears the value text.
				if ((localCartLineItem.note != null) && (!localCartLineItem.note.equals(""))) {
					localDetailCouponViewHolder.value.setText(localCartLineItem.note);
				} else {
					localDetailCouponViewHolder.value.setText("");
				}
				// Listeners are replaced on every bind, so a recycled row acts on its current
				// item's couponId.
				localDetailCouponViewHolder.actionButton.setOnClickListener(new CouponUseClickListener(this, localCartLineItem));
				localDetailCouponViewHolder.secondaryButton.setOnClickListener(new CouponDetailClickListener(this, localCartLineItem));

			}

			break;
		// Types 1 and 3 share the same layouts and differ only in their icon.
		case 1:
		case 3:
			if (localCartLineItem.couponId == 0) {
				CouponViewHolder localCouponViewHolder;
				if ((paramView != null) && (paramView.getTag() != null)
						&& ((paramView.getTag() instanceof CouponViewHolder))) {
					localCouponViewHolder = (CouponViewHolder) paramView.getTag();
				} else {
					localCouponViewHolder = new CouponViewHolder(activity);
					paramView = this.inflater.inflate(R.layout.coupon_item, null);
					localCouponViewHolder.icon = ((ImageView) paramView.findViewById(R.id.coupon_icon));
					localCouponViewHolder.title = ((TextView) paramView.findViewById(R.id.item_title));
					localCouponViewHolder.subtitle = ((TextView) paramView.findViewById(R.id.coupon_subtitle));
					localCouponViewHolder.expireDate = ((TextView) paramView.findViewById(R.id.item_label));
					localCouponViewHolder.info = ((TextView) paramView.findViewById(R.id.coupon_info));
					paramView.setTag(localCouponViewHolder);
				}

				localCouponViewHolder.title.setText(localCartLineItem.title);
				if (localCartLineItem.scope != null) {
					localCouponViewHolder.subtitle.setVisibility(View.VISIBLE);
					localCouponViewHolder.subtitle.setText(localCartLineItem.scope.getText());
				} else {
					localCouponViewHolder.subtitle.setVisibility(View.GONE);
				}
				// The shop line is shown only when a shop is present and is hidden otherwise.
				if (localCartLineItem.shop != null) {
					localCouponViewHolder.expireDate.setVisibility(View.VISIBLE);
					localCouponViewHolder.expireDate.setText(String.format(activity.getResources().getString(R.string.coupon_shop_format), new Object[] { (localCartLineItem.shop).name }));
				} else {
					localCouponViewHolder.expireDate.setVisibility(View.GONE);
				}
				if (localCartLineItem.hasValidity) {
					String str1 = localCartLineItem.startDate.replace("-", ".");
					localCouponViewHolder.info.setText(this.context.getResources().getString(R.string.coupon_valid_label) + str1 + "-"
							+ localCartLineItem.endDate.replace("-", "."));
				} else {
					localCouponViewHolder.info.setText(this.context.getResources().getString(R.string.coupon_valid_label)
							+ this.context.getResources().getString(R.string.coupon_no_time_limit));
				}
				if (localCartLineItem.type == 1) {
					localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type1));
				} else if (localCartLineItem.type == 3) {
					localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type3));
				}
			} else {
				DetailCouponViewHolder localDetailCouponViewHolder;
				if ((paramView != null) && (paramView.getTag() != null)
						&& ((paramView.getTag() instanceof DetailCouponViewHolder))) {
					localDetailCouponViewHolder = (DetailCouponViewHolder) paramView.getTag();
				} else {
					localDetailCouponViewHolder = new DetailCouponViewHolder(activity);
					paramView = this.inflater.inflate(R.layout.coupon_item_detail, null);
					localDetailCouponViewHolder.icon = ((ImageView) paramView.findViewById(R.id.coupon_icon));
					localDetailCouponViewHolder.title = ((TextView) paramView.findViewById(R.id.item_title));
					localDetailCouponViewHolder.subtitle = ((TextView) paramView.findViewById(R.id.coupon_subtitle));
					localDetailCouponViewHolder.date = ((TextView) paramView.findViewById(R.id.item_label));
					localDetailCouponViewHolder.value = ((TextView) paramView.findViewById(R.id.coupon_value));
					localDetailCouponViewHolder.actionButton = ((TextView) paramView.findViewById(R.id.coupon_action_button));
					localDetailCouponViewHolder.secondaryButton = ((TextView) paramView.findViewById(R.id.coupon_secondary_button));
					localDetailCouponViewHolder.extraInfo = ((TextView) paramView.findViewById(R.id.item_extra_text));
					paramView.setTag(localDetailCouponViewHolder);
				}

				localDetailCouponViewHolder.title.setText(localCartLineItem.title);
				if (localCartLineItem.type == 1) {
					localDetailCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type1));
				} else if (localCartLineItem.type == 3) {
					localDetailCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type3));
				}
				// The scope line is shown only when a scope is present, as a recycled type 2 row hid it.
				if (localCartLineItem.scope != null) {
					localDetailCouponViewHolder.subtitle.setVisibility(View.VISIBLE);
					localDetailCouponViewHolder.subtitle.setText(localCartLineItem.scope.getText());
				} else {
					localDetailCouponViewHolder.subtitle.setVisibility(View.GONE);
				}
				localDetailCouponViewHolder.date.setText(String.format(activity.getResources()
						.getString(R.string.coupon_amount_format), new Object[] { localCartLineItem.amount, localCartLineItem.threshold }));
				if ((localCartLineItem.note != null) && (!localCartLineItem.note.equals(""))) {
					localDetailCouponViewHolder.value.setText(localCartLineItem.note);
				} else {
					localDetailCouponViewHolder.value.setText("");
				}
				// In the detail layout the shop name goes into extraInfo, shown only when a shop
				// is present.
				if (localCartLineItem.shop != null) {
					localDetailCouponViewHolder.extraInfo.setVisibility(View.VISIBLE);
					localDetailCouponViewHolder.extraInfo.setText(String.format(activity.getResources()
							.getString(R.string.coupon_shop_format), new Object[] { (localCartLineItem.shop).name }));
				} else {
					localDetailCouponViewHolder.extraInfo.setVisibility(View.GONE);
				}
				// Types 1 and 3 use a separate pair of listener classes from type 2.
				localDetailCouponViewHolder.actionButton.setOnClickListener(new CouponUseClickListener(this, localCartLineItem));
				localDetailCouponViewHolder.secondaryButton.setOnClickListener(new CouponDetailClickListener(this, localCartLineItem));
			}
			break;
		default:
			break;

		}
		return paramView;
	}
}
