/*
 * Builds the slide menu's rows from ActionItem entries. getView reuses or inflates a menu_item
 * row, then branches on menuType: fixed types get a bundled icon, a label from the app's strings
 * and their own listener, and every other type gets an icon chosen from its actionId and title
 * keywords, else one downloaded from iconUrl, else none. Each listener is handed this adapter,
 * through which it reaches menuBar to close the menu and activity to start screens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.view.BaseMenuBar;
import cn.ralrotra.client3793330.R;

import java.util.ArrayList;

/**
 * Adapter for the menu bar list. Menu types 100, 101, 102 and 105 are fixed entries; any other
 * type is a server action with a looked-up or downloaded icon.
 */
public final class MenuBarAdapter extends BaseAdapter {
    /**
     * Owns this list: getView reads its resources and image loader, and the click listeners call
     * its toggle() through this field.
     */
    final BaseMenuBar menuBar;
    /**
     * Package-visible so the click listeners can launch actions from it; also the context for the
     * keyword strings.
     */
    Activity activity;
    /**
     * The list passed in is used directly; getCount and getView read it on each call.
     */
    private ArrayList items;
    String title;
    /**
     * Looked up once from the activity's system services and reused for every row.
     */
    private LayoutInflater inflater;

    public MenuBarAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String title) {
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null entry skips all binding below, and the view comes back as it was passed in.
        ActionItem item = (ActionItem) this.items.get(position);
        if (item != null) {
            ActionItemHolder holder;
            // A recycled view is reused only if its tag is this holder type; any other row is
            // inflated fresh.
            if (view == null || view.getTag() == null || !(view.getTag() instanceof ActionItemHolder)) {
                holder = new ActionItemHolder(this);
                // Inflated with no parent, so the layout_ attributes of the row's root are
                // ignored.
                view = this.inflater.inflate(R.layout.menu_item, null);
                holder.icon = (ImageView) view.findViewById(R.id.menu_item_icon);
                holder.label = (TextView) view.findViewById(R.id.menu_item_label);
                view.setTag(holder);
            } else {
                holder = (ActionItemHolder) view.getTag();
            }
            // Icon, label and click listener are set on every bind because rows are recycled
            // between positions.
            switch (item.menuType) {
                case 100:
                    holder.icon.setBackgroundResource(R.drawable.menu_icon_home);
                    // The fixed types take their label from the app's strings, not from
                    // item.title.
                    holder.label.setText(this.menuBar.getResources().getString(R.string.menu_label_home));
                    view.setOnClickListener(new MenuHomeClickListener(this));
                    break;
                case 101:
                    holder.icon.setBackgroundResource(R.drawable.menu_icon_more);
                    holder.label.setText(this.menuBar.getResources().getString(R.string.menu_label_more));
                    view.setOnClickListener(new MenuMoreClickListener(this));
                    break;
                case 102:
                    holder.icon.setBackgroundResource(R.drawable.menu_icon_menu);
                    holder.label.setText(this.menuBar.getResources().getString(R.string.menu_label_menu));
                    view.setOnClickListener(new MenuAccessoryClickListener(this));
                    break;
                case 105:
                    holder.icon.setBackgroundResource(R.drawable.menu_icon_type105);
                    holder.label.setText(this.menuBar.getResources().getString(R.string.menu_label_type105));
                    view.setOnClickListener(new MenuExitClickListener(this));
                    break;
                default:
                    // Zero means no bundled icon was picked; the check after the try tests for it.
                    int defaultResId = 0;
                    // Any exception while matching, such as a null title making indexOf throw, is
                    // swallowed before any assignment, so defaultResId stays 0 and the row falls
                    // through to iconUrl or no icon.
                    try {
                        Context context = this.activity;
                        int zid = item.zid;
                        int actionId = item.actionId;
                        String title = item.title;
                        // pick a bundled icon from the action id and keywords in the title
                        if (actionId == 401) {
                            defaultResId = R.drawable.menu_icon_action401;
                        } else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.menu_keyword_about)) != -1) {
                            defaultResId = R.drawable.menu_icon_about;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_news)) != -1) {
                            defaultResId = R.drawable.menu_icon_news;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_products)) != -1) {
                            defaultResId = R.drawable.menu_icon_products;
                        } else if (actionId == 800) {
                            defaultResId = R.drawable.menu_icon_action800;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_photos)) != -1) {
                            defaultResId = R.drawable.menu_icon_photos;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_videos)) != -1) {
                            defaultResId = R.drawable.menu_icon_videos;
                        } else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_keyword_events)) != -1) {
                            defaultResId = R.drawable.menu_icon_events;
                        } else if (title.indexOf(context.getString(R.string.menu_keyword_contact)) != -1 || title.indexOf(context.getString(R.string.menu_keyword_address)) != -1) {
                            defaultResId = R.drawable.menu_icon_contact;
                        } else if (title.indexOf(context.getString(R.string.menu_keyword_map)) != -1) {
                            defaultResId = R.drawable.menu_icon_map;
                        } else if (title.indexOf(context.getString(R.string.menu_keyword_messages)) != -1) {
                            defaultResId = R.drawable.menu_icon_messages;
                        } else if (title.indexOf(context.getString(R.string.menu_keyword_members)) != -1) {
                            defaultResId = R.drawable.menu_icon_members;
                        } else if (actionId == 500) {
                            defaultResId = R.drawable.menu_icon_action500;
                        }
                    } catch (Exception e) {
                    }
                    // A bundled icon takes precedence over iconUrl, which is then never requested.
                    if (defaultResId != 0) {
                        holder.icon.setBackgroundResource(defaultResId);
                    } else if (!item.iconUrl.equals("")) {
                        // Writes back to the item. Example: ".../32x32/a.png" becomes
                        // ".../64x64/a.png", and later binds find nothing more to replace.
                        item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                        // Requested at 128x128 pixels.
                        BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
                    } else {
                        // No icon: the recycled row's earlier icon goes.
                        holder.icon.setBackgroundResource(0);
                        holder.icon.setImageDrawable(null);
                    }
                    holder.label.setText(item.title);
                    view.setOnClickListener(new MenuActionClickListener(this, item));
            }
        }
        return view;
    }
}
