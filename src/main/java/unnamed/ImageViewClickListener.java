/*
 * When an image is tapped, opens ImageViewDialogActivity with the option's sourceId as the
 * SourceID extra. The intent is started from the ActionView's activity, not from the tapped view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.ImageViewDialogActivity;
import cn.ralrotra.client3793330.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
	private ActionView view;
	private SourceItem option;
	
	public ImageViewClickListener(ActionView view, SourceItem option)
	{
		this.view = view;
		this.option = option;
	}

	@Override
	public final void onClick(View v) 
	{
		Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID",option.sourceId);
		ActionView.getActivity(this.view).startActivity(intent);
	}
}
