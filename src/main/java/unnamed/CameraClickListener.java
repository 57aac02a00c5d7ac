/*
 * Starts the camera to capture a photo into a fixed camera.jpg under the app's external files
 * folder. If external storage isn't mounted, it shows a dialog that names the storage state
 * instead. The photo result returns to the ActionView's activity under request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
	private ActionView view;
	
	public CameraClickListener(ActionView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) 
	{
		String state = Environment.getExternalStorageState();
		
		if(state.equals(Environment.MEDIA_MOUNTED)) 
		{
			String fileName = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/camera.jpg";
			File file = new File(fileName);
			try {
				// The file and its parent folders are created when missing. A creation failure is
				// only logged, and the camera is still started.
				if(!file.exists()) 
				{
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			}
			catch(IOException e) 
			{
				ApiClient.logError("AppDebug", "Could not create file.",e);
			}		
			
			ApiClient.debug("AppDebug", fileName);
			
			// With EXTRA_OUTPUT set, the camera writes the full image to this file rather than
			// returning a small bitmap.
			Uri outputFileUri = Uri.fromFile( file );

			Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
			intent.putExtra( MediaStore.EXTRA_OUTPUT, outputFileUri );

			ActionView.getActivity(this.view).startActivityForResult(intent, 1);
			
		} 
		else 
		{
			new AlertDialog.Builder(ActionView.getActivity(this.view))
					.setMessage(ActionView.getActivity(this.view).getString(R.string.label_no_path_can_use)
							+ state)
					.setCancelable(true).create().show();
		}


	}

}
