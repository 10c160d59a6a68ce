package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.PhoneStoreProvider;

/** Fixtures shared by the tests: the phone's media/contacts store, files, installed apps, waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the stand-in media and contacts provider, as a run does. */
    public static void phoneStore() {
        Robolectric.setupContentProvider(PhoneStoreProvider.class, PhoneStoreProvider.AUTHORITIES);
    }

    /** A file of {@code size} bytes (byte i = i % 251) under the app's files dir, with the given modification time. */
    public static File file(String name, int size, long lastModified) throws Exception {
        File file = new File(app().getFilesDir(), "fixture/" + name);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i % 251);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        file.setLastModified(lastModified);
        return file;
    }

    /** A media row for {@code file} in {@code table} (MediaStore.Images/Video/Audio EXTERNAL_CONTENT_URI). */
    public static void media(Uri table, File file, String mimeType) {
        PhoneStoreProvider.insertMedia(app().getContentResolver(), table, file, mimeType);
    }

    /** Installs a non-system app whose APK is a real file of {@code size} bytes. */
    public static File installApp(String pkg, String label, int size) throws Exception {
        File apk = file(pkg + ".apk", size, System.currentTimeMillis());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(app().getPackageManager()).installPackage(info);
        return apk;
    }

    /** Runs the main looper until {@code done} holds (background Rx work posts back to it), 10 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
