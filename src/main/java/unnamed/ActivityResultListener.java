package unnamed;

import android.content.Intent;

/** A view that takes its screen's activity results (BaseActivity.resultListener). */
public interface ActivityResultListener
{
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
