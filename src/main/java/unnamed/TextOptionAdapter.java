/*
 * Lists action items as text rows for choosing an option in the grid view. Each row keeps a
 * ViewHolder in its tag and colors its title by whether its position is the view's selected index.
 * It shows an icon only for certain icon types and sends taps on the title to OptionClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.CListGridView;

import java.util.ArrayList;

public final class TextOptionAdapter extends BaseAdapter {
   final CListGridView view;
   private ArrayList items;
   private LayoutInflater inflater;

   public TextOptionAdapter(CListGridView view, ArrayList items) {
      this.view = view;
      this.items = items;
      this.inflater = (LayoutInflater)CListGridView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
      ViewHolder holder = null;
      ActionItem item = (ActionItem)this.items.get(position);
      // For a null item, convertView is returned unchanged, even when it is null.
      if(item != null) {
         // A recycled row is reused only if it carries a holder tag; otherwise a new aloneclass
         // row is inflated and tagged.
         if(convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder)convertView.getTag();
         } else {
            holder = new ViewHolder(this);
            convertView = this.inflater.inflate(R.layout.aloneclass, null);
            holder.title = (TextView)convertView.findViewById(R.id.aclass);
            holder.icon = (ImageView)convertView.findViewById(R.id.level);
            convertView.setTag(holder);
         }

         // Both branches set a color, so a recycled row never keeps the highlight of the position
         // it showed before.
         if(CListGridView.getSelectedIndex(this.view) == position) {
            holder.title.setTextColor(this.view.getResources().getColor(R.color.addfriendcolor));
         } else {
            holder.title.setTextColor(this.view.getResources().getColor(R.color.corlor_back));
         }

         // Only icon types 10 and 11 show an icon; other types clear what a recycled row showed.
         if(item.iconType == 10) {
            holder.icon.setImageResource(R.drawable.tj_ypps_ico_ty);
         } else if(item.iconType == 11) {
            holder.icon.setImageResource(R.drawable.tj_ypps_ico_zh);
         } else {
            holder.icon.setImageDrawable(null);
         }

         holder.title.setText(item.title);
         // The listener goes on the title rather than the whole row, and a new one is set on each
         // bind for the current item.
         holder.title.setOnClickListener(new OptionClickListener(this, item));
      }

      return convertView;
   }
}
