/*
 * Supplies card items to the grid as square image cells. Each cell is a MyGridImageView sized to
 * the view's cell size, gets its picture through the activity's image loader from a URL built for
 * that size, and sends taps to a click listener for its card. The item list is taken from the
 * view's card list, which ListRefresher fills before it calls notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.component.MyGridImageView;
import cn.ralrotra.client3793330.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
   /**
    * Set from the view's card list; ListRefresher assigns it again on pages after the first.
    */
   ArrayList items;
   BaseActivity activity;
   private CListGridView view;

   GridImageAdapter(CListGridView view, BaseActivity activity) {
      this.view = view;
      this.items = CListGridView.getCardItems(view);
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
      CardItem item = (CardItem)this.items.get(position);
      if(convertView == null) {
         // A null entry with no view to recycle produces no cell.
         if(item == null) {
            return null;
         }

         imageView = new MyGridImageView(this.activity, true);
         imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view)));
         imageView.setAdjustViewBounds(false);
      } else {
         imageView = (MyGridImageView)convertView;
      }

      // The URL asks for the cell size in both dimensions, so a cell size of 120 requests a
      // 120x120 image.
      String url = ApiClient.getImageUrl(this.activity, item.imageUrl, CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view));
      this.activity.imageLoader.loadImage(this.activity, url, imageView, this.activity.placeholder, CListGridView.getCellSize(this.view), CListGridView.getCellSize(this.view), null, 0);
      imageView.setClickable(true);
      // A new listener is attached on each bind, so a recycled cell opens the card it shows now.
      imageView.setOnClickListener(new GridItemClickListener(this, item));
      return imageView;
   }
}
