package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

import cn.ralrotra.client3793330.view.WeShopAlbumView;

/**
 * The picker's camera: its button starts the camera (request 50001) and its shot joins the picked
 * photos, under a name of its own so the next shot doesn't overwrite it.
 */
public final class AlbumPickerHost implements ActivityResultListener
{
	final WeShopAlbumView album;

	public AlbumPickerHost(WeShopAlbumView album, View cameraButton)
	{
		this.album = album;
		cameraButton.setOnClickListener(new CameraLaunchClickListener(this));
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 50001 && resultCode == Activity.RESULT_OK)
		{
			File shot = new File(WeShopAlbumView.getCameraPhotoPath(this.album));
			File kept = new File(shot.getParent(), "camera_" + System.currentTimeMillis() + ".jpg");
			shot.renameTo(kept);
			WeShopAlbumView.addPhoto(this.album, kept.getPath());
		}
	}
}
