package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stark.common.basic.utils.FastClickUtil;

import standin.PhoneStoreProvider;

import w3.SpHelper;

/** Fixtures shared by the tests: the phone's media/contacts store, files, installed apps, waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Robolectric reuses its sandbox, so statics outlive a test: AndroidUtilCode's application, the app's settings,
     * the last fast click and FileProvider's roots (each test has other folders). Point them at this test's app.
     */
    public static void reset() {
        Utils.init(app());
        SpHelper.sInstance.sp = app().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClickTime", -500L);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** A click past the fast-click window. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The latest toast's text (AndroidUtilCode shows it in its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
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
