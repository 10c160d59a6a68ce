// Stand-in for the maker's status bar helper (not served): a translucent status bar (window flag)
// and its text colour (AndroidUtilCode's BarUtils).
package stark.common.basic.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtils {
    private final Activity mActivity;

    private StatusBarUtils(Activity activity) {
        mActivity = activity;
    }

    public static void setStatusBarTranslate(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /** Makes the status bar of the activity given to with() translucent. */
    public void init() {
        setStatusBarTranslate(mActivity);
    }

    /** dark: dark text and icons on a light status bar. */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }
}
