package util;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;

import java.io.File;

public class ApkIntents {

    /** Asks the system installer to install the APK file, which it reads through the FileProvider. */
    public static Intent getInstallIntent(String apkPath) {
        return IntentUtils.getInstallAppIntent(MimeTypeUtil.toUri(new File(apkPath)));
    }
}
