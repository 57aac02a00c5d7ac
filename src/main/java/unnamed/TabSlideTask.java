/*
 * Animates a tab slide by splitting a distance into fixed steps. The worker thread publishes one
 * tick per step, 10 ms apart, and each tick moves the activity by one step on the UI thread. The
 * activity is flagged as animating from onPreExecute until onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;

import cn.ralrotra.client3793330.BaseActivity;

public final class TabSlideTask extends AsyncTask<Integer, Integer, Void>
{
  private BaseActivity activity;

  public TabSlideTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  // params: total distance, step size (sign gives direction); one progress update per step, 10 ms apart
  protected final Void doInBackground(Integer[] values)
  {
    // The step count rounds up: distance 25 with step 10 gives 2, plus 1 for the remainder, so 3.
    // A step size of zero throws.
    int steps = values[0].intValue() / Math.abs(values[1].intValue());
    if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
      steps++;
    for (int j = 0; j < steps; j++)
    {
      // Each tick carries the distance, the signed step and the 1-based step index.
      Integer[] progress = new Integer[3];
      progress[0] = values[0];
      progress[1] = values[1];
      progress[2] = Integer.valueOf(j + 1);
      publishProgress(progress);
      SystemClock.sleep(10);
    }
    return null;
  }

  protected final void onPostExecute(Void result)
  {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(result);
  }

  // The last step only moves by what is left of the total distance
  protected final void onProgressUpdate(Integer[] values)
  {
    // With distance 25 and step -10, the third tick has moved 30 and has -5 remaining, so the
    // offset is -(10 - 5) = -5.
    int moved = values[2].intValue() * Math.abs(values[1].intValue());
    int remaining = values[0].intValue() - moved;
    int offset;
    if (values[1].intValue() < 0)
    {
      if (remaining > 0)
        offset = values[1].intValue();
      else
        offset = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
    }
    else if (remaining > 0)
      offset = values[1].intValue();
    else
      offset = Math.abs(values[1].intValue()) - Math.abs(remaining);
    BaseActivity.moveBy(this.activity, offset);
  }

  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    // onPreExecute runs on the UI thread, so this raises the priority of that thread.
    android.os.Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
