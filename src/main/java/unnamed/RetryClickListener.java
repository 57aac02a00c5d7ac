/*
 * Click handler that forwards each click to the image viewer's controls through handleClick; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.ImageViewerActivity;

public final class RetryClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;

	public RetryClickListener(ImageViewerActivity imageViewerActivity) {
		this.activity = imageViewerActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.controls.handleClick();
	}
}
