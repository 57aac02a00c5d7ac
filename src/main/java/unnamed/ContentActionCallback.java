/*
 * Data-ready callback that hands the content view's latest loaded content info to the hosting
 * activity's onDataLoaded.
 */
package unnamed;

import cn.ralrotra.client3793330.view.ContentShowView;

public final class ContentActionCallback implements DataReadyCallback
{
	private ContentShowView view;
	public ContentActionCallback(ContentShowView view) { this.view = view; }
	
	@Override
	public final void onDataReady()
	{
		view.context.onDataLoaded(view.contentshowInfo);
	}
}
