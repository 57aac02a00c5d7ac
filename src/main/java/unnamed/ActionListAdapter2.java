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

import java.util.ArrayList;

/**
 * Adapter for the menu bar list. Menu types 100, 101, 102 and 105 are fixed entries; any other
 * type is a server action with a looked-up or downloaded icon.
 */
public final class ActionListAdapter2 extends BaseAdapter {
    final BaseMenuBar menuBar;
    Activity activity;
    private ArrayList items;
    String title;
    private LayoutInflater inflater;

    public ActionListAdapter2(BaseMenuBar menuBar, Activity activity, ArrayList items, String title) {
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.inflater = ((LayoutInflater) activity.getSystemService("layout_inflater"));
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
        View localView = convertView;
        ActionItem item = (ActionItem) this.items.get(position);
        if (item != null) {
            ActionItemHolder holder;
            // A recycled view is reused only if its tag is this holder type; any other row is
            // inflated fresh.
            if ((localView == null) || (localView.getTag() == null) || (!(localView.getTag() instanceof ActionItemHolder))) {
                holder = new ActionItemHolder(this);
                localView = this.inflater.inflate(2130903111, null);
                holder.icon = ((ImageView) localView.findViewById(2131362091));
                holder.label = ((TextView) localView.findViewById(2131361826));
                localView.setTag(holder);
            } else {
                holder = (ActionItemHolder) localView.getTag();
            }
            // Icon, label and click listener are set on every bind because rows are recycled
            // between positions.
            switch (item.menuType) {
                case 100:
                    holder.icon.setBackgroundResource(2130837617);
                    holder.label.setText(this.menuBar.getResources().getString(2131165266));
                    localView.setOnClickListener(new MenuHomeClickListener(this));
                    break;
                case 101:
                    holder.icon.setBackgroundResource(2130837619);
                    holder.label.setText(this.menuBar.getResources().getString(2131165242));
                    localView.setOnClickListener(new MenuMoreClickListener(this));
                    break;
                case 102:
                    holder.icon.setBackgroundResource(2130837622);
                    holder.label.setText(this.menuBar.getResources().getString(2131165241));
                    localView.setOnClickListener(new MenuAccessoryClickListener(this));
                    break;
                case 105:
                    holder.icon.setBackgroundResource(2130837625);
                    holder.label.setText(this.menuBar.getResources().getString(2131165342));
                    localView.setOnClickListener(new MenuExitClickListener(this));
                    break;
                default:
                    int defaultResId = 0;
                    try {
                        Context context = this.activity;
                        int zid = item.zid;
                        int actionId = item.actionId;
                        String title = item.title;
                        // pick a bundled icon from the action id and keywords in the title
                        if (actionId == 401) {
                            defaultResId = 2130837612;
                        } else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(2131165239)) != -1) {
                            defaultResId = 2130837601;
                        } else if (actionId == 500 && title.indexOf(context.getString(2131165324)) != -1) {
                            defaultResId = 2130837630;
                        } else if (actionId == 500 && title.indexOf(context.getString(2131165240)) != -1) {
                            defaultResId = 2130837615;
                        } else if (actionId == 800) {
                            defaultResId = 2130837613;
                        } else if (actionId == 500 && title.indexOf(context.getString(2131165325)) != -1) {
                            defaultResId = 2130837624;
                        } else if (actionId == 500 && title.indexOf(context.getString(2131165227)) != -1) {
                            defaultResId = 2130837623;
                        } else if (actionId == 500 && title.indexOf(context.getString(2131165230)) != -1) {
                            defaultResId = 2130837616;
                        } else if (title.indexOf(context.getString(2131165231)) != -1 || title.indexOf(context.getString(2131165232)) != -1) {
                            defaultResId = 2130837610;
                        } else if (title.indexOf(context.getString(2131165233)) != -1) {
                            defaultResId = 2130837620;
                        } else if (title.indexOf(context.getString(2131165234)) != -1) {
                            defaultResId = 2130837632;
                        } else if (title.indexOf(context.getString(2131165235)) != -1) {
                            defaultResId = 2130837631;
                        } else if (actionId == 500) {
                            defaultResId = 2130837634;
                        }
                    } catch (Exception e) {
                    }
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
                    localView.setOnClickListener(new MenuActionClickListener( this, item));
            }
        }
        return localView;
    }
}
