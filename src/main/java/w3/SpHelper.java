/*
 * Opens the private preferences file app_settings once, when the class loads, through the utility
 * library's application; sp stays public and reassignable.
 */
package w3;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's own settings and counters.
 */
public class SpHelper {
    public static SpHelper sInstance = new SpHelper(Utils.getApp());

    public SharedPreferences sp;

    private SpHelper(Context context) {
        sp = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }
}
