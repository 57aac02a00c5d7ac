/*
 * Starts the camera to add a photo to the album while fewer than ten entries are selected, and
 * otherwise animates the album's limit hint. The picture is written to a fixed file under the
 * app's external files folder, and that path is stored on the album view before launch.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraLaunchClickListener implements View.OnClickListener {
	private AlbumPickerHost owner;

	CameraLaunchClickListener(AlbumPickerHost host) {
        this.owner = host;
    }

	public final void onClick(View v) {
		// Ten list entries show as nine rows in AlbumAdapter, matching the "/9" counter, so a
		// tenth pick opens no camera.
		if (WeShopAlbumView.getSelectedPhotos(this.owner.album).size() < 10) {
			String state;
			if ((state = Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
				// Kept on the album view; the file below is read back through getCameraPhotoPath.
				WeShopAlbumView.setCameraPhotoPath(this.owner.album, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.owner.album).getPackageName() + "/files/camera.jpg");
				File file = new File(WeShopAlbumView.getCameraPhotoPath(this.owner.album));
				try {
					// A failure to create the file is only logged; the capture intent is still
					// sent with that location.
					if (!file.exists()) {
						file.getParentFile().mkdirs();
						file.createNewFile();
					}
				} catch (IOException e) {
					ApiClient.logError("ZhuiDebug", "Could not create file.", e);
				}
				ApiClient.debug("ZhuiDebug", WeShopAlbumView.getCameraPhotoPath(this.owner.album));
				Uri fileUri = Uri.fromFile(file);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				WeShopAlbumView.getActivity(this.owner.album).startActivityForResult(intent, 50001);
			} else {
				// The message ends with the raw storage state string read above.
				new AlertDialog.Builder(WeShopAlbumView.getActivity(this.owner.album)).setMessage(WeShopAlbumView.getActivity(this.owner.album).getString(R.string.noExternalStorageAvailable) + state).setCancelable(true).create().show();
			}
		} else {
			// photo limit reached: animate the hint instead of opening the camera
			WeShopAlbumView.getLimitHintView(this.owner.album).startAnimation(WeShopAlbumView.getLimitAnimation(this.owner.album));
		}
	}
}
