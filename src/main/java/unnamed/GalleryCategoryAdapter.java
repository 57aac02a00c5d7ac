/*
 * Adapter for the category list of a CListGalleryView. Each row shows an item's title, colored to
 * mark whether it is the view's selected index, plus an optional level icon. Tapping a title hands
 * the item to GalleryCategoryClickListener, which makes it the view's selected action and reloads
 * the list. Views are recycled through a ViewHolder stored as the row's tag.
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
import cn.ralrotra.client3793330.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 全部分类大图轮播适配器
 */
public final class GalleryCategoryAdapter extends BaseAdapter {

    final CListGalleryView view;
    private ArrayList items;
    private LayoutInflater inflater;

    public GalleryCategoryAdapter(final CListGalleryView view, ArrayList items) {
        super();
        this.view = view;
        this.items = items;
        // The inflater comes from the view's activity, so that activity must exist when the
        // adapter is built.
        this.inflater = (LayoutInflater)CListGalleryView.getActivity(this.view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ViewHolder holder;
        final ActionItem item = (ActionItem)this.items.get(position);
        // For a null item no row is built, and the recycled view is returned as given, which may
        // be null.
        if(item != null) {
            // Any tagged view is cast to ViewHolder, so only this layout should be recycled into
            // this adapter.
            if(view != null && view.getTag() != null) {
                holder = (ViewHolder)view.getTag();
            }
            else {
                holder = new ViewHolder(this);
                view = this.inflater.inflate(R.layout.aloneclass, null);
                holder.title = (TextView)view.findViewById(R.id.aclass);
                // 等级图标
                holder.icon = (ImageView)view.findViewById(R.id.level);
                view.setTag(holder);
            }
            
            // Only the row whose position equals the view's selected index gets the highlight
            // color; every other row is reset to the normal color, so recycled rows do not keep a
            // stale highlight.
            if(CListGalleryView.getSelectedIndex(this.view) == position)
                holder.title.setTextColor(this.view.getResources().getColor(R.color.addfriendcolor));
            else
                holder.title.setTextColor(this.view.getResources().getColor(R.color.corlor_back));
            
            // Only levels 10 and 11 show an icon. Other levels clear what a recycled row showed.
            if (item.iconType == 10) {
                holder.icon.setImageResource(R.drawable.tj_ypps_ico_ty);
            } else if (item.iconType == 11) {
                holder.icon.setImageResource(R.drawable.tj_ypps_ico_zh);
            } else {
                holder.icon.setImageDrawable(null);
            }
            holder.title.setText(item.title);
            // A new listener is set on every bind, so a recycled row always points at the item it
            // now shows.
            holder.title.setOnClickListener(new GalleryCategoryClickListener(this, item));
        }
        return view;
    }

}
