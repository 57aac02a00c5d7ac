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
        localView = this.inflater.inflate(2130903203, null);
        localCartItemHolder.title = ((TextView)localView.findViewById(2131362474));
        localCartItemHolder.price = ((TextView)localView.findViewById(2131362473));
        localCartItemHolder.input = ((EditText)localView.findViewById(2131362475));
      }
      else
      {
        localCartItemHolder = new CartItemHolder(this.view);
        localView = this.inflater.inflate(2130903204, null);
        localCartItemHolder.name = ((TextView)localView.findViewById(2131362479));
        localCartItemHolder.count = ((TextView)localView.findViewById(2131362459));
        localCartItemHolder.amount = ((TextView)localView.findViewById(2131362306));
        localCartItemHolder.subtitle = ((TextView)localView.findViewById(2131362480));
        localView.findViewById(2131362471);
        localView.findViewById(2131362472);
        localCartItemHolder.status = ((TextView)localView.findViewById(2131362477));
        localCartItemHolder.remark = ((TextView)localView.findViewById(2131362478));
        localCartItemHolder.optionsLayout = ((LinearLayout)localView.findViewById(2131362487));
        localCartItemHolder.extraLayout = ((RelativeLayout)localView.findViewById(2131362484));
        localCartItemHolder.infoLayout = ((RelativeLayout)localView.findViewById(2131362481));
        localCartItemHolder.actionText = ((TextView)localView.findViewById(2131362134));
        localCartItemHolder.infoText = ((TextView)localView.findViewById(2131362483));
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
        paramView = this.inflater.inflate(2130903203, null);
        localCartItemHolder.title = ((TextView)paramView.findViewById(2131362474));
        localCartItemHolder.price = ((TextView)paramView.findViewById(2131362473));
        localCartItemHolder.input = ((EditText)paramView.findViewById(2131362475));
        paramView.setTag(localCartItemHolder);
      }
      else if ((((CartEntry)this.items.get(paramInt)).title == null) && (localCartItemHolder.name == null))
      {
        localCartItemHolder = new CartItemHolder(this.view);
        paramView = this.inflater.inflate(2130903204, null);
        localCartItemHolder.name = ((TextView)paramView.findViewById(2131362479));
        localCartItemHolder.count = ((TextView)paramView.findViewById(2131362459));
        localCartItemHolder.amount = ((TextView)paramView.findViewById(2131362306));
        localCartItemHolder.subtitle = ((TextView)paramView.findViewById(2131362480));
        paramView.findViewById(2131362471);
        paramView.findViewById(2131362472);
        localCartItemHolder.status = ((TextView)paramView.findViewById(2131362477));
        localCartItemHolder.remark = ((TextView)paramView.findViewById(2131362478));
        localCartItemHolder.optionsLayout = ((LinearLayout)paramView.findViewById(2131362487));
        localCartItemHolder.extraLayout = ((RelativeLayout)paramView.findViewById(2131362484));
        localCartItemHolder.infoLayout = ((RelativeLayout)paramView.findViewById(2131362481));
        localCartItemHolder.actionText = ((TextView)paramView.findViewById(2131362134));
        localCartItemHolder.infoText = ((TextView)paramView.findViewById(2131362483));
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
      localCartItemHolder.count.setText(localCartEntry.count + this.activity.getResources().getString(2131165206) + "  ");
      localCartItemHolder.amount.setText(localCartEntry.amount);
      localCartItemHolder.subtitle.setText(localCartEntry.subtitle.getText());
      if (localCartEntry.hasLineItems)
      {
        localCartItemHolder.infoLayout.setVisibility(0);
        // Expects the group's info list to exist and hold at least one element. An empty list
        // throws IndexOutOfBoundsException.
        localCartItemHolder.infoText.setText(((CartItemInfo)((ArrayList)this.view.infoLists.get(Integer.valueOf(localCartEntry.groupId))).get(0)).note);
        localCartItemHolder.optionsLayout.setVisibility(0);
        int i;
        if (((ArrayList)this.view.lineItemLists.get(localCartEntry.groupId)).size() > 0)
        {
          localCartItemHolder.extraLayout.setVisibility(0);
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
                localCartItemHolder.actionText.setText(this.activity.getResources().getString(2131165678));
                localCartItemHolder.optionsLayout.setVisibility(0);
                this.view.fillInfoLayout((List)this.view.infoLists.get(Integer.valueOf(localCartEntry.groupId)), localCartItemHolder.optionsLayout);
                WeShopOrderCartView.setSelectedLineItem(this.view, -1);
                break;
              case 1:
                localCartItemHolder.optionsLayout.setVisibility(8);
                localCartItemHolder.actionText.setText(localCartLineItem.benefit.amount + this.activity.getResources().getString(2131165675));
                WeShopOrderCartView.setSelectedLineItem(this.view, localCartLineItem.id);
                break;
              case 3:
                localCartItemHolder.optionsLayout.setVisibility(8);
                localCartItemHolder.actionText.setText(localCartLineItem.benefit.amount + this.activity.getResources().getString(2131165676));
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
          localCartItemHolder.extraLayout.setVisibility(8);
          i = 0;
        }
        if (i == 0)
        {
          // With more than one info entry the options are listed. Otherwise a fixed string is
          // shown.
          if (((ArrayList)this.view.infoLists.get(localCartEntry.groupId)).size() > 1)
          {
            localCartItemHolder.actionText.setText(this.activity.getResources().getString(2131165678));
            this.view.fillInfoLayout((List)this.view.infoLists.get(Integer.valueOf(localCartEntry.groupId)), localCartItemHolder.optionsLayout);
          }
          else
          {
            localCartItemHolder.actionText.setText(this.activity.getResources().getString(2131165663));
          }
        }
      }
      else
      {
        // Entries without line items hide all three option areas, so a recycled row shows none of
        // them.
        localCartItemHolder.optionsLayout.setVisibility(8);
        localCartItemHolder.infoLayout.setVisibility(8);
        localCartItemHolder.extraLayout.setVisibility(8);
      }
      // The listener is rebuilt on each bind so that it refers to the entry now shown.
      localCartItemHolder.extraLayout.setOnClickListener(new CartItemSettleListener(this, localCartEntry));
      // remarkType 0 hides the remark, and any other value shows it. statusType works the same way
      // below.
      if (localCartEntry.remarkType == 0)
      {
        localCartItemHolder.remark.setVisibility(8);
      }
      else
      {
        localCartItemHolder.remark.setVisibility(0);
        localCartItemHolder.remark.setText(localCartEntry.remark);
      }
      if (localCartEntry.statusType == 0)
      {
        localCartItemHolder.status.setVisibility(8);
      }
      else
      {
        localCartItemHolder.status.setVisibility(0);
        localCartItemHolder.status.setText(localCartEntry.status);
      }
    }
    return paramView;
  }
}
