package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;

import cn.ralrotra.client3793330.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask<Integer, Integer, Void>
{
  private BaseActivity activity;

  public ProgressAsyncTask(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  // params: total distance, step size (sign gives direction); one progress update per step, 10 ms apart
  protected final Void doInBackground(Integer[] paramArrayOfInteger)
  {
    int i = paramArrayOfInteger[0].intValue() / Math.abs(paramArrayOfInteger[1].intValue());
    if (paramArrayOfInteger[0].intValue() % Math.abs(paramArrayOfInteger[1].intValue()) != 0)
      i++;
    for (int j = 0; j < i; j++)
    {
      Integer[] arrayOfInteger = new Integer[3];
      arrayOfInteger[0] = paramArrayOfInteger[0];
      arrayOfInteger[1] = paramArrayOfInteger[1];
      arrayOfInteger[2] = Integer.valueOf(j + 1);
      publishProgress(arrayOfInteger);
      SystemClock.sleep(10);
    }
    return null;
  }

  protected final void onPostExecute(Void paramVoid)
  {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(paramVoid);
  }

  // The last step only moves by what is left of the total distance
  protected final void onProgressUpdate(Integer[] paramArrayOfInteger)
  {
    int i = paramArrayOfInteger[2].intValue() * Math.abs(paramArrayOfInteger[1].intValue());
    int j = paramArrayOfInteger[0].intValue() - i;
    BaseActivity localBaseActivity = this.activity;
    int m;
    if (paramArrayOfInteger[1].intValue() < 0)
    {
      if (j > 0)
        m = paramArrayOfInteger[1].intValue();
      else
        m = -(Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(j));
    }
    else if (j > 0)
      m = paramArrayOfInteger[1].intValue();
    else
      m = Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(j);
    BaseActivity.moveBy(localBaseActivity, m);
  }

  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    android.os.Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
