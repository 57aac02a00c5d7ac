/*
 * Supplies the activity's payItems to a list view. For each position it inflates an icon_text row
 * with a logo and the item's name, plus a PayItemClickListener bound to that position, which
 * starts the payment. The adapter holds the same ArrayList as the activity, so items added there
 * show up once the list is refreshed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	ArrayList items;
	Context context;

	public PayItemAdapter(WeShopPayActivity activity, Context context) {
		this.activity = activity;
		this.items = activity.payItems;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater;


	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// A new row is inflated on every call; the recycled convertView is not reused.
		convertView = this.inflater.inflate(R.layout.icon_text, null);
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		// The logo is the drawable named paylogo_ plus a number, looked up by name. Type 3 uses
		// paylogo_1, type 4 uses paylogo_2 and type 5 uses paylogo_5; any other type uses its own
		// number, so type 2 also maps to paylogo_2.
		if(((PayItem) this.items.get(position)).payType==3){
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + 1, "drawable", activity.getPackageName()));
		}else if (((PayItem) this.items.get(position)).payType==4){
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + 2, "drawable", activity.getPackageName()));
		}else if (((PayItem) this.items.get(position)).payType==5){
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + 5, "drawable", activity.getPackageName()));
		}else{
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" +((PayItem) this.items.get(position)).payType, "drawable", activity.getPackageName()));
		
		}
		
		title.setText(((PayItem) this.items.get(position)).name);
		// The whole row takes the click, and its position lets the listener read the same item.
		convertView
				.setOnClickListener(new PayItemClickListener(this, position));

		return convertView;
	}
}
