// Stand-in for the maker's fast-click guard (not served): a click within MIN_DELAY_MS of the last
// accepted click counts as fast and is dropped by the caller.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_DELAY_MS = 500;
    private static long sLastClickTime = -MIN_DELAY_MS;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < MIN_DELAY_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
