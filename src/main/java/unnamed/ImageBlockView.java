/*
 * Inflates the single-image layout into this container and exposes its FrameImageView so callers
 * can set the picture after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.FrameImageView;
import cn.ralrotra.client3793330.component.ModulePageLayout;

public final class ImageBlockView extends LinearLayout {

	public FrameImageView imageView;

	public ImageBlockView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.view_image, this);
		imageView = (FrameImageView) findViewById(R.id.frame_image);
	}
}
