/*
 * Drives the APK features under Robolectric against three installed test apps: the home APK tab
 * with its counts and exported list, the installed-apps screen with its detail dialog, sharing,
 * export and uninstall, and the collected-apps screen with its edit mode. Each test starts from
 * TestSupport.reset, an emptied export folder and fresh installs. Results are read through started
 * intents, dialogs, the clipboard and toasts. Helpers at the end wrap the repeated taps, and
 * several of them idle the main looper so queued UI work has run before a view is read.
 */
package flc.ast;

import static flc.ast.TestSupport.app;
import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pop.lerong.R;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.activity.CollectApkFileActivity;
import flc.ast.activity.LocalApkFileActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** The APK manager: the home's APK page, the installed apps and the collected apps. */
@RunWith(RobolectricTestRunner.class)
public class ApkManagerTest {
    private File apkA;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        ShadowEnvironment.addExternalDir("sdcard");
        // Deletes every existing export so apkPage's exported list starts empty and holds exactly
        // one row after its export.
        for (AeExportInfo info : AeExporter.getInstance().getExportInfos()) AeExporter.getInstance().delExport(info);
        // Only Alpha's APK is kept: its 3072 bytes show as 3.00KB (3072 / 1024), and its path and
        // bytes are compared in localApps.
        apkA = TestSupport.installApp("com.a", "Alpha", 3072);
        TestSupport.installApp("com.b", "Beta", 2048);
        TestSupport.installApp("com.c", "Gamma", 1024);
    }

    @Test
    public void apkPage() throws Exception {
        AeCollectManager.getInstance().addPackageName("com.b");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.click(home.findViewById(R.id.tvTabApk));
        // Four files are the three test apps plus the app itself; the count is filled in after the
        // tab opens, so it is polled.
        waitFor(() -> text(home.findViewById(R.id.tvLocalApkCount)).equals("4 files"));
        assertEquals("1 files", text(home.findViewById(R.id.tvCollectCount)));
        // The local card starts selected (one tap opens it); the collect card opens on its second tap.
        TestSupport.click(home.findViewById(R.id.flLocalApk));
        assertEquals(LocalApkFileActivity.class.getName(), next().getComponent().getClassName());
        click(home, R.id.flCollectFile);
        assertNull(next());
        click(home, R.id.flCollectFile);
        assertEquals(CollectApkFileActivity.class.getName(), next().getComponent().getClassName());

        assertTrue(AeExporter.getInstance().export("com.a"));
        RecyclerView rv = home.findViewById(R.id.rvExportedApp);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Alpha(1.0)", text(row(rv, 0).findViewById(R.id.tvAppName)));
        // Both popup actions act on row 0, the only exported app; install starts an intent whose
        // data is the exported file.
        popup(rv, R.id.tvInstall);
        assertTrue(next().getData().getPath().endsWith("/com.a.apk"));
        popup(rv, R.id.tvDelete);
        // Delete waits for confirmation; only after the positive button do the row, the file and
        // the no-data view change.
        ok();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertFalse(new File(AeExporter.getExportRootDir(), "com.a.apk").exists());
        assertEquals(View.VISIBLE, home.findViewById(R.id.noDataView).getVisibility());
    }

    @Test
    public void localApps() throws Exception {
        // Granted up front so no permission request interrupts listing or uninstalling.
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_DELETE_PACKAGES);
        LocalApkFileActivity ac = Robolectric.buildActivity(LocalApkFileActivity.class).setup().get();
        // Rows load asynchronously, so the test polls; the order matters because the helpers
        // address rows by index, with Alpha at 1.
        waitFor(() -> ac.mApkAdapter.getItemCount() > 0);
        // The app itself is an installed non-system app too.
        assertEquals(Arrays.asList("com.pop.lerong", "com.a", "com.b", "com.c"), ac.mApkAdapter.getData());
        RecyclerView rv = ac.findViewById(R.id.rvList);

        // Row 1 is com.a; its detail shows name with version, package, APK path, size from the
        // 3072-byte file, and the modification time to the minute.
        Dialog d = detail(rv, 1);
        assertEquals("Alpha(1.0)", text(d.findViewById(R.id.tvName)));
        assertEquals("Package: com.a", text(d.findViewById(R.id.tvFolderName)));
        assertEquals("Location: " + apkA.getPath(), text(d.findViewById(R.id.tvLocation)));
        assertEquals("Size: 3.00KB", text(d.findViewById(R.id.tvSize)));
        assertEquals("Modified: " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(apkA.lastModified()),
                text(d.findViewById(R.id.tvTime)));
        // Tapping location and then package copies each value to the clipboard, read back through
        // clip().
        d.findViewById(R.id.tvLocation).performClick();
        assertEquals(apkA.getPath(), clip());
        d.findViewById(R.id.tvFolderName).performClick();
        assertEquals("com.a", clip());
        d.findViewById(R.id.ivCollect).performClick();
        assertTrue(AeCollectManager.getInstance().isPackageCollected("com.a"));

        // Share (the app itself, whose APK lies outside the app's folders) and export: one free use each, then unpaid.
        Dialog self = detail(rv, 0);
        assertEquals("File Transfer(1.0)", text(self.findViewById(R.id.tvName)));
        self.findViewById(R.id.llShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        // next() consumed the chooser above, so null here means this second share started nothing.
        detail(rv, 1).findViewById(R.id.llShare).performClick();
        assertNull(next());
        detail(rv, 1).findViewById(R.id.llOutPut).performClick();
        // Export copies only after the confirmation dialog's positive button; the copy is checked
        // byte for byte against Alpha's APK.
        ok();
        waitFor(() -> "Export succeeded".equals(toast()));
        File out = new File(AeExporter.getExportRootDir(), "com.a.apk");
        assertArrayEquals(Files.readAllBytes(apkA.toPath()), Files.readAllBytes(out.toPath()));
        Dialog last = detail(rv, 1);
        last.findViewById(R.id.llOutPut).performClick();
        // With the free export spent, no new dialog appears, so the newest dialog is still the
        // detail just opened.
        assertSame(last, ShadowDialog.getLatestDialog());

        // Uninstall: the system is asked; the row goes once the package is gone.
        uninstall(rv);
        // peek leaves the intent queued for next() on the following line; the delete request is
        // polled because it starts after the confirmation.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_DELETE, next().getAction());
        assertTrue(ac.mApkAdapter.getData().contains("com.a"));
        // Removing the package from Robolectric's package manager plays the system's part;
        // repeating the uninstall then lets the list drop com.a.
        shadowOf(app().getPackageManager()).deletePackage("com.a");
        uninstall(rv);
        waitFor(() -> !ac.mApkAdapter.getData().contains("com.a"));
    }

    @Test
    public void collectedApps() throws Exception {
        for (String p : new String[]{"com.a", "com.b", "com.c"}) AeCollectManager.getInstance().addPackageName(p);
        CollectApkFileActivity ac = Robolectric.buildActivity(CollectApkFileActivity.class).setup().get();
        RecyclerView rv = ac.findViewById(R.id.rvList);
        // All three collected packages appear in order, com.b at row 1; selectors stay hidden
        // until edit mode.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Package com.b", text(row(rv, 1).findViewById(R.id.tvPackageName)));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ivSelector).getVisibility());
        click(ac, R.id.ivEdit);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.ivSelector).getVisibility());
        click(ac, R.id.llSelectAll);
        assertEquals("Cancel collect (3)", text(ac.findViewById(R.id.tvCancelCollect)));
        // With all selected, tapping row 0 deselects com.a, so the count drops to 2 and select-all
        // clears; cancelling then uncollects com.b and com.c.
        row(rv, 0).performClick();
        assertEquals("Cancel collect (2)", text(ac.findViewById(R.id.tvCancelCollect)));
        assertFalse(ac.findViewById(R.id.ivSelectAll).isSelected());
        click(ac, R.id.tvCancelCollect);
        assertEquals(Arrays.asList("com.a"), AeCollectManager.getInstance().getCollectPackageNames());
        assertEquals(1, rv.getAdapter().getItemCount());

        Dialog d = detail(rv, 0);
        // Uncollecting from the detail dialog closes it and empties the list, which then shows the
        // no-data image.
        d.findViewById(R.id.ivCollect).performClick();
        assertFalse(d.isShowing());
        assertTrue(AeCollectManager.getInstance().getCollectPackageNames().isEmpty());
        assertEquals(View.VISIBLE, ac.findViewById(R.id.ivNotData).getVisibility());
    }

    /**
     * Clicks past the fast-click window, then idles the main looper so the click's posted work
     * runs.
     */
    private static void click(android.app.Activity a, int id) {
        TestSupport.click(a.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Confirms the newest dialog, which must be an AlertDialog or the cast fails.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Consumes the next started intent, so each intent is read once and null means nothing new
     * started.
     */
    private static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String clip() {
        return app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Idles first so pending layout binds the view holder; an unbound position returns null and
     * the lookup would throw.
     */
    private static View row(RecyclerView rv, int pos) {
        ShadowLooper.idleMainLooper();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Opens a row's detail by tapping its ivEdit and returns the newest dialog.
     */
    private static Dialog detail(RecyclerView rv, int pos) {
        row(rv, pos).findViewById(R.id.ivEdit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Always uses row 0 and taps the given button inside the newest popup window.
     */
    private static void popup(RecyclerView rv, int button) {
        row(rv, 0).findViewById(R.id.ivEdit).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    /**
     * Always targets row 1 (com.a in localApps) and confirms in the delete dialog.
     */
    private static void uninstall(RecyclerView rv) {
        detail(rv, 1).findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteConfirm).performClick();
    }
}
