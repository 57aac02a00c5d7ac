/*
 * Adapter for the card list of a CListGalleryView. A card whose detail has type 1 is drawn with a
 * product layout showing image, title, price and struck-through original price. Any other card is
 * drawn with a plain layout showing image, title and subtitle. Both layouts are recycled in one
 * adapter, so each branch checks the tag's holder class before reusing a view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 大图轮播适配器
 */
public final class GalleryPageAdapter extends BaseAdapter {

    ArrayList items;
    private CListGalleryView view;
    private BaseActivity activity;
    private LayoutInflater inflater;

    GalleryPageAdapter(final CListGalleryView view, BaseActivity activity) {
        super();
        this.view = view;
        // GalleryRefreshTask later reassigns this field to the view's card list before it calls
        // notifyDataSetChanged.
        this.items = CListGalleryView.getCardItems(view);
        this.activity = activity;
        this.inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }
    
    public final View getView(int position, View view, ViewGroup parent) {
        final CardItem card =(CardItem)this.items.get(position);
        boolean productShown = false;
        // A missing detail or a detail type of 0 goes to the plain layout, as do types other than
        // 1, which reach the default case and leave productShown false.
        if(card.detail != null && card.detail.type != 0) {
            switch(card.detail.type) {
                default:
                    break;
                    
                case 1:
                    PageHolder pageHolder;
                    // The instanceof check keeps a plain-layout view from being reused as a
                    // product row; such a view is replaced by a new inflation.
                    if(view != null && view.getTag() != null && view.getTag() instanceof PageHolder){
                        pageHolder=(PageHolder)view.getTag();
                    } else {
                        pageHolder = new PageHolder(this);
                        view = this.inflater.inflate(R.layout.home_item, null);
                        pageHolder.image = (ImageView)view.findViewById(R.id.image_height);
                        pageHolder.title = (TextView)view.findViewById(R.id.number);
                        pageHolder.price = (TextView)view.findViewById(R.id.mainshowleft);
                        pageHolder.originalPrice = (TextView)view.findViewById(R.id.mainshowright);
                        // 标题宽度取屏幕宽度的3/5
                        pageHolder.title.getLayoutParams().width = this.activity.screenWidth * 3 / 5;
                        view.setTag(pageHolder);
                    }
                    
                    // The product's string fields are compared with equals, so each one must be
                    // non-null. An empty string hides its widget.
                    if(!card.detail.product.imageUrl.equals("")) {
                        pageHolder.image.setVisibility(View.VISIBLE);
                        
                        // The image is made square, item width by item width, and a height of 0
                        // goes to both the URL and the loader.
                        pageHolder.image.getLayoutParams().width = CListGalleryView.getItemWidth(this.view);
                        pageHolder.image.getLayoutParams().height = CListGalleryView.getItemWidth(this.view);
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, card.detail.product.imageUrl, CListGalleryView.getItemWidth(this.view), 0), pageHolder.image, this.activity.defaultImage, CListGalleryView.getItemWidth(this.view), 0, null, 0);
                    } else {
                        pageHolder.image.setVisibility(View.GONE);
                    }
                    
                    if(!card.detail.product.title.equals("")) {
                        pageHolder.title.setVisibility(View.VISIBLE);
                        pageHolder.title.setText(Html.fromHtml(card.detail.product.title));
                    } else
                        pageHolder.title.setVisibility(View.GONE);
                    
                    if(!card.detail.product.price.equals("")) {
                        pageHolder.price.setVisibility(View.VISIBLE);
                        
                        // The number_format string picks the price style. "0" puts the yuan string
                        // before the raw price. "2" puts the yen sign after the formatted price.
                        // Any other value puts the yuan string before the formatted price.
                        if(activity.getString(R.string.number_format).equals("0")) {
                            pageHolder.price.setText(activity.getString(R.string.yuan) + card.detail.product.price);
                        }else{
                            if(activity.getString(R.string.number_format).equals("2")) {
                                String price = DensityUtils.formatPrice(card.detail.product.price);
                                pageHolder.price.setText(price + "円");
                            } else {
                                String price = DensityUtils.formatPrice(card.detail.product.price);
                                pageHolder.price.setText(activity.getString(R.string.yuan) + price);
                            }
                        } 
                    } else
                        pageHolder.price.setVisibility(View.GONE);
                    
                    // Both "0" and an empty string count as no original price, and that hides the
                    // struck-through widget.
                    if(card.detail.product.originalPrice.equals("0") || card.detail.product.originalPrice.equals("")) {
                        pageHolder.originalPrice.setVisibility(View.GONE);
                    } else {
                        pageHolder.originalPrice.setVisibility(View.VISIBLE);
                        pageHolder.originalPrice.setText(activity.getString(R.string.yuan) + card.detail.product.originalPrice);
                        // Draws the original price with a line through it to set it apart from the
                        // current price.
                        pageHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    
                    // Marks the product layout as used so the plain layout below is skipped.
                    productShown = true;
                    break;
            }
        }
        
        if(!productShown) {
            ApiClient.log("大图轮播列表 view new");
            ItemViewHolder itemViewHolder;
            if(view != null && view.getTag() != null && view.getTag() instanceof ItemViewHolder){
                
                itemViewHolder=(ItemViewHolder)view.getTag();
            }
            else {
                itemViewHolder = new ItemViewHolder(this);
                view = this.inflater.inflate(R.layout.loution_item, null);
                itemViewHolder.image = (ImageView)view.findViewById(R.id.image_height);
                // Minimums rather than fixed sizes: the image is at least item width square but
                // may grow.
                itemViewHolder.image.setMinimumHeight(CListGalleryView.getItemWidth(this.view));
                itemViewHolder.image.setMinimumWidth(CListGalleryView.getItemWidth(this.view));
                itemViewHolder.title = (TextView)view.findViewById(R.id.bigtext);
                itemViewHolder.subtitle = (TextView)view.findViewById(R.id.smalltext);
                view.setTag(itemViewHolder);
            }
            // Unlike the product image, this one is requested at the full item width by item
            // height.
            this.activity.imageLoader.loadImage(this.activity,
                    ApiClient.getImageUrl(this.activity,
                            card.imageUrl,
                            CListGalleryView.getItemWidth(this.view),
                            CListGalleryView.getItemHeight(this.view)
                    ),
                    itemViewHolder.image,
                    this.activity.defaultImage,
                    CListGalleryView.getItemWidth(this.view),
                    CListGalleryView.getItemHeight(this.view),
                    null,
                    0);
            // Titles and subtitles are read as HTML, and an empty string hides the widget, so a
            // recycled row never shows an old value.
            if(card.title.equals("")) {
                itemViewHolder.title.setVisibility(View.GONE);
            } else {
                itemViewHolder.title.setVisibility(View.VISIBLE);
                itemViewHolder.title.setText(Html.fromHtml(card.title));
            }
            if(card.subtitle.equals("")) {
                itemViewHolder.subtitle.setVisibility(View.GONE);
            } else {
                itemViewHolder.subtitle.setVisibility(View.VISIBLE);
                itemViewHolder.subtitle.setText(Html.fromHtml(card.subtitle));
            }
        }
        return view;
    }
}
