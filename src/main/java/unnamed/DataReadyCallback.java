package unnamed;

/** A view's hook that hands its loaded data to its screen (BaseActivity.dataReadyCallback, on resume). */
public interface DataReadyCallback
{
	void onDataReady();
}
