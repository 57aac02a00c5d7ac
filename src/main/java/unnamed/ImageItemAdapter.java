/*
 * Supplies image items to the grid as MyGridImageView cells of the view's cell width. The image
 * URL is built for that width only and is loaded with no fixed height. A tap on a cell goes to
 * ImageItemClickListener, which reloads the grid filtered by that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.component.MyGridImageView;
import cn.ralrotra.client3793330.view.CListGridView;

import java.util.ArrayList;

public final class ImageItemAdapter extends BaseAdapter {
   final CListGridView view;
   /**
    * Starts as the view's image list; ListRefresher assigns it again before notifyDataSetChanged
    * on later pages.
    */
   ArrayList items;
   private BaseActivity activity;

   ImageItemAdapter(CListGridView view, BaseActivity activity) {
      this.view = view;
      this.items = CListGridView.getImageItems(view);
      this.activity = activity;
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

   public final View getView(int position, View convertView, ViewGroup parent) {
      MyGridImageView imageView = null;
      if(convertView == null) {
         ImageItem item = (ImageItem)this.items.get(position);
         if(item == null) {
            return null;
         }

         imageView = new MyGridImageView(this.activity, true);
         imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
         imageView.setAdjustViewBounds(false);
         // CENTER shows the picture at its own scale in the middle of the cell instead of
         // stretching it.
         imageView.setScaleType(ImageView.ScaleType.CENTER);
      } else {
         imageView = (MyGridImageView)convertView;
      }

      ImageItem item = (ImageItem)this.items.get(position);
      // The 0 height matches the width-only URL, so a cell size of 150 requests an image 150 wide.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrlForWidth(this.activity, item.imageUrl, CListGridView.getCellSize(this.view)), imageView, this.activity.placeholder, CListGridView.getCellSize(this.view), 0, null, 0);
      imageView.setClickable(true);
      imageView.setOnClickListener(new ImageItemClickListener(this, item));
      return imageView;
   }
}
