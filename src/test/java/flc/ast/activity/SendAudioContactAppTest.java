/*
 * Robolectric tests for the audio, contact and app send screens. Each test seeds data through
 * TestSupport or PhoneStoreProvider, opens the activity with open, and waits until the list
 * reaches the expected row count. It then clicks rows and select-all, checking the "Send (n)"
 * label and the marks. After sending, it checks three things: the TransferableSendManager queue,
 * the one SendRecordStore record and its type, and that FileSendShowQrActivity was started. The
 * send queue is a shared singleton, so the third test clears it before sending a second time.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pop.lerong.R;
import com.stark.apkextract.lib.model.AeUtil;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.TestSupport;
import flc.ast.bean.SendBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.PhoneStoreProvider;
import util.MimeTypeUtil;
import v3.SendRecordStore;
import w3.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class SendAudioContactAppTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.phoneStore();
    }

    @Test
    public void audioListsSelectsAndSends() throws Exception {
        // Built before any audio row exists, so the loader has nothing to list and the empty text
        // must appear.
        Activity empty = Robolectric.buildActivity(AudioActivity.class).setup().get();
        TestSupport.waitFor(() -> "No data".equals(text(empty, R.id.tvNotData)));
        // The third argument is a time: a carries the later one (2,000,000 against 1,000,000) and
        // is expected on row 0.
        File a = TestSupport.file("a.mp3", 100, 2_000_000);
        File b = TestSupport.file("b.mp3", 200, 1_000_000);
        TestSupport.media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, a, "audio/mpeg");
        TestSupport.media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, b, "audio/mpeg");
        Activity act = open(AudioActivity.class, 2);
        assertEquals("a.mp3", text(row(act, 0), R.id.tvAudioName));
        assertEquals("b.mp3", text(row(act, 1), R.id.tvAudioName));

        click(act.findViewById(R.id.tvSend));
        assertEquals("Select files first", TestSupport.toast());
        // Trace: a selected gives 1; select-all gives 2 and sets its mark; clicking a again leaves
        // only b and clears the select-all mark.
        click(row(act, 0));
        assertEquals("Send (1)", text(act, R.id.tvSend));
        click(act.findViewById(R.id.llSelectAll));
        assertEquals("Send (2)", text(act, R.id.tvSend));
        assertTrue(act.findViewById(R.id.ivSelectAll).isSelected());
        click(row(act, 0));
        assertEquals("Send (1)", text(act, R.id.tvSend));
        assertFalse(act.findViewById(R.id.ivSelectAll).isSelected());

        click(act.findViewById(R.id.tvSend));
        List<Transferable> queue = TransferableSendManager.getInstance().getTransferables();
        assertEquals(1, queue.size());
        FileInfo info = (FileInfo) queue.get(0);
        assertEquals("b.mp3", info.getFileName());
        // The queued uri must be the one MimeTypeUtil.toUri builds from the file, and the size is
        // b's 200 bytes.
        assertEquals(MimeTypeUtil.toUri(b).toString(), info.getUriStr());
        assertEquals(200, info.getSize());
        // Audio sends are recorded with type 3, holding one bean per sent file.
        SendBean record = onlyRecord(3);
        assertEquals(1, record.getBeans().size());
        assertEquals(b.getPath(), record.getBeans().get(0).getPath());
        assertQrOpened(act);
    }

    @Test
    public void contactListsValidOnesAndSends() throws Exception {
        String[] phones = {"Ann", "111", "", "333", "Cid", "", "Bob", "222"}; // no name, no phone: not listed
        // Pairs are read at i and i+1, giving Ann/111, an unnamed 333, Cid with no phone and
        // Bob/222, so the list should hold 2.
        for (int i = 0; i < 8; i += 2) PhoneStoreProvider.insertPhone(TestSupport.app().getContentResolver(), phones[i], phones[i + 1]);
        Activity act = open(ContactActivity.class, 2);
        View ann = row(act, 0);
        // The row shows the name's first letter as its index character, and Ann sorts ahead of
        // Bob.
        assertEquals("A Ann 111", text(ann, R.id.tvChar) + " " + text(ann, R.id.tvMailListName) + " " + text(ann, R.id.tvMailListPhone));
        assertEquals("Bob", text(row(act, 1), R.id.tvMailListName));

        click(act.findViewById(R.id.tvSend));
        assertEquals("Select files first", TestSupport.toast());
        click(act.findViewById(R.id.llSelectAll));
        assertEquals("Send (2)", text(act, R.id.tvSend));
        assertTrue(row(act, 1).findViewById(R.id.ivMailListSelector).isSelected());
        // Deselecting Ann drops the count to 1 and clears select-all. Picking her again selects
        // both contacts once more and turns select-all back on.
        click(row(act, 0));
        assertEquals("Send (1)", text(act, R.id.tvSend));
        assertFalse(act.findViewById(R.id.ivSelectAll).isSelected());
        assertFalse(row(act, 0).findViewById(R.id.ivMailListSelector).isSelected());
        click(row(act, 0));
        assertTrue(act.findViewById(R.id.ivSelectAll).isSelected());

        click(act.findViewById(R.id.tvSend));
        List<Transferable> queue = TransferableSendManager.getInstance().getTransferables();
        assertEquals(1, queue.size());
        List<String> names = new ArrayList<>();
        ((TfContactInfo) queue.get(0)).getContactInfoList().forEach(c -> names.add(c.getName() + c.getPhone()));
        assertEquals("[Bob222, Ann111]", names.toString());
        // Contact sends are recorded with type 5; the second bean holds Ann's name and number.
        SendBean record = onlyRecord(5);
        assertEquals("Ann", record.getBeans().get(1).getName());
        assertEquals("111", record.getBeans().get(1).getTell());
        assertQrOpened(act);
    }

    @Test
    public void appSendsWithinFreeThreeAndRefusesFourth() throws Exception {
        String[] labels = {"Alpha", "Beta", "Gamma", "Delta"};
        List<File> apks = new ArrayList<>();
        for (String label : labels) apks.add(TestSupport.installApp("com.ex." + label, label, 1000));
        // The list shows every non-system package, the app itself included, so its size is read
        // here rather than fixed at four.
        int n = AeUtil.getNoSystemInstalledPackageNames().size();
        Activity act = open(AppActivity.class, n);
        View alpha = rowOf(act, "com.ex.Alpha");
        assertEquals("Alpha(1.0)", text(alpha, R.id.tvAppName));

        click(act.findViewById(R.id.tvSend));
        assertEquals("Select files first", TestSupport.toast());
        // Select-all toggles: the first click picks all n rows, the second clears them all.
        click(act.findViewById(R.id.llSelectAll));
        assertEquals("Send (" + n + ")", text(act, R.id.tvSend));
        click(act.findViewById(R.id.llSelectAll));
        assertEquals("Send (0)", text(act, R.id.tvSend));
        // The app itself too: its APK lies outside the app's own folders, as every installed APK does.
        apks.set(2, new File(TestSupport.app().getApplicationInfo().sourceDir));
        labels[2] = "File Transfer";
        assertEquals("File Transfer(1.0)", text(rowOf(act, "com.pop.lerong"), R.id.tvAppName));
        // Clicked in this order, the queue is expected to follow it: Alpha, Beta, then the app
        // itself.
        for (String pkg : new String[]{"com.ex.Alpha", "com.ex.Beta", "com.pop.lerong"}) click(rowOf(act, pkg));
        assertEquals("Send (3)", text(act, R.id.tvSend));
        assertTrue(alpha.findViewById(R.id.ivSelector).isSelected());

        click(act.findViewById(R.id.tvSend));
        List<Transferable> queue = TransferableSendManager.getInstance().getTransferables();
        assertEquals(3, queue.size());
        for (int i = 0; i < 3; i++) {
            FileInfo info = (FileInfo) queue.get(i);
            // Each entry is named label plus ".apk" and points at the uri AeUtil.file2Uri gives
            // for that APK file.
            assertEquals(labels[i] + ".apk", info.getFileName());
            assertEquals(AeUtil.file2Uri(apks.get(i)).toString(), info.getUriStr());
        }
        // App sends are recorded with type 4, and a bean's path holds the package name, not a file
        // path.
        assertEquals("com.pop.lerong", onlyRecord(4).getBeans().get(2).getPath());
        assertQrOpened(act);
        // The count of APKs sent is kept in preferences under this key and now stands at 3.
        assertEquals(3, SpHelper.sInstance.sp.getInt("key_send_apk_total_num", 0));

        // Emptied so the refused send below can be checked against an empty queue.
        TransferableSendManager.getInstance().clear();
        Activity next = open(AppActivity.class, n);
        click(rowOf(next, "com.ex.Delta"));
        click(next.findViewById(R.id.tvSend));
        // A fourth APK is refused: nothing is queued, no second record is added, no screen starts
        // and the count stays at 3.
        assertTrue(TransferableSendManager.getInstance().getTransferables().isEmpty());
        assertEquals(1, new SendRecordStore().getCollectList().size());
        assertNull(shadowOf(next).getNextStartedActivity());
        assertEquals(3, SpHelper.sInstance.sp.getInt("key_send_apk_total_num", 0));
    }

    /**
     * Lists load in the background, so the test waits until the adapter holds exactly the expected
     * number of rows.
     */
    private static Activity open(Class<? extends Activity> cls, int rows) throws Exception {
        Activity act = Robolectric.buildActivity(cls).setup().get();
        RecyclerView rv = act.findViewById(R.id.rvList);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return act;
    }

    private static View row(Activity act, int i) {
        RecyclerView rv = act.findViewById(R.id.rvList);
        // The measure and layout pass makes the RecyclerView create its children. getChildAt(i)
        // matches adapter position i only while every row fits in the 4000-pixel height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getChildAt(i);
    }

    private static View rowOf(Activity act, String pkg) {
        // Walks laid-out rows in order and stops only on a row whose package name equals pkg.
        for (int i = 0; ; i++) {
            if (pkg.equals(text(row(act, i), R.id.tvPackageName))) return row(act, i);
        }
    }

    private static String text(Object parent, int id) {
        // Takes either an Activity or a View as the parent to search.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void click(View v) {
        TestSupport.click(v);
        // Idling the main looper runs the work the click posted before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static SendBean onlyRecord(int type) {
        List<SendBean> records = new SendRecordStore().getCollectList();
        // Exactly one record must exist after a send, and it must carry the given type.
        assertEquals(1, records.size());
        assertEquals(type, records.get(0).getType());
        return records.get(0);
    }

    private static void assertQrOpened(Activity act) {
        // Reads the next started intent from the shadow and compares only its target class.
        assertEquals(FileSendShowQrActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
