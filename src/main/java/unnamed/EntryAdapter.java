/*
 * List adapter for the image viewer's dialog of actions, where each row is an ActionItem shown as
 * an icon and a title. A recycled view is reused when its tag holds a ViewHolder; otherwise
 * dialog_list_item is inflated and tagged. The row's menuType picks its icon, text and click
 * action: 100 opens main, and 105 starts ViewerLoadTask.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.ImageViewerActivity;
import cn.ralrotra.client3793330.R;

import java.util.ArrayList;

public final class EntryAdapter extends BaseAdapter {
	/**
	 * Package-visible so the row click listeners can reach the activity and the context.
	 */
	final ImageViewerActivity activity;
	Context context;
	/**
	 * Raw list; every element is cast to ActionItem in getView, so items of any other type fail
	 * there.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public EntryAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view != null && view.getTag() != null && view.getTag() instanceof ViewHolder) {
			holder = (ViewHolder) view.getTag();
		} else {
			holder = new ViewHolder(this);
			view = this.inflater.inflate(R.layout.dialog_list_item, (ViewGroup) null);
			holder.icon = (ImageView) view.findViewById(R.id.dialog_list_item_icon);
			holder.title = (TextView) view.findViewById(R.id.dialog_list_item_title);
			view.setTag(holder);
		}
		switch (((ActionItem) this.items.get(position)).menuType) {
		case 100:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(
					R.drawable.app_browser));
			holder.title.setText(this.activity.getResources().getString(R.string.viewer_other_app));
			view.setOnClickListener(new OpenMainClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(
					R.drawable.app_image));
			holder.title.setText(this.activity.getResources().getString(R.string.viewer_other_image));
			view.setOnClickListener(new OpenViewerClickListener(this));
			break;
		// Any other menuType leaves the icon, title and click listener as the recycled view had
		// them, or blank on a fresh row.
		default:
			break;
		}

		return view;
	}
}
