/*
 * Moves the user info view by a set distance in steps. The background loop publishes one progress
 * call per step. Each onProgressUpdate works out that step's offset and applies it with
 * WeShopUserInfoView.offsetBy. A final shorter step makes the offsets sum exactly to the signed
 * distance.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3793330.view.WeShopUserInfoView;

public final class UserInfoSlideTask extends AsyncTask {
    private WeShopUserInfoView userInfoView;

    public UserInfoSlideTask(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return publishSteps((Integer[]) params);
    }

    // values: total distance, signed step size, index of the current step
    @Override
    protected final void onProgressUpdate(Object[] progress) {
        Integer[] values = (Integer[]) progress;
        int moved = Math.abs(values[1].intValue()) * values[2].intValue();
        int remaining = values[0].intValue() - moved;
        // Full steps move by the signed step size. The last step moves only what is left. For
        // example, distance 100 with step -30: steps 1 to 3 give -30 each. Step 4 has remaining
        // 100 - 120 = -20, so it moves -(30 - 20) = -10, for a total of -100.
        int offset = values[1].intValue() < 0
                ? remaining > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(remaining))
                : remaining > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(remaining);
        WeShopUserInfoView.offsetBy(userInfoView, offset);
    }

    @Override
    protected final void onPreExecute() {
        // onPreExecute runs on the thread that calls execute(), so this priority applies to that
        // thread.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    // Publishes one step every 10 ms until the whole distance is covered.
    private Void publishSteps(Integer... values) {
        // Steps are rounded up: 100 / 30 gives 3, plus 1 for the remainder 10, so 4. The step size
        // must be nonzero.
        int steps = values[0].intValue() / Math.abs(values[1].intValue());
        if (values[0].intValue() % Math.abs(values[1].intValue()) != 0) {
            steps++;
        }
        for (int step = 0; step < steps; step++) {
            publishProgress(new Integer[]{values[0], values[1], step + 1});
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
