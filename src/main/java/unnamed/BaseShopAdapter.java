package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3793330.BaseActivity;

/** The base of the shop lists' adapters (products, shops): each builds its rows in getItemView. */
public abstract class BaseShopAdapter extends BaseAdapter
{
	public BaseShopAdapter(BaseActivity activity, AdapterConfig config, List items)
	{
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
