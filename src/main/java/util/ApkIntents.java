package util;

import android.content.Intent;

import java.io.File;

public class ApkIntents {

    /** Asks the system installer to install the APK file, which it reads through the FileProvider. */
    public static Intent getInstallIntent(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(MimeTypeUtil.toUri(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
