package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopOrderSubmitView;

import java.util.ArrayList;

/**
 * Lists line items for order submission, one label row each, with the text chosen by the item's
 * type.
 */
public final class SubmitItemAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private ArrayList items;
  private WeShopOrderSubmitView view;

  public SubmitItemAdapter(WeShopOrderSubmitView view, Context context, ArrayList items)
  {
    this.view = view;
    this.items = items;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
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
    // Elements must be CartLineItem. Any other element type throws ClassCastException.
    CartLineItem localCartLineItem = (CartLineItem)this.items.get(paramInt);
    SubmitItemHolder localSubmitItemHolder;
    if (paramView == null)
    {
      localSubmitItemHolder = new SubmitItemHolder(this.view);
      paramView = this.inflater.inflate(R.layout.label_item, null);
      localSubmitItemHolder.label = ((TextView)paramView.findViewById(R.id.item_label));
      paramView.setTag(localSubmitItemHolder);
    }
    else
    {
      localSubmitItemHolder = (SubmitItemHolder)paramView.getTag();
    }
    // The label is looked up again on every bind, so a recycled holder always points at this row's
    // view.
    localSubmitItemHolder.label = ((TextView)paramView.findViewById(R.id.item_label));
    // Types 1 and 3 fill a format string with the condition and benefit amounts, and type 0 uses a
    // fixed string. Any other type gets no text.
    if (localCartLineItem.type == 1)
      localSubmitItemHolder.label.setText(String.format(this.view.getResources().getString(R.string.cart_offer_format), new Object[] { localCartLineItem.condition.amount, localCartLineItem.benefit.amount }));
    else if (localCartLineItem.type == 3)
      localSubmitItemHolder.label.setText(String.format(this.view.getResources().getString(R.string.cart_save_format), new Object[] { localCartLineItem.benefit.amount }));
    else if (localCartLineItem.type == 0)
      localSubmitItemHolder.label.setText(this.context.getResources().getString(R.string.cart_type0_label));
    else
      localSubmitItemHolder.label.setText("");
    return paramView;
  }
}
