/*
 * Launches the home screen under Robolectric with native graphics, switches to the APK and record
 * tabs, then opens the contact-us screen. It saves each rendered window as target/<name>.png and
 * prints the absolute path.
 */
package flc.ast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pop.lerong.R;

import flc.ast.activity.ContactUsActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: runs the launcher under Robolectric and writes a PNG of each page to target/.
 * Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shot(home, "home");
        TestSupport.click(home.findViewById(R.id.tvTabApk));
        shot(home, "apk");
        TestSupport.click(home.findViewById(R.id.tvTabRecord));
        shot(home, "record");
        shot(Robolectric.buildActivity(ContactUsActivity.class).setup().get(), "contact_us");
    }

    private static void shot(Activity activity, String name) throws Exception {
        // Idle, wait half a second, idle again: results posted back from work off the main thread
        // are drawn before the snapshot.
        ShadowLooper.idleMainLooper();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; createBitmap rejects a zero width or
        // height, so the window must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String path = "target/" + name + ".png";
        // The target folder must already exist, since FileOutputStream does not create
        // directories.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("page written: " + new java.io.File(path).getAbsolutePath());
    }
}
