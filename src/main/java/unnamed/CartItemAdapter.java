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
import java.util.List;

/**
 * Cart adapter with two row layouts: header rows for entries with a title, and item rows for the
 * rest. A holder's title is set only for headers and its name only for items, which is how
 * recycled rows are told apart.
 */
public final class CartItemAdapter extends BaseAdapter
{
  final WeShopOrderCartView view;
  private BaseActivity activity;
  private LayoutInflater inflater;
  private ArrayList items = new ArrayList();
  /**
   * Position of the header row whose input should hold focus. -1 means none.
   */
  int selectedIndex = -1;

  public CartItemAdapter(WeShopOrderCartView view, ArrayList paramArrayList, BaseActivity activity)
  {
    this.view = view;
    this.activity = activity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CartItemHolder localCartItemHolder;
    if (paramView == null)
    {
      View localView;
      // entries with a title use the header layout, the others the item layout
      if ((((CartEntry)this.items.get(paramInt)).title != null) && (!equals(((CartEntry)this.items.get(paramInt)).title)))
      {
        localCartItemHolder = new CartItemHolder(this.view);
        localView = this.inflater.inflate(R.layout.cart_group_item, null);
        localCartItemHolder.title = ((TextView)localView.findViewById(R.id.cart_title));
        localCartItemHolder.price = ((TextView)localView.findViewById(R.id.cart_price));
        localCartItemHolder.input = ((EditText)localView.findViewById(R.id.cart_input));
      }
      else
      {
        localCartItemHolder = new CartItemHolder(this.view);
        localView = this.inflater.inflate(R.layout.cart_item, null);
        localCartItemHolder.name = ((TextView)localView.findViewById(R.id.cart_name));
        localCartItemHolder.count = ((TextView)localView.findViewById(R.id.cart_count));
        localCartItemHolder.amount = ((TextView)localView.findViewById(R.id.cart_amount));
        localCartItemHolder.subtitle = ((TextView)localView.findViewById(R.id.cart_subtitle));
        localView.findViewById(R.id.cart_unused_a);
        localView.findViewById(R.id.cart_unused_b);
        localCartItemHolder.status = ((TextView)localView.findViewById(R.id.cart_status));
        localCartItemHolder.remark = ((TextView)localView.findViewById(R.id.cart_remark));
        localCartItemHolder.optionsLayout = ((LinearLayout)localView.findViewById(R.id.cart_options_layout));
        localCartItemHolder.extraLayout = ((RelativeLayout)localView.findViewById(R.id.cart_extra_layout));
        localCartItemHolder.infoLayout = ((RelativeLayout)localView.findViewById(R.id.cart_info_layout));
        localCartItemHolder.actionText = ((TextView)localView.findViewById(R.id.item_extra_text));
        localCartItemHolder.infoText = ((TextView)localView.findViewById(R.id.cart_info_text));
      }
      localView.setTag(localCartItemHolder);
      paramView = localView;
    }
    else
    {
      localCartItemHolder = (CartItemHolder)paramView.getTag();
      // a recycled view of the other layout is replaced
      if ((((CartEntry)this.items.get(paramInt)).title != null) && (localCartItemHolder.title == null))
      {
        localCartItemHolder = new CartItemHolder(this.view);
        paramView = this.inflater.inflate(R.layout.cart_group_item, null);
        localCartItemHolder.title = ((TextView)paramView.findViewById(R.id.cart_title));
        localCartItemHolder.price = ((TextView)paramView.findViewById(R.id.cart_price));
        localCartItemHolder.input = ((EditText)paramView.findViewById(R.id.cart_input));
        paramView.setTag(localCartItemHolder);
      }
      else if ((((CartEntry)this.items.get(paramInt)).title == null) && (localCartItemHolder.name == null))
      {
        localCartItemHolder = new CartItemHolder(this.view);
        paramView = this.inflater.inflate(R.layout.cart_item, null);
        localCartItemHolder.name = ((TextView)paramView.findViewById(R.id.cart_name));
        localCartItemHolder.count = ((TextView)paramView.findViewById(R.id.cart_count));
        localCartItemHolder.amount = ((TextView)paramView.findViewById(R.id.cart_amount));
        localCartItemHolder.subtitle = ((TextView)paramView.findViewById(R.id.cart_subtitle));
        paramView.findViewById(R.id.cart_unused_a);
        paramView.findViewById(R.id.cart_unused_b);
        localCartItemHolder.status = ((TextView)paramView.findViewById(R.id.cart_status));
        localCartItemHolder.remark = ((TextView)paramView.findViewById(R.id.cart_remark));
        localCartItemHolder.optionsLayout = ((LinearLayout)paramView.findViewById(R.id.cart_options_layout));
        localCartItemHolder.extraLayout = ((RelativeLayout)paramView.findViewById(R.id.cart_extra_layout));
        localCartItemHolder.infoLayout = ((RelativeLayout)paramView.findViewById(R.id.cart_info_layout));
        localCartItemHolder.actionText = ((TextView)paramView.findViewById(R.id.item_extra_text));
        localCartItemHolder.infoText = ((TextView)paramView.findViewById(R.id.cart_info_text));
        paramView.setTag(localCartItemHolder);
      }
    }
    CartEntry localCartEntry = (CartEntry)this.items.get(paramInt);
    // Same test as when the layout was chosen, so the fields bound here are the ones the holder
    // has.
    if ((((CartEntry)this.items.get(paramInt)).title != null) && (!equals(((CartEntry)this.items.get(paramInt)).title)))
    {
      localCartItemHolder.title.setText(localCartEntry.title);
      localCartItemHolder.price.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", new Object[] { Double.valueOf(localCartEntry.price) }));
      localCartItemHolder.input.setOnTouchListener(new CartInputTouchListener(this, paramInt));
      // A recycled input drops the watcher of the entry it showed before and shows this entry's note.
      localCartItemHolder.input.removeTextChangedListener(localCartItemHolder.watcher);
      localCartItemHolder.input.setText(localCartEntry.note);
      localCartItemHolder.watcher = new CartInputWatcher(this, localCartEntry);
      localCartItemHolder.input.addTextChangedListener(localCartItemHolder.watcher);
      // Focus is cleared on every bind and restored only at selectedIndex, so a recycled input
      // does not keep focus for another entry.
      localCartItemHolder.input.clearFocus();
      if ((this.selectedIndex != -1) && (this.selectedIndex == paramInt))
        localCartItemHolder.input.requestFocus();
    }
    else
    {
      localCartItemHolder.name.setText(localCartEntry.name);
      // Count followed by a unit string and two spaces. Example: count 3 gives "3" plus the unit
      // plus "  ".
      localCartItemHolder.count.setText(localCartEntry.count + this.activity.getResources().getString(R.string.cart_count_unit) + "  ");
      localCartItemHolder.amount.setText(localCartEntry.amount);
      localCartItemHolder.subtitle.setText(localCartEntry.subtitle.getText());
      if (localCartEntry.hasLineItems)
      {
        localCartItemHolder.infoLayout.setVisibility(View.VISIBLE);
        // Expects the group's info list to exist and hold at least one element. An empty list
        // throws IndexOutOfBoundsException.
        localCartItemHolder.infoText.setText(((CartItemInfo)((ArrayList)this.view.infoLists.get(Integer.valueOf(localCartEntry.groupId))).get(0)).note);
        localCartItemHolder.optionsLayout.setVisibility(View.VISIBLE);
        int i;
        if (((ArrayList)this.view.lineItemLists.get(localCartEntry.groupId)).size() > 0)
        {
          localCartItemHolder.extraLayout.setVisibility(View.VISIBLE);
          // i records whether any line item of the group is selected. When none is, the action
          // text falls back below.
          i = 0;
          for (int j = 0; j < ((ArrayList)this.view.lineItemLists.get(localCartEntry.groupId)).size(); j++)
          {
            CartLineItem localCartLineItem = (CartLineItem)((ArrayList)this.view.lineItemLists.get(localCartEntry.groupId)).get(j);
            if (localCartLineItem.selected)
            {
              // Type 0 shows the info options and clears the selected line item with -1. Types 1
              // and 3 hide the options and record the item id, and other types only set the flag.
              switch (localCartLineItem.type)
              {
              case 0:
                localCartItemHolder.actionText.setText(this.activity.getResources().getString(R.string.cart_choose_offer));
                localCartItemHolder.optionsLayout.setVisibility(View.VISIBLE);
                this.view.fillInfoLayout((List)this.view.infoLists.get(Integer.valueOf(localCartEntry.groupId)), localCartItemHolder.optionsLayout);
                WeShopOrderCartView.setSelectedLineItem(this.view, -1);
                break;
              case 1:
                localCartItemHolder.optionsLayout.setVisibility(View.GONE);
                localCartItemHolder.actionText.setText(localCartLineItem.benefit.amount + this.activity.getResources().getString(R.string.cart_benefit_suffix_type1));
                WeShopOrderCartView.setSelectedLineItem(this.view, localCartLineItem.id);
                break;
              case 3:
                localCartItemHolder.optionsLayout.setVisibility(View.GONE);
                localCartItemHolder.actionText.setText(localCartLineItem.benefit.amount + this.activity.getResources().getString(R.string.cart_benefit_suffix_type3));
                WeShopOrderCartView.setSelectedLineItem(this.view, localCartLineItem.id);
                break;
              default:
                break;
              }
              // Set for any selected item whatever its type. With several selected, the last one
              // decides the text and the recorded id.
              i = 1;
            }
          }
        }
        else
        {
          localCartItemHolder.extraLayout.setVisibility(View.GONE);
          i = 0;
        }
        if (i == 0)
        {
          // With more than one info entry the options are listed. Otherwise a fixed string is
          // shown.
          if (((ArrayList)this.view.infoLists.get(localCartEntry.groupId)).size() > 1)
          {
            localCartItemHolder.actionText.setText(this.activity.getResources().getString(R.string.cart_choose_offer));
            this.view.fillInfoLayout((List)this.view.infoLists.get(Integer.valueOf(localCartEntry.groupId)), localCartItemHolder.optionsLayout);
          }
          else
          {
            localCartItemHolder.actionText.setText(this.activity.getResources().getString(R.string.cart_no_offer));
          }
        }
      }
      else
      {
        // Entries without line items hide all three option areas, so a recycled row shows none of
        // them.
        localCartItemHolder.optionsLayout.setVisibility(View.GONE);
        localCartItemHolder.infoLayout.setVisibility(View.GONE);
        localCartItemHolder.extraLayout.setVisibility(View.GONE);
      }
      // The listener is rebuilt on each bind so that it refers to the entry now shown.
      localCartItemHolder.extraLayout.setOnClickListener(new CartItemSettleListener(this, localCartEntry));
      // remarkType 0 hides the remark, and any other value shows it. statusType works the same way
      // below.
      if (localCartEntry.remarkType == 0)
      {
        localCartItemHolder.remark.setVisibility(View.GONE);
      }
      else
      {
        localCartItemHolder.remark.setVisibility(View.VISIBLE);
        localCartItemHolder.remark.setText(localCartEntry.remark);
      }
      if (localCartEntry.statusType == 0)
      {
        localCartItemHolder.status.setVisibility(View.GONE);
      }
      else
      {
        localCartItemHolder.status.setVisibility(View.VISIBLE);
        localCartItemHolder.status.setText(localCartEntry.status);
      }
    }
    return paramView;
  }
}
