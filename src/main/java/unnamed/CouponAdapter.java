/*
 * Binds coupon entries to list rows and picks one of three layouts for each entry. Type 2 with
 * couponId 0 gets a short row, types 1 and 3 with couponId 0 get a full row, and any of these
 * types with a nonzero couponId gets a detail row with accept and reject buttons. Each layout has
 * its own holder class stored as the view's tag. A recycled view is reused only when its tag is
 * that holder's class; otherwise a new row is inflated. The buttons call back into
 * MyCouponActivity through the adapter's activity field.
 */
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

public final class CouponAdapter extends BaseAdapter {
	/**
	 * Read by CouponAcceptClickListener and CouponRejectClickListener to reach MyCouponActivity.
	 */
	final MyCouponActivity activity;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * The caller's list itself is kept, not a copy, so later changes by the caller show up in
	 * getCount and getView; every element is cast to CartLineItem in getView.
	 */
	private ArrayList items;

	public CouponAdapter(MyCouponActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CartLineItem item = (CartLineItem) this.items.get(position);
		// Types other than 1, 2 and 3 bind nothing and return convertView as passed in.
		switch (item.type) {
		case 2:
			if (item.couponId == 0) {
				ShortCouponViewHolder holder;
				// The instanceof test matters because rows of three layouts pass through one
				// recycler, and a view built from another layout must not be cast to this holder.
				if ((convertView != null) && (convertView.getTag() != null)
						&& (convertView.getTag() instanceof ShortCouponViewHolder)) {
					holder = (ShortCouponViewHolder) convertView.getTag();
				} else {
					holder = new ShortCouponViewHolder(activity);
					convertView = this.inflater.inflate(R.layout.coupon_item_short, null);
					holder.icon = (ImageView) convertView.findViewById(R.id.coupon_icon);
					holder.title = (TextView) convertView.findViewById(R.id.item_title);
					holder.info = (TextView) convertView.findViewById(R.id.coupon_info);
					convertView.setTag(holder);
				}

				holder.title.setText(item.title);
				holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type2));
				// With a validity period, each hyphen in both dates becomes a dot, and the two
				// dates are joined by a hyphen after the coupon_valid_label text; without one, the
				// label is followed by the coupon_no_time_limit text.
				if (item.hasValidity) {
					String startDate = item.startDate.replace("-", ".");
					holder.info.setText(this.context.getResources().getString(R.string.coupon_valid_label) + startDate + "-"
							+ item.endDate.replace("-", "."));
				} else {
					holder.info.setText(this.context.getResources().getString(R.string.coupon_valid_label)
							+ this.context.getResources().getString(R.string.coupon_no_time_limit));
				}
			} else {
				DetailCouponViewHolder holder;
				if ((convertView != null) && (convertView.getTag() != null)
						&& (convertView.getTag() instanceof DetailCouponViewHolder)) {
					holder = (DetailCouponViewHolder) convertView.getTag();
				} else {
					holder = new DetailCouponViewHolder(activity);
					convertView = this.inflater.inflate(R.layout.coupon_item_detail, null);
					holder.icon = (ImageView) convertView.findViewById(R.id.coupon_icon);
					holder.title = (TextView) convertView.findViewById(R.id.item_title);
					holder.subtitle = (TextView) convertView.findViewById(R.id.coupon_subtitle);
					holder.amount = (TextView) convertView.findViewById(R.id.item_label);
					holder.note = (TextView) convertView.findViewById(R.id.coupon_value);
					holder.actionButton = (TextView) convertView.findViewById(R.id.coupon_action_button);
					holder.secondaryButton = (TextView) convertView.findViewById(R.id.coupon_secondary_button);
					holder.extraInfo = (TextView) convertView.findViewById(R.id.item_extra_text);
					convertView.setTag(holder);
				}
				// Type 2 detail rows hide the subtitle and the extra line on every bind, because a
				// recycled detail view from a type 1 or 3 row may have left them visible.
				holder.extraInfo.setVisibility(View.GONE);
				holder.subtitle.setVisibility(View.GONE);
				holder.title.setText(item.title);
				holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type2));
				if (item.scope != null) {
					holder.subtitle.setText(item.scope.getText());
				}
				// The coupon_amount_format string receives amount first and threshold second.
				holder.amount.setText(String.format(activity.getResources().getString(R.string.coupon_amount_format), new Object[] {
						item.amount, item.threshold }));
				// A null or empty note clears the note text.
				if ((item.note != null) && (!item.note.equals(""))) {
					holder.note.setText(item.note);
				} else {
					holder.note.setText("");
				}
				// New listeners are attached on every bind, so a recycled row's buttons act on the
				// item now shown, not on the one it last displayed.
				holder.actionButton.setOnClickListener(new CouponAcceptClickListener(this, item));
				holder.secondaryButton.setOnClickListener(new CouponRejectClickListener(this, item));

			}

			break;
		case 1:
		case 3:
			// Same split as type 2, but couponId 0 uses the coupon_item layout, which also has
			// shop and scope lines.
			if (item.couponId == 0) {
				CouponViewHolder holder;
				if ((convertView != null) && (convertView.getTag() != null)
						&& (convertView.getTag() instanceof CouponViewHolder)) {
					holder = (CouponViewHolder) convertView.getTag();
				} else {
					holder = new CouponViewHolder(activity);
					convertView = this.inflater.inflate(R.layout.coupon_item, null);
					holder.icon = (ImageView) convertView.findViewById(R.id.coupon_icon);
					holder.title = (TextView) convertView.findViewById(R.id.item_title);
					holder.subtitle = (TextView) convertView.findViewById(R.id.coupon_subtitle);
					holder.shop = (TextView) convertView.findViewById(R.id.item_label);
					holder.info = (TextView) convertView.findViewById(R.id.coupon_info);
					convertView.setTag(holder);
				}

				holder.title.setText(item.title);
				if (item.scope != null) {
					holder.subtitle.setVisibility(View.VISIBLE);
					holder.subtitle.setText(item.scope.getText());
				} else {
					holder.subtitle.setVisibility(View.GONE);
				}
				// The shop line appears only when a shop is present, formatted from its name by
				// coupon_shop_format; visibility is set both ways because the view may be
				// recycled.
				if (item.shop != null) {
					holder.shop.setVisibility(View.VISIBLE);
					holder.shop.setText(String.format(activity.getResources().getString(R.string.coupon_shop_format), new Object[] { item.shop.name }));
				} else {
					holder.shop.setVisibility(View.GONE);
				}
				if (item.hasValidity) {
					String startDate = item.startDate.replace("-", ".");
					holder.info.setText(this.context.getResources().getString(R.string.coupon_valid_label) + startDate + "-"
							+ item.endDate.replace("-", "."));
				} else {
					holder.info.setText(this.context.getResources().getString(R.string.coupon_valid_label)
							+ this.context.getResources().getString(R.string.coupon_no_time_limit));
				}
				// Types 1 and 3 differ only in their icon; the enclosing case admits no other
				// value.
				if (item.type == 1) {
					holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type1));
				} else if (item.type == 3) {
					holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type3));
				}
			} else {
				DetailCouponViewHolder holder;
				if ((convertView != null) && (convertView.getTag() != null)
						&& (convertView.getTag() instanceof DetailCouponViewHolder)) {
					holder = (DetailCouponViewHolder) convertView.getTag();
				} else {
					holder = new DetailCouponViewHolder(activity);
					convertView = this.inflater.inflate(R.layout.coupon_item_detail, null);
					holder.icon = (ImageView) convertView.findViewById(R.id.coupon_icon);
					holder.title = (TextView) convertView.findViewById(R.id.item_title);
					holder.subtitle = (TextView) convertView.findViewById(R.id.coupon_subtitle);
					holder.amount = (TextView) convertView.findViewById(R.id.item_label);
					holder.note = (TextView) convertView.findViewById(R.id.coupon_value);
					holder.actionButton = (TextView) convertView.findViewById(R.id.coupon_action_button);
					holder.secondaryButton = (TextView) convertView.findViewById(R.id.coupon_secondary_button);
					holder.extraInfo = (TextView) convertView.findViewById(R.id.item_extra_text);
					convertView.setTag(holder);
				}

				holder.title.setText(item.title);
				if (item.type == 1) {
					holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type1));
				} else if (item.type == 3) {
					holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_type3));
				}
				// The scope line is shown only when a scope is present, as a recycled type 2 row hid it.
				if (item.scope != null) {
					holder.subtitle.setVisibility(View.VISIBLE);
					holder.subtitle.setText(item.scope.getText());
				} else {
					holder.subtitle.setVisibility(View.GONE);
				}
				holder.amount.setText(String.format(activity.getResources()
						.getString(R.string.coupon_amount_format), new Object[] { item.amount, item.threshold }));
				if ((item.note != null) && (!item.note.equals(""))) {
					holder.note.setText(item.note);
				} else {
					holder.note.setText("");
				}
				// In the detail layout the shop name goes on the extra line, shown or hidden
				// explicitly because a type 2 row hides that line.
				if (item.shop != null) {
					holder.extraInfo.setVisibility(View.VISIBLE);
					holder.extraInfo.setText(String.format(activity.getResources()
							.getString(R.string.coupon_shop_format), new Object[] { item.shop.name }));
				} else {
					holder.extraInfo.setVisibility(View.GONE);
				}
				holder.actionButton.setOnClickListener(new CouponAcceptClickListener(this, item));
				holder.secondaryButton.setOnClickListener(new CouponRejectClickListener(this, item));
			}
			break;
		default:
			break;

		}
		// The returned view is the recycled or freshly inflated row, now bound to this item.
		return convertView;
	}
}
