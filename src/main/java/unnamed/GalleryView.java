/*
 * Wraps a gallery with a page-indicator strip and registers the gallery with its owning page. The
 * constructor appends one entry to the page's touch-state list and one to its flag list, then
 * keeps the touch-state slot number as index. The attached GalleryTouchListener writes into that
 * slot, and showPage moves the indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.ModulePageLayout;
import cn.ralrotra.client3793330.component.MyGallery;
import cn.ralrotra.client3793330.component.PointPageView;

public final class GalleryView extends LinearLayout {

	public MyGallery gallery;
	public PointPageView pointView;
	boolean enabled = true;
	int index;
	private RelativeLayout hintLayout;
	final ModulePageLayout owner;

	public GalleryView(ModulePageLayout pageLayout, Context context) {
		super(context);
		
		owner = pageLayout;
		
		inflate(context, R.layout.view_imagegallery, this);
		gallery = (MyGallery) findViewById(R.id.gallery);
		hintLayout = (RelativeLayout) findViewById(R.id.hint);
		pointView = (PointPageView) findViewById(R.id.point);
		pointView.setVisibility(View.VISIBLE);
		hintLayout.setVisibility(View.GONE);		
		gallery.setSpacing(-1);
		ModulePageLayout.getGalleryTouchStates(pageLayout).add(false);
		ModulePageLayout.getGalleryFlags(pageLayout).add(true);
		// This is read after the add above, so index is the slot just appended. With two galleries
		// already registered, size becomes 3 and index is 2.
		index = ModulePageLayout.getGalleryTouchStates(pageLayout).size() - 1;
		gallery.setOnTouchListener(new GalleryTouchListener(this, pageLayout));
	}
	
	public void showPage(int page) {
		pointView.setPageIndex(page);
	}
}
