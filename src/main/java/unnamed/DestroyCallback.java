package unnamed;

/** A view that lets go of what it holds when its screen ends (BaseActivity.destroyCallback). */
public interface DestroyCallback
{
	void onDestroy();
}
