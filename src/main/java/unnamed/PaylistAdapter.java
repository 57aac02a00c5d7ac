package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.PaylistActivity;
import cn.ralrotra.client3793330.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter {
	final PaylistActivity activity;
	ArrayList items;
	Context context;

	public PaylistAdapter(PaylistActivity act, Context paramContext) {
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
		ImageView localImageView = (ImageView) paramView
				.findViewById(R.id.icon);
		TextView localTextView = (TextView) paramView
				.findViewById(R.id.title);
		
		localImageView.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PaylistItem) this.items.get(paramInt)).payType, "drawable", activity.getPackageName()));
		localTextView.setText(((PaylistItem) this.items.get(paramInt)).name);
		paramView
				.setOnClickListener(new PaylistClickListener(this, paramInt));

		return paramView;
	}
}
