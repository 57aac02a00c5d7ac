/*
 * Supplies the option menu's rows from a list of OptionItem. Each row shows its label and an icon
 * looked up by name through DensityUtils. It also gets a click listener chosen by the item's type
 * and a touch listener tied to its position. The activity's shiftMenuIcons flag changes how icons
 * are numbered, and each bound row also resets the option list's background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.OptionListActivity;
import cn.ralrotra.client3793330.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
    final OptionListActivity activity;
    ArrayList items;
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList list)
    {
        this.activity = activity;
        items = list;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // The item id is the entry's type code, not its position.
        return ((OptionItem)items.get(position)).type;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        OptionItem item = (OptionItem)items.get(position);
        // A null entry returns the view as passed in, unbound.
        if(item != null)
        {
            OptionViewHolder holder;
            // Any tagged view is reused; every tag this adapter sets is an OptionViewHolder.
            if(view != null && view.getTag() != null)
                holder = (OptionViewHolder)view.getTag();
            else
            {
                holder = new OptionViewHolder(this);
                view = inflater.inflate(R.layout.option_item, null);
                holder.name = (TextView)view.findViewById(R.id.aclass);
                holder.image = (ImageView)view.findViewById(R.id.option_icon);
                view.setTag(holder);
            }
            holder.name.setText(item.label);
            // With the shift, position 0 keeps icon_menu0 while positions 1 to 5 skip one number,
            // so position 2 loads icon_menu3; positions above 5 set no icon.
            if(activity.shiftMenuIcons)
            {
                switch(position)
                {
                default:
                    break;

                case 0:
                    holder.image.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + position));
                    break;

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    holder.image.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + (position + 1)));
                    break;
                }
            } else
            {
                // Without the shift, position n loads icon_menu followed by n.
                holder.image.setImageResource(DensityUtils.getDrawableId(activity, "icon_menu" + position));
            }
            // Types 1 to 7 each get their own click listener, and other types attach none; the
            // listener is replaced on each bind so a recycled row acts for its new item.
            switch(item.type)
            {
            default:
                break;

            case 1:
                view.setOnClickListener(new SettingsClickListener(this));
                break;

            case 2:
                view.setOnClickListener(new ManageAccountOptionClickListener(this));
                break;

            case 3:
                view.setOnClickListener(new CheckUpdateOptionClickListener(this));
                break;

            case 4:
                view.setOnClickListener(new LogoutOptionClickListener(this));
                break;

            case 5:
                view.setOnClickListener(new HomeOptionClickListener(this));
                break;

            case 6:
                view.setOnClickListener(new AboutOptionClickListener(this));
                break;

            case 7:
                view.setOnClickListener(new ExitOptionClickListener(this));
                break;
            }
            // The touch listener captures the position, so it is rebuilt on every bind.
            view.setOnTouchListener(new OptionTouchListener(this, position));
            activity.optionList.setBackgroundResource(R.drawable.option_list_bg);
        }
        return view;
    }
}
