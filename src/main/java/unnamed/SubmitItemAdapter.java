/*
 * Shows a list of CartLineItem offers on the order submit screen as one-label rows, with the text
 * chosen by each item's type. A new row is inflated from the shared label layout and keeps a
 * SubmitItemHolder in its tag, and a recycled row reuses that holder.
 */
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

public final class SubmitItemAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private ArrayList items;
  /**
   * Supplies the format strings for types 1 and 3, while the type 0 text is read through context.
   */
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
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The row id is simply the position.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Each element is cast to CartLineItem, so the list must hold only line items.
    CartLineItem item = (CartLineItem)this.items.get(position);
    SubmitItemHolder holder;
    if (convertView == null)
    {
      holder = new SubmitItemHolder(this.view);
      convertView = this.inflater.inflate(R.layout.label_item, null);
      holder.label = (TextView)convertView.findViewById(R.id.item_label);
      convertView.setTag(holder);
    }
    else
    {
      holder = (SubmitItemHolder)convertView.getTag();
    }
    // The label lookup repeats on every bind, so even a recycled row's holder points at its
    // current label.
    holder.label = (TextView)convertView.findViewById(R.id.item_label);
    // Types 1 and 3 fill a format string with the condition and benefit amounts, and type 0 uses a
    // fixed string. Any other type gets no text.
    if (item.type == 1)
      holder.label.setText(String.format(this.view.getResources().getString(R.string.cart_offer_format), new Object[] { item.condition.amount, item.benefit.amount }));
    else if (item.type == 3)
      holder.label.setText(String.format(this.view.getResources().getString(R.string.cart_save_format), new Object[] { item.benefit.amount }));
    else if (item.type == 0)
      holder.label.setText(this.context.getResources().getString(R.string.cart_type0_label));
    else
      holder.label.setText("");
    return convertView;
  }
}
