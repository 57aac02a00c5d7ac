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

/**
 * Option menu adapter. Each row gets a label, an icon named icon_menu plus a number, and a
 * listener chosen by type.
 */
public final class OptionListAdapter extends BaseAdapter
{
    final OptionListActivity activity;
    ArrayList items;
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity optioinlistactivity, Context context, ArrayList arraylist)
    {
        activity = optioinlistactivity;
        items = new ArrayList();
        // items refers to the caller's list, not a copy.
        items = arraylist;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    /**
     * The row id is the option type, not the position, so two options of the same type share an
     * id.
     */
    public final long getItemId(int i)
    {
        return (long)((OptionItem)items.get(i)).type;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        OptionItem opt_item = (OptionItem)items.get(i);
        View view1;
        // A null item returns the recycled view as is, which may be null.
        if(opt_item != null)
        {
            View view2;
            OptionViewHolder holder;
            // Any tagged view is cast to OptionViewHolder. This holds only while this adapter
            // inflates a single layout.
            if(view != null && view.getTag() != null)
                holder = (OptionViewHolder)view.getTag();
            else
            {
                holder = new OptionViewHolder(this);
                view2 = inflater.inflate(R.layout.option_item, null);
                holder.name = (TextView)view2.findViewById(R.id.aclass);
                holder.image = (ImageView)view2.findViewById(R.id.option_icon);
                view2.setTag(holder);
                view = view2;
            }
            holder.name.setText(opt_item.label);
            // With shiftMenuIcons, positions 1 to 5 take the next icon number: position 3 loads
            // icon_menu4, and position 0 loads icon_menu0. Positions above 5 set no icon.
            if(activity.shiftMenuIcons)
            {
                switch(i)
                {
                default:
                    break;

                case 0: // '\0'
                    holder.image.setImageResource(DensityUtils.getDrawableId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
                    break;

                case 1: // '\001'
                case 2: // '\002'
                case 3: // '\003'
                case 4: // '\004'
                case 5: // '\005'
                    holder.image.setImageResource(DensityUtils.getDrawableId(activity, (new StringBuilder("icon_menu")).append(i + 1).toString()));
                    break;
                }
            } else
            {
                // Without the shift, position i loads icon_menu followed by i.
                holder.image.setImageResource(DensityUtils.getDrawableId(activity, (new StringBuilder("icon_menu")).append(i).toString()));
            }
            // Types 1 to 7 each get their own listener. Any other type sets none.
            switch(opt_item.type)
            {
            default:
                break;

            case 1: // '\001'
                view.setOnClickListener(new SettingsClickListener(this));
                break;

            case 2: // '\002'
                view.setOnClickListener(new ManageAccountOptionClickListener(this));
                break;

            case 3: // '\003'
                view.setOnClickListener(new CheckUpdateOptionClickListener(this));
                break;

            case 4: // '\004'
                view.setOnClickListener(new LogoutOptionClickListener(this));
                break;

            case 5: // '\005'
                view.setOnClickListener(new HomeOptionClickListener(this));
                break;

            case 6: // '\006'
                view.setOnClickListener(new AboutOptionClickListener(this));
                break;

            case 7: // '\007'
                view.setOnClickListener(new ExitOptionClickListener(this));
                break;
            }
            // The touch listener is given the row position.
            view.setOnTouchListener(new OptionTouchListener(this, i));
            activity.optionList.setBackgroundResource(R.drawable.option_list_bg);
            view1 = view;
        } else
        {
            view1 = view;
        }
        return view1;
    }
}
