/*
 * Removes the chosen photo: clears the photo URI, empties the preview image and hides the layout
 * that holds it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
	private ActionView view;
	public ClearPhotoClickListener(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) 
	{
		ActionView.setPhotoUri(this.view, null);
		ActionView.getPhotoViews(this.view).imageView.setImageBitmap(null);
		ActionView.getPhotoViews(this.view).imageLayout.setVisibility(View.GONE);
	}

}
