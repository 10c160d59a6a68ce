package util;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;

public class AppDetailIntents {

    /** The system settings page of an installed app. */
    public static Intent getDetailIntent(String pkg) {
        return IntentUtils.getLaunchAppDetailsSettingsIntent(pkg);
    }
}
