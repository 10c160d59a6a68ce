// Stand-in for the maker's stat/ad event proxy (not served): shows no ads and answers every event
// OK at once.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    /** Ad hook into a container: nothing is shown. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Ad hook into a container: nothing is shown. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }

    /** Stat event for a click: there is nothing to show first, so the callback runs at once. */
    public void statEventClick(Activity activity, IEventStat.IStatEventCallback callback) {
        callback.onStatOKCb();
    }
}
