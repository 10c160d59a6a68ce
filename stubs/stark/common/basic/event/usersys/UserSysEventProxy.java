// Stand-in for the maker's pay/VIP event proxy (not served). There is no purchase here: an action
// runs while it is within its free uses, and past them it answers unpaid (the callback is not
// called).
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class UserSysEventProxy {
    private static final UserSysEventProxy sInstance = new UserSysEventProxy();

    public static UserSysEventProxy getInstance() {
        return sInstance;
    }

    /** The caller counts its own uses; the action runs while they fit in freeNum. */
    public void payEventWithFreeNum(Activity activity, String key, int freeNum,
                                    IUserSysEvent.IPayEventFreeNumCallback callback) {
        if (callback.hasRemainFreeNum(freeNum)) {
            callback.onPayOk(false);
        }
    }

    /** Counts the uses of each key; the action runs for the first freeTimes of them. */
    public void payEventWithFreeNumOfTimes(Activity activity, String key, int freeTimes,
                                           IUserSysEvent.IPayEventCallback callback) {
        SharedPreferences sp = activity.getSharedPreferences("user_sys_free_times", Context.MODE_PRIVATE);
        int used = sp.getInt(key, 0);
        if (used < freeTimes) {
            sp.edit().putInt(key, used + 1).apply();
            callback.onPayOk(false);
        }
    }
}
