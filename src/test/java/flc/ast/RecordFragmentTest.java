/*
 * Exercises the record page on the home screen with five send records of types 1 to 5 and one
 * receive record. It checks row order and child adapters, child views, taps that open or copy,
 * edit-mode deletion, cancelling, tab switching and the empty state. Records are written to the
 * stores before the activity is built.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.*;
import com.pop.lerong.R;

import flc.ast.bean.*;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import v3.*;

/**
 * A tall screen height lets all five record rows lay out, so every view holder the test looks up
 * is bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecordFragmentTest {
    private HomeActivity home;

    @Test
    public void recordPage() throws Exception {
        TestSupport.reset();
        TestSupport.installApp("app.a", "A", 100);
        SendRecordStore send = new SendRecordStore();
        // Rows are expected newest first, so row i holds the record whose day is 0(5 - i): types
        // 4, 5, 2, 3, then 1.
        send.add(record(1, "01", new ChildBean(path("a.jpg"))));
        send.add(record(2, "03", new ChildBean(path("b.mp4"))));
        send.add(record(3, "02", new ChildBean(path("c.mp3"))));
        send.add(record(4, "05", new ChildBean("app.a")));
        send.add(record(5, "04", new ChildBean("Ann", "111"), new ChildBean("Bob", "222")));
        new ReceiveRecordStore().add(record(4, "06", new ChildBean(path("r.apk"))));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(R.id.tvTabRecord);
        RecyclerView rv = home.findViewById(R.id.rvRecord);
        // kinds[i] gives row i's expected type and child adapter prefix; row 0, for example, reads
        // d4 and ApkChildAdapter.
        String[] kinds = {"4 ApkChild", "5 ContactsChild", "2 Video", "3 AudioChild", "1 Image"};
        assertEquals(5, rv.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            View row = row(rv, i);
            assertEquals("2024/01/0" + (5 - i) + " 10:00 d" + kinds[i] + "Adapter", t(row, R.id.tvRecordTime) + " " + t(row, R.id.tvRecordDesc)
                    + " " + ((RecyclerView) row.findViewById(R.id.rvRecordChild)).getAdapter().getClass().getSimpleName());
        }
        // Samples child views: the app's package, Bob's initial letter, name and phone, and the
        // audio file's 2048 bytes shown as 2.00KB.
        assertEquals("app.a B Bob 222 c.mp3 2.00KB", t(item(rv, 0, 0), R.id.tvPackageName) + " " + t(item(rv, 1, 1), R.id.tvChar)
                + " " + t(item(rv, 1, 1), R.id.tvMailListName) + " " + t(item(rv, 1, 1), R.id.tvMailListPhone)
                + " " + t(item(rv, 3, 0), R.id.tvAudioName) + " " + t(item(rv, 3, 0), R.id.tvSize));

        String[] mimes = {"image/jpeg", "video/mp4", "audio/mpeg"};
        // rows[i] is the row of the image, video or audio record matching mimes[i]; each tap
        // starts a viewer with that MIME type.
        int[] rows = {4, 2, 3};
        for (int i = 0; i < 3; i++) {
            item(rv, rows[i], 0).performClick();
            assertEquals(mimes[i], next().getType());
        }
        item(rv, 0, 0).performClick();
        toast(R.string.install_hint);
        item(rv, 1, 0).performClick();
        toast(R.string.name_tell_copy_success);
        assertEquals("Name: Ann  Phone: 111", ClipboardUtils.getText().toString());

        tap(R.id.ivEdit);
        assertEquals(View.VISIBLE, vis(R.id.llHomeEdit));
        // Deleting with nothing selected only shows the hint.
        tap(R.id.tvEditDelete);
        toast(R.string.no_delete_hint);
        // Selects Ann in the contacts record and the single image; deleting removes the image
        // record whole but keeps the contacts record with Bob alone.
        item(rv, 1, 0).performClick();
        item(rv, 4, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(item(rv, 1, 0).findViewById(R.id.ivMailListSelector).isSelected());
        tap(R.id.tvEditDelete);
        assertEquals("[2[b.mp4], 3[c.mp3], 4[app.a], 5[Bob]]", stored(send));
        assertEquals(View.GONE, vis(R.id.llHomeEdit));

        tap(R.id.ivEdit);
        // Cancel, and further down a tab switch, both leave edit mode.
        tap(R.id.tvCancel);
        assertEquals(View.GONE, vis(R.id.llHomeEdit));
        tap(R.id.ivEdit);
        RecyclerView tabs = home.findViewById(R.id.rvTab);
        row(tabs, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, vis(R.id.llHomeEdit));
        assertTrue(row(tabs, 1).findViewById(R.id.tvTab).isSelected());
        // The receive tab lists its one APK record, and tapping it asks to open an APK package.
        assertEquals("1 r.apk", rv.getAdapter().getItemCount() + " " + t(item(rv, 0, 0), R.id.tvAppName));
        item(rv, 0, 0).performClick();
        assertEquals("application/vnd.android.package-archive", next().getType());

        row(tabs, 0).performClick();
        tap(R.id.ivEdit);
        // Select all on the send tab deletes only send records; the receive store keeps its
        // record.
        tap(R.id.tvEditSelectAll);
        tap(R.id.tvEditDelete);
        assertEquals("[] [4[r.apk]]", stored(send) + " " + stored(new ReceiveRecordStore()));
        assertEquals(View.VISIBLE, vis(R.id.noDataView));
        // Back from the receive tab's record to the empty send tab: nothing is left to edit.
        for (int tab = 1; tab >= 0; tab--) {
            // Lets posted work due within a second run before each tab tap.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            TestSupport.click(row(tabs, tab));
        }
        tap(R.id.ivEdit);
        toast(R.string.no_data_modify_hint);
    }

    private android.content.Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private void tap(int id) {
        TestSupport.click(home.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    private void toast(int id) {
        assertEquals(home.getString(id), TestSupport.toast());
    }

    private int vis(int id) {
        return home.findViewById(id).getVisibility();
    }

    private static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Child i inside the given row's nested child list.
     */
    private static View item(RecyclerView rv, int row, int i) {
        return row(row(rv, row).findViewById(R.id.rvRecordChild), i);
    }

    private static String t(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String path(String name) throws Exception {
        return TestSupport.file(name, 2048, 0).getPath();
    }

    /**
     * The description is d plus the type, the text tvRecordDesc is expected to show.
     */
    private static SendBean record(int type, String day, ChildBean... beans) {
        SendBean bean = new SendBean();
        bean.setType(type);
        bean.setCreateTime("2024/01/" + day + " 10:00");
        bean.setDesc("d" + type);
        Collections.addAll(bean.getBeans(), beans);
        return bean;
    }

    /**
     * Renders a store as sorted type[names] strings, using the file name when a child has no name,
     * so store order does not matter; a contacts record holding Bob reads 5[Bob].
     */
    private static String stored(RecordStore store) {
        List<String> out = new ArrayList<>();
        for (SendBean b : store.getCollectList()) {
            StringBuilder names = new StringBuilder();
            for (ChildBean c : b.getBeans()) {
                names.append(c.getName() != null ? c.getName() : new File(c.getPath()).getName());
            }
            out.add(b.getType() + "[" + names + "]");
        }
        Collections.sort(out);
        return out.toString();
    }
}
