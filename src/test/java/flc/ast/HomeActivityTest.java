/*
 * Checks the home screen under Robolectric. It verifies that each home control starts its screen,
 * and that the send broadcast and the bottom tabs switch between the home page and the record and
 * APK fragments. It also checks that every activity the app declares starts with content. Each
 * test resets the shared fixtures first and destroys the controllers it builds.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.pop.lerong.R;

import flc.ast.activity.AppActivity;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.ContactActivity;
import flc.ast.activity.ContactUsActivity;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.adapter.TabAdapter;
import flc.ast.fragment.ApkFragment;
import flc.ast.fragment.RecordFragment;

import java.net.Socket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Each home control, with the permission it needs granted, starts its screen once; contact us is translucent. */
    @Test
    public void homeControlsStartTheirScreens() {
        // Granting these up front means no control stops at a permission request, so each tap
        // starts its screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // ids and screens are parallel arrays: the control at index i must start screens[i], so
        // both change together.
        int[] ids = {R.id.tvHomePicture, R.id.tvHomeVideo, R.id.tvHomeAudio, R.id.tvHomeApp,
                R.id.tvHomeContact, R.id.tvHomeReceive, R.id.tvHomeContactUs};
        Class<?>[] screens = {PictureActivity.class, VideoActivity.class, AudioActivity.class, AppActivity.class,
                ContactActivity.class, FileScanQrActivity.class, ContactUsActivity.class};
        // Declared outside the loop so that afterwards it holds the contact-us intent, which is
        // reused to build that screen below.
        Intent started = null;
        for (int i = 0; i < ids.length; i++) {
            TestSupport.click(home.findViewById(ids[i]));
            started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // performClick without TestSupport.click's one-second clock advance lands inside the
        // fast-click window, so no second start is recorded.
        home.findViewById(R.id.tvHomeContactUs).performClick(); // a double tap opens one screen
        assertNull(shadowOf(home).getNextStartedActivity());
        ActivityController<ContactUsActivity> contactUs =
                Robolectric.buildActivity(ContactUsActivity.class, started).setup();
        int flags = contactUs.get().getWindow().getAttributes().flags;
        // The translucent-status bit must be set in the window flags.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        contactUs.destroy();
        controller.destroy();
    }

    /** The "send" broadcast (type true) opens the record page on its receive tab; the tabs show and hide the pages. */
    @Test
    public void sendBroadcastAndTabsShowPages() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View homePage = home.findViewById(R.id.svHomePage);
        // A send broadcast with type false must leave the home page showing.
        home.sendBroadcast(new Intent("send").putExtra("type", false));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, homePage.getVisibility());
        home.sendBroadcast(new Intent("send").putExtra("type", true));
        ShadowLooper.idleMainLooper();
        // Pages are framework fragments found by tag; the record page opens on its second tab,
        // index 1.
        Fragment record = home.getFragmentManager().findFragmentByTag("record");
        assertTrue(record instanceof RecordFragment && record.isVisible());
        assertEquals(View.GONE, homePage.getVisibility());
        RecyclerView tabs = record.getView().findViewById(R.id.rvTab);
        assertEquals(1, ((TabAdapter) tabs.getAdapter()).selectPosition);

        // Each tab tap shows its fragment and hides the other; the home tab hides both and shows
        // the home page again.
        TestSupport.click(home.findViewById(R.id.tvTabApk));
        Fragment apk = home.getFragmentManager().findFragmentByTag("apk");
        assertTrue(apk instanceof ApkFragment && apk.isVisible());
        assertTrue(record.isHidden());
        TestSupport.click(home.findViewById(R.id.tvTabRecord));
        assertTrue(record.isVisible() && apk.isHidden());
        TestSupport.click(home.findViewById(R.id.tvTabHome));
        assertTrue(record.isHidden() && apk.isHidden());
        assertEquals(View.VISIBLE, homePage.getVisibility());
        controller.destroy();
    }

    /** Every activity the manifest declares starts and shows its layout. */
    @Test
    public void everyManifestActivityStartsWithItsLayout() throws Exception {
        // Registered before any activity is built, so screens that query the phone store find a
        // provider.
        TestSupport.phoneStore();
        // Reads the activities the app's own package declares, so a new activity is covered
        // without editing the test.
        ActivityInfo[] declared = TestSupport.app().getPackageManager()
                .getPackageInfo(TestSupport.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int started = 0;
        for (ActivityInfo info : declared) {
            if (!info.name.startsWith("flc.ast.")) {
                continue; // AndroidUtilCode's own permission screen
            }
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            // The class name is the failure message, naming the screen whose content view stayed
            // empty.
            assertTrue(info.name, content.getChildCount() > 0);
            if (controller.get() instanceof FileSendShowQrActivity) {
                // The QR send screen is kept until its port accepts a connection, polled for up to
                // ten seconds, before it is destroyed.
                TestSupport.waitFor(HomeActivityTest::connectsTo8898);
            }
            controller.destroy();
            started++;
        }
        // Eleven flc.ast activities are expected; adding or removing one changes this number.
        assertEquals(11, started);
    }

    /** True once FileSendShowQrActivity listens on 8898 (the connection ends its wait). */
    private static boolean connectsTo8898() {
        // A refused or failed connection throws and returns false so waitFor polls again; on
        // success the socket is closed at once.
        try (Socket socket = new Socket("127.0.0.1", 8898)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
