/*
 * Backs the cart list with two row kinds: entries with a title get a header row with a price and
 * an editable note, and the others get an item row with name, count, amount and offer areas. Each
 * row's widgets are kept in a CartItemHolder stored in the view tag. A recycled row of the wrong
 * kind is inflated again. Item rows read each group's infoLists and lineItemLists from the shared
 * cart view, and they write the chosen line item back to it through setSelectedLineItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.BaseActivity;
import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartItemAdapter extends BaseAdapter
{
  /**
   * This cart view supplies the per-group infoLists and lineItemLists and receives the selected
   * line item.
   */
  final WeShopOrderCartView view;
  private BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Holds CartEntry objects, which getView casts one by one. The constructor replaces this empty
   * list with the caller's list itself, not a copy.
   */
  private ArrayList items = new ArrayList();
  /**
   * Position of the row whose note input takes focus on the next bind; -1 means no row does.
   */
  int selectedIndex = -1;

  public CartItemAdapter(WeShopOrderCartView view, ArrayList items, BaseActivity activity)
  {
    this.view = view;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CartItemHolder holder;
    if (convertView == null)
    {
      View rowView;
      // entries with a title use the header layout, the others the item layout
      if ((((CartEntry)this.items.get(position)).title != null) && (!equals(((CartEntry)this.items.get(position)).title)))
      {
        holder = new CartItemHolder(this.view);
        rowView = this.inflater.inflate(R.layout.cart_group_item, null);
        holder.title = (TextView)rowView.findViewById(R.id.cart_title);
        holder.price = (TextView)rowView.findViewById(R.id.cart_price);
        holder.input = (EditText)rowView.findViewById(R.id.cart_input);
      }
      else
      {
        holder = new CartItemHolder(this.view);
        rowView = this.inflater.inflate(R.layout.cart_item, null);
        holder.name = (TextView)rowView.findViewById(R.id.cart_name);
        holder.count = (TextView)rowView.findViewById(R.id.cart_count);
        holder.amount = (TextView)rowView.findViewById(R.id.cart_amount);
        holder.subtitle = (TextView)rowView.findViewById(R.id.cart_subtitle);
        rowView.findViewById(R.id.cart_unused_a);
        rowView.findViewById(R.id.cart_unused_b);
        holder.status = (TextView)rowView.findViewById(R.id.cart_status);
        holder.remark = (TextView)rowView.findViewById(R.id.cart_remark);
        holder.optionsLayout = (LinearLayout)rowView.findViewById(R.id.cart_options_layout);
        holder.extraLayout = (RelativeLayout)rowView.findViewById(R.id.cart_extra_layout);
        holder.infoLayout = (RelativeLayout)rowView.findViewById(R.id.cart_info_layout);
        holder.actionText = (TextView)rowView.findViewById(R.id.item_extra_text);
        holder.infoText = (TextView)rowView.findViewById(R.id.cart_info_text);
      }
      // The holder travels in the tag, so a recycled row can be rebound without new lookups.
      rowView.setTag(holder);
      convertView = rowView;
    }
    else
    {
      holder = (CartItemHolder)convertView.getTag();
      // a recycled view of the other layout is replaced
      if ((((CartEntry)this.items.get(position)).title != null) && (holder.title == null))
      {
        holder = new CartItemHolder(this.view);
        convertView = this.inflater.inflate(R.layout.cart_group_item, null);
        holder.title = (TextView)convertView.findViewById(R.id.cart_title);
        holder.price = (TextView)convertView.findViewById(R.id.cart_price);
        holder.input = (EditText)convertView.findViewById(R.id.cart_input);
        convertView.setTag(holder);
      }
      else if ((((CartEntry)this.items.get(position)).title == null) && (holder.name == null))
      {
        // An item entry landing in a recycled header row, spotted by the missing name view, gets a
        // fresh item row.
        holder = new CartItemHolder(this.view);
        convertView = this.inflater.inflate(R.layout.cart_item, null);
        holder.name = (TextView)convertView.findViewById(R.id.cart_name);
        holder.count = (TextView)convertView.findViewById(R.id.cart_count);
        holder.amount = (TextView)convertView.findViewById(R.id.cart_amount);
        holder.subtitle = (TextView)convertView.findViewById(R.id.cart_subtitle);
        convertView.findViewById(R.id.cart_unused_a);
        convertView.findViewById(R.id.cart_unused_b);
        holder.status = (TextView)convertView.findViewById(R.id.cart_status);
        holder.remark = (TextView)convertView.findViewById(R.id.cart_remark);
        holder.optionsLayout = (LinearLayout)convertView.findViewById(R.id.cart_options_layout);
        holder.extraLayout = (RelativeLayout)convertView.findViewById(R.id.cart_extra_layout);
        holder.infoLayout = (RelativeLayout)convertView.findViewById(R.id.cart_info_layout);
        holder.actionText = (TextView)convertView.findViewById(R.id.item_extra_text);
        holder.infoText = (TextView)convertView.findViewById(R.id.cart_info_text);
        convertView.setTag(holder);
      }
    }
    CartEntry entry = (CartEntry)this.items.get(position);
    if ((((CartEntry)this.items.get(position)).title != null) && (!equals(((CartEntry)this.items.get(position)).title)))
    {
      holder.title.setText(entry.title);
      // Shows the currency symbol and then two decimals, so a price of 12.5 shows as the symbol
      // followed by 12.50.
      holder.price.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", new Object[] { Double.valueOf(entry.price) }));
      // The touch listener is given this row's position.
      holder.input.setOnTouchListener(new CartInputTouchListener(this, position));
      // A recycled input drops the watcher of the entry it showed before and shows this entry's note.
      holder.input.removeTextChangedListener(holder.watcher);
      holder.input.setText(entry.note);
      holder.watcher = new CartInputWatcher(this, entry);
      holder.input.addTextChangedListener(holder.watcher);
      // Focus is cleared on every bind and given back only at selectedIndex, so a recycled input
      // does not keep focus meant for another row.
      holder.input.clearFocus();
      if ((this.selectedIndex != -1) && (this.selectedIndex == position))
        holder.input.requestFocus();
    }
    else
    {
      holder.name.setText(entry.name);
      // Count, then the unit string, then two spaces; a count of 3 shows 3 followed by the unit.
      holder.count.setText(entry.count + this.activity.getResources().getString(R.string.cart_count_unit) + "  ");
      holder.amount.setText(entry.amount);
      // entry.subtitle is read through getText, so its current text is copied into the row.
      holder.subtitle.setText(entry.subtitle.getText());
      // Only entries with line items show the info and options areas. The others hide all three
      // extra areas below.
      if (entry.hasLineItems)
      {
        holder.infoLayout.setVisibility(View.VISIBLE);
        // Uses the note of the group's first info entry, so that group's info list must not be
        // empty here.
        holder.infoText.setText(((CartItemInfo)this.view.infoLists.get(Integer.valueOf(entry.groupId)).get(0)).note);
        holder.optionsLayout.setVisibility(View.VISIBLE);
        int selected;
        // The action area appears only when the group has at least one line item.
        if (this.view.lineItemLists.get(entry.groupId).size() > 0)
        {
          holder.extraLayout.setVisibility(View.VISIBLE);
          // selected records whether any line item of the group is selected. When none is, the action
          // text falls back below.
          selected = 0;
          // Each selected line item rewrites the action text, so when several are selected the
          // last one decides.
          for (int j = 0; j < this.view.lineItemLists.get(entry.groupId).size(); j++)
          {
            CartLineItem lineItem = (CartLineItem)this.view.lineItemLists.get(entry.groupId).get(j);
            if (lineItem.selected)
            {
              switch (lineItem.type)
              {
              // Type 0 asks the user to choose an offer, lists the group's info entries in the
              // options area and clears the view's selected line item with -1.
              case 0:
                holder.actionText.setText(this.activity.getResources().getString(R.string.cart_choose_offer));
                holder.optionsLayout.setVisibility(View.VISIBLE);
                this.view.fillInfoLayout(this.view.infoLists.get(Integer.valueOf(entry.groupId)), holder.optionsLayout);
                WeShopOrderCartView.setSelectedLineItem(this.view, -1);
                break;
              // Types 1 and 3 hide the options, show the benefit amount with a suffix for that
              // type and record this line item's id as selected.
              case 1:
                holder.optionsLayout.setVisibility(View.GONE);
                holder.actionText.setText(lineItem.benefit.amount + this.activity.getResources().getString(R.string.cart_benefit_suffix_type1));
                WeShopOrderCartView.setSelectedLineItem(this.view, lineItem.id);
                break;
              case 3:
                holder.optionsLayout.setVisibility(View.GONE);
                holder.actionText.setText(lineItem.benefit.amount + this.activity.getResources().getString(R.string.cart_benefit_suffix_type3));
                WeShopOrderCartView.setSelectedLineItem(this.view, lineItem.id);
                break;
              // Any other selected type changes no widget but still counts as selected.
              default:
                break;
              }
              selected = 1;
            }
          }
        }
        else
        {
          holder.extraLayout.setVisibility(View.GONE);
          selected = 0;
        }
        // With nothing selected, a group with more than one info entry offers a choice. A group
        // whose info list has size 1 shows the no-offer text instead.
        if (selected == 0)
        {
          if (this.view.infoLists.get(entry.groupId).size() > 1)
          {
            holder.actionText.setText(this.activity.getResources().getString(R.string.cart_choose_offer));
            this.view.fillInfoLayout(this.view.infoLists.get(Integer.valueOf(entry.groupId)), holder.optionsLayout);
          }
          else
          {
            holder.actionText.setText(this.activity.getResources().getString(R.string.cart_no_offer));
          }
        }
      }
      else
      {
        holder.optionsLayout.setVisibility(View.GONE);
        holder.infoLayout.setVisibility(View.GONE);
        holder.extraLayout.setVisibility(View.GONE);
      }
      // Every item row gets the offer click listener, even when its extra area is hidden.
      holder.extraLayout.setOnClickListener(new CartOfferClickListener(this, entry));
      // remarkType 0 hides the remark, and any other value shows entry.remark.
      if (entry.remarkType == 0)
      {
        holder.remark.setVisibility(View.GONE);
      }
      else
      {
        holder.remark.setVisibility(View.VISIBLE);
        holder.remark.setText(entry.remark);
      }
      // statusType works the same way for the status text.
      if (entry.statusType == 0)
      {
        holder.status.setVisibility(View.GONE);
      }
      else
      {
        holder.status.setVisibility(View.VISIBLE);
        holder.status.setText(entry.status);
      }
    }
    return convertView;
  }
}
