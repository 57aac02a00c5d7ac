/*
 * Click handler that moves from the image dialog to the full viewer: it starts ImageViewerActivity
 * with the dialog's source id as the SourceID extra, then finishes the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.ImageViewDialogActivity;
import cn.ralrotra.client3793330.ImageViewerActivity;

public final class ImageDialogClickListener implements View.OnClickListener {

	private ImageViewDialogActivity activity;

	public ImageDialogClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
