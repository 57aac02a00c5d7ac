/*
 * Fills the commodity detail page from a loaded CommodityDetail. It first copies actions, pictures
 * and recommendations into the detail view, then fills each section: thumbnail, texts, prices,
 * primary, secondary and tertiary actions, image promotion, recommendation gallery and share
 * button. A section whose key field is empty is hidden. The click listeners it attaches hold this
 * object and read their actions back from the view at click time. It ends by passing the view's
 * detail result to the activity's onDataLoaded.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CommodityDetailPageView;

public final class DetailUiUpdater implements Runnable {

	/**
	 * These fields are read by the click listeners created here, which reach the view, data and
	 * activity through this object.
	 */
	final CommodityDetailPageView detailView;
	final CommodityDetail data;
	final Activity activity;

	public DetailUiUpdater(CommodityDetailPageView v, CommodityDetail d, Activity a) {
		super();
		this.detailView = v;
		this.data = d;
		this.activity = a;
	}

	@Override
	public final void run() {
		// With null data no section is touched, and only the final onDataLoaded call runs.
		if (this.data != null) {
			// These setters must run first, because the section code below reads the actions and
			// pictures back through the view's getters.
			CommodityDetailPageView.setPrimaryAction(this.detailView, this.data.product.primaryAction);
			CommodityDetailPageView.setSecondaryAction(this.detailView, this.data.secondary.action);
			CommodityDetailPageView.setPictures(this.detailView, this.data.product.pictures);
			CommodityDetailPageView.setTertiaryAction(this.detailView, this.data.tertiary.action);
			CommodityDetailPageView.setImageAction(this.detailView, this.data.imagePromotion.action);
			CommodityDetailPageView.setRecommendations(this.detailView, this.data.recommendations);

			if (this.data.product != null) {
				// Only the first picture becomes the thumbnail. When there is none or it is an empty
				// string the thumbnail keeps its old image and gets no click listener.
				if (CommodityDetailPageView.getPictures(this.detailView).length > 0
						&& !CommodityDetailPageView.getPictures(this.detailView)[0].equals("")) {
					// The thumbnail is a square 95% of the screen width, using integer math. For
					// example, a 1080-pixel screen gives 1080*95/100 = 1026 pixels per side.
					int thumbWidth = CommodityDetailPageView.getActivity(this.detailView).screenWidth
							* 95 / 100;
					int thumbHeight = thumbWidth;
					CommodityDetailPageView.getThumbView(this.detailView).getLayoutParams().width = thumbWidth;
					CommodityDetailPageView.getThumbView(this.detailView).getLayoutParams().height = thumbHeight;
					CommodityDetailPageView
							.getActivity(this.detailView).imageLoader
							.loadImage(this.activity,ApiClient
											.getImageUrl(this.activity, CommodityDetailPageView
													.getPictures(this.detailView)[0],
													thumbWidth, thumbHeight),
									CommodityDetailPageView
											.getThumbView(this.detailView),
									CommodityDetailPageView
											.getActivity(this.detailView).imageCache, 
											thumbWidth,
									thumbHeight, null, 0);
					CommodityDetailPageView.getThumbView(this.detailView).setOnClickListener(
							new AlbumClickListener(this));
				}
				// An empty title, summary or price leaves the earlier text in place, unlike the
				// fields below, which hide their views when empty.
				if (!this.data.product.title.equals(""))
					CommodityDetailPageView.getTitleView(this.detailView).setText(
							this.data.product.title);
				if (!this.data.product.summary.equals(""))
					CommodityDetailPageView.getSummaryView(this.detailView).setText(
							this.data.product.summary);
				if (!this.data.product.price.equals(""))
					CommodityDetailPageView.getPriceView(this.detailView).setText(
							this.data.product.price);

				// Original price, extra info, note and remark each show their view with the text
				// when non-empty and hide it when empty.
				if (!this.data.product.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(this.detailView).setVisibility(

							View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(this.detailView).setText(
							this.data.product.originalPrice);
					// Strike-through is added to the paint's existing flags.
					CommodityDetailPageView.getOriginalPriceView(this.detailView).getPaint()
							.setFlags(CommodityDetailPageView.getOriginalPriceView(this.detailView).getPaintFlags()
									| Paint.STRIKE_THRU_TEXT_FLAG);
				} else
					CommodityDetailPageView.getOriginalPriceView(this.detailView).setVisibility(

							View.GONE);
				if (!this.data.product.extraInfo.equals("")) {
					CommodityDetailPageView.getExtraInfoView(this.detailView).setVisibility(

							View.VISIBLE);
					CommodityDetailPageView.getExtraInfoView(this.detailView).setText(

							this.data.product.extraInfo);
				} else
					CommodityDetailPageView.getExtraInfoView(this.detailView).setVisibility(View.GONE);
				if (!this.data.product.note.equals("")) {
					CommodityDetailPageView.getNoteView(this.detailView).setVisibility(
							View.VISIBLE);
					CommodityDetailPageView.getNoteView(this.detailView).setText(
							this.data.product.note);
				} else
					CommodityDetailPageView.getNoteView(this.detailView).setVisibility(
							View.GONE);
				if (!this.data.product.remark.equals("")) {
					CommodityDetailPageView.getRemarkView(this.detailView).setVisibility(
							View.VISIBLE);
					CommodityDetailPageView.getRemarkView(this.detailView).setText(
							this.data.product.remark);
				} else
					CommodityDetailPageView.getRemarkView(this.detailView).setVisibility(
							View.GONE);
				// The primary button is shown only when buy button data exists, a primary action
				// is set and the button is marked visible.
				if ((this.data.product.buyButton != null)
						&& (CommodityDetailPageView.getPrimaryAction(this.detailView) != null)) {
					if (this.data.product.buyButton.visible) {
						CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(
								View.VISIBLE);
						CommodityDetailPageView.getPrimaryButton(this.detailView).setClickable(true);
						CommodityDetailPageView.getPrimaryButtonText(this.detailView).setText(
								this.data.product.buyButton.text);
						// A disabled button gets the green buy background and no listener is
						// attached here. Otherwise styles 0, 1 and 2 pick green buy, green shop
						// and orange, and any other style keeps the current background. In both
						// cases the button stays clickable.
						if (this.data.product.buyButton.disabled) {
							CommodityDetailPageView.getPrimaryButton(this.detailView)
									.setBackgroundResource(
											R.drawable.btn_greenbuy_selector);
						} else {
							switch (this.data.product.buyButton.style) {
							case 0:
								CommodityDetailPageView.getPrimaryButton(this.detailView)
										.setBackgroundResource(
												R.drawable.btn_greenbuy_selector);
								break;
							case 1:
								CommodityDetailPageView.getPrimaryButton(this.detailView)
										.setBackgroundResource(
												R.drawable.btn_greenshop_selector);
								break;
							case 2:
								CommodityDetailPageView.getPrimaryButton(this.detailView)
										.setBackgroundResource(
												R.drawable.btn_orange_selector);
								break;

							}
							CommodityDetailPageView.getPrimaryButton(this.detailView).setOnClickListener(
									new PrimaryActionClickListener(this));
						}
					} else {
						CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(View.GONE);
					}
				} else
					CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(View.GONE);

				// 设置二级Action
				if (this.data.secondary.title.equals(""))
					CommodityDetailPageView.getSecondaryLayout(this.detailView).setVisibility(View.GONE);
				else {
					// This branch is reached only with a non-empty title. Subtitle and description
					// keep their earlier text when empty, and the click listener is attached only
					// if a secondary action exists.
					CommodityDetailPageView.getSecondaryLayout(this.detailView).setVisibility(

							View.VISIBLE);

					if (!this.data.secondary.title.equals(""))
						CommodityDetailPageView.getSecondaryTitleView(this.detailView).setText(
								this.data.secondary.title);
					if (!this.data.secondary.subtitle.equals(""))
						CommodityDetailPageView.getSecondarySubtitleView(this.detailView).setText(
								this.data.secondary.subtitle);
					if (!this.data.secondary.description.equals(""))
						CommodityDetailPageView.getSecondaryDescriptionView(this.detailView).setText(
								this.data.secondary.description);
					if (CommodityDetailPageView.getSecondaryAction(this.detailView) != null)
						CommodityDetailPageView.getSecondaryLayout(this.detailView).setOnClickListener(
								new SecondaryActionClickListener(this));
				}

                // 设置三级Action
				if (this.data.tertiary.button == null || CommodityDetailPageView.getTertiaryAction(this.detailView) == null)
					CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(

							View.GONE);
				else {
					// The tertiary button follows the same visibility, disabled and style rules as
					// the primary button, with its own action and listener.
					if (this.data.tertiary.button.visible) {
						CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getTertiaryButton(this.detailView).setClickable(true);
						CommodityDetailPageView.getTertiaryButtonText(this.detailView).setText(
								this.data.tertiary.button.text);
						if (this.data.tertiary.button.disabled) {
							CommodityDetailPageView.getTertiaryButton(this.detailView)
									.setBackgroundResource(
											R.drawable.btn_greenbuy_selector);
						} else {
							switch (this.data.tertiary.button.style) {
							case 0:
								CommodityDetailPageView.getTertiaryButton(this.detailView)
										.setBackgroundResource(
												R.drawable.btn_greenbuy_selector);
								break;
							case 1:
								CommodityDetailPageView.getTertiaryButton(this.detailView)
										.setBackgroundResource(
												R.drawable.btn_greenshop_selector);
								break;
							case 2:
								CommodityDetailPageView.getTertiaryButton(this.detailView)
										.setBackgroundResource(
												R.drawable.btn_orange_selector);
								break;
							}
							CommodityDetailPageView.getTertiaryButton(this.detailView).setOnClickListener(new TertiaryActionClickListener(this));
						}
					} else {
						CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(
								View.GONE);
					}
				}

				// 设置图片推广
				if (this.data.imagePromotion.title.equals("")) {
					CommodityDetailPageView.getPromotionLayout(this.detailView).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getPromotionLayout(this.detailView).setVisibility(
							View.VISIBLE);
					// The promotion image is loaded as a square whose side is the image view's
					// current width converted by dipToPx. That side is used for both the URL and
					// the load size.
					if (!this.data.imagePromotion.imageUrl.equals("")) {
						int imageWidth = DensityUtils.dipToPx(activity, CommodityDetailPageView.getPromotionImage(
								this.detailView).getWidth());
						CommodityDetailPageView
								.getActivity(this.detailView).imageLoader
								.loadImage(this.activity,
										ApiClient.getImageUrl(this.activity,
												this.data.imagePromotion.imageUrl, imageWidth,
												imageWidth),
										CommodityDetailPageView.getPromotionImage(this.detailView),
										CommodityDetailPageView.getActivity(
												this.detailView).imageCache, 
												imageWidth,
												imageWidth, null, 0);
					}
					if (!this.data.imagePromotion.title.equals(""))
						CommodityDetailPageView.getPromotionTitleView(this.detailView).setText(
								this.data.imagePromotion.title);
					if (!this.data.imagePromotion.icon.equals("")) {
						// a bundled drawable with that name is used if present, else it is loaded as an image
						int iconId = DensityUtils.getDrawableId(CommodityDetailPageView
								.getActivity(this.detailView),
								this.data.imagePromotion.icon);
						// On 0 the icon string itself goes to the loader, sized by the icon view's
						// current width and height, with "png" and 1 unlike the other loads.
						if (iconId == 0) {
							CommodityDetailPageView
									.getActivity(this.detailView).imageLoader
									.loadImage(this.activity,
											this.data.imagePromotion.icon,
											CommodityDetailPageView.getPromotionIcon(this.detailView),
											CommodityDetailPageView
													.getActivity(this.detailView).imageCache, 
													CommodityDetailPageView.getPromotionIcon(this.detailView)
													.getWidth(),
											CommodityDetailPageView.getPromotionIcon(this.detailView)
													.getHeight(), "png", 1);
						} else
							CommodityDetailPageView.getPromotionIcon(this.detailView)
									.setImageResource(iconId);
					}
					// The promotion click area gets a listener only when an image action exists.
					if (CommodityDetailPageView.getImageAction(this.detailView) != null)
						CommodityDetailPageView.getPromotionClickArea(this.detailView).setOnClickListener(
								new ImageActionClickListener(this));
				}
				// 设置相关推荐
				if ((this.data.recommendations == null)
						|| (this.data.recommendations.size() == 0)
						|| ((RecommendItem) this.data.recommendations.get(0)).imageUrl.equals("")) {
					// The gallery is hidden when the list is null or empty, or when its first item
					// has no image URL, even if later items have one.
					CommodityDetailPageView.getRecommendLayout(this.detailView).setVisibility(

							View.GONE);
				} else {
					CommodityDetailPageView.getRecommendLayout(this.detailView).setVisibility(

							View.VISIBLE);

					// The adapter reads the recommendations back from the view, which the setter
					// at the top filled from this data.
					ThumbnailAdapter adapter = new ThumbnailAdapter(this.detailView,
							CommodityDetailPageView.getActivity(this.detailView));
					CommodityDetailPageView.getRecommendGallery(this.detailView).setAdapter(adapter);
				}
				// 分享按钮设置。

				CommodityDetailPageView.getShareButton(this.detailView).setImageResource(

						R.drawable.share);
				// The share listener reads the title and first picture from this object's data
				// when clicked.
				CommodityDetailPageView.getShareButton(this.detailView).setOnClickListener(

						new ShareClickListener(this));
			}
		}

		// This runs whether data is null or not, so the activity is told the load ended either
		// way.
		CommodityDetailPageView.getActivity(this.detailView).onDataLoaded(CommodityDetailPageView.getDetailResult(this.detailView));

	}
}
