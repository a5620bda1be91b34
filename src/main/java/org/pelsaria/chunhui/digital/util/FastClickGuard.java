/*
 * Uses one process-wide timer: a tap at 10,000 ms passes, one at 10,300 is blocked and one at
 * 10,600 passes, because blocked taps leave the stored time unchanged.
 */
package org.pelsaria.chunhui.digital.util;

import android.os.SystemClock;

public class FastClickGuard {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /** True for a tap within 500 ms of the last one let through. */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
