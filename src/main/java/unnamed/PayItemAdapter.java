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

	public PayItemAdapter(WeShopPayActivity act, Context paramContext) {
		this.activity = act;
		this.items = act.payItems;
		this.context = paramContext;
		inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
	}
	
	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	private LayoutInflater inflater;


	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		paramView = this.inflater.inflate(R.layout.icon_text, null);
		ImageView icon = (ImageView) paramView.findViewById(R.id.icon);
		TextView title = (TextView) paramView.findViewById(R.id.title);
		if(((PayItem) this.items.get(paramInt)).payType==3){
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + 1, "drawable", activity.getPackageName()));
		}else if (((PayItem) this.items.get(paramInt)).payType==4){
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + 2, "drawable", activity.getPackageName()));
		}else if (((PayItem) this.items.get(paramInt)).payType==5){
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + 5, "drawable", activity.getPackageName()));
		}else{
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" +((PayItem) this.items.get(paramInt)).payType, "drawable", activity.getPackageName()));
		
		}
		
		title.setText(((PayItem) this.items.get(paramInt)).name);
		paramView
				.setOnClickListener(new PayItemClickListener(this, paramInt));

		return paramView;
	}
}
