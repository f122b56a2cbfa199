package common.base.core.view.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to onNoDoubleClick, but ignores one that comes within MIN_CLICK_DELAY_TIME of
 * the click before.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
