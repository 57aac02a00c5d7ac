/*
 * Caches a list row's child views for MListAdapter's recycled rows; the constructor argument is
 * not used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3793330.view.MListView;

public final class MListViewHolder
{
	ImageView icon;
	TextView title;
	TextView summary;
	TextView price;
	TextView extra;
	ImageView arrow;
	TextView badge;
	
	MListViewHolder(MListView view)
	{
		
	}
}
