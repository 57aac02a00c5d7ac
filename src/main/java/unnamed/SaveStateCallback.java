package unnamed;

import android.os.Bundle;

/** A view that saves its state with its screen's (BaseActivity.saveStateCallback). */
public interface SaveStateCallback
{
	void onSaveState(Bundle bundle);
}
