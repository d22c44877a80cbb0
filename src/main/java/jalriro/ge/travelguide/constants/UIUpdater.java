package jalriro.ge.travelguide.constants;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread right after startUpdates and then every interval, until
 * stopUpdates. The task itself may call stopUpdates.
 */
public class UIUpdater {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mStatusChecker;

    public UIUpdater(final Runnable task, final long intervalMs) {
        mStatusChecker = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, intervalMs);
                task.run();
            }
        };
    }

    public void startUpdates() {
        mHandler.removeCallbacks(mStatusChecker);
        mHandler.post(mStatusChecker);
    }

    public void stopUpdates() {
        mHandler.removeCallbacks(mStatusChecker);
    }
}
