/*
 * Robolectric tests for the picture and video send screens, which group media into one album per
 * day with the newer day first. insertMedia fills f and the media store; it has to run before the
 * activity is built, and assertSent and paths read f back later. Each test clicks albums, single
 * items and select-all and checks the send label and the marks. Sending then goes through
 * assertSent, which reads every queued uri back to compare bytes and checks the record, the total
 * size and the QR screen.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pop.lerong.R;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.TestSupport;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.SendBean;
import media.MediaItem;
import v3.SendRecordStore;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The picture and video send screens: albums by day, selection, the send label, and sending. */
@RunWith(RobolectricTestRunner.class)
public class SendMediaTest {
    /**
     * Indexes 0 to 2 are images and 3 to 4 are videos, matching the order insertMedia writes them.
     */
    private final File[] f = new File[5];

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Images a (1 KB) and b (2 KB) on 2024-03-01, c (4 KB) the day after; video v1 (3 KB) day 1, v2 (5 KB) day 2. */
    private void insertMedia() throws Exception {
        TestSupport.phoneStore();
        // d2 is exactly one day later (86,400,000 ms), so c and v2 land in a second album. The
        // date is parsed in the default time zone.
        long d1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-01 10:00").getTime(), d2 = d1 + 86_400_000L;
        f[0] = TestSupport.file("a.jpg", 1024, d1);
        f[1] = TestSupport.file("b.jpg", 2048, d1);
        f[2] = TestSupport.file("c.jpg", 4096, d2);
        f[3] = TestSupport.file("v1.mp4", 3072, d1);
        f[4] = TestSupport.file("v2.mp4", 5120, d2);
        for (int i = 0; i < 5; i++) {
            // The first three files go in as images and the last two as videos.
            TestSupport.media(i < 3 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, f[i], i < 3 ? "image/jpeg" : "video/mp4");
        }
    }

    @Test
    public void pictures() throws Exception {
        insertMedia();
        PictureActivity ac = Robolectric.buildActivity(PictureActivity.class).setup().get();
        RecyclerView rv = ac.findViewById(R.id.rvList);
        AlbumAdapter albums = loaded(rv);
        // The newer album holds only c; the older holds a then b.
        assertAlbums(albums, 2, 0, 1);
        assertEquals("2024-03-01", ((TextView) row(rv, 1).findViewById(R.id.tvAlbumDate)).getText().toString());

        TextView send = ac.findViewById(R.id.tvSend);
        View all = ac.findViewById(R.id.llSelectAll), allMark = ac.findViewById(R.id.ivSelectAll);
        click(send);
        assertEquals("Select files first", TestSupport.toast());
        assertNull(shadowOf(ac).getNextStartedActivity());
        // Select-all picks a, b and c, setting the mark on both the older album and its first
        // item.
        click(all);
        assertLabel(send, 3, allMark, true);
        assertTrue(marked(row(rv, 1), R.id.ivAlbumSel) && marked(item(rv, 1, 0), R.id.ivIAVIItemSel));
        click(all);
        assertLabel(send, 0, allMark, false);
        assertFalse(marked(row(rv, 1), R.id.ivAlbumSel) || marked(item(rv, 1, 0), R.id.ivIAVIItemSel));

        // Clicking an album row selects its whole album, here c alone.
        click(row(rv, 0)); // album of c
        assertLabel(send, 1, allMark, false);
        assertTrue(marked(row(rv, 0), R.id.ivAlbumSel));
        // performClick is called without idling the looper, so the label must be updated within
        // the click itself.
        item(rv, 1, 1).performClick(); // b
        assertLabel(send, 2, allMark, false);
        assertTrue(marked(item(rv, 1, 1), R.id.ivIAVIItemSel) && !marked(row(rv, 1), R.id.ivAlbumSel));
        // With a, b is already selected, so its album is complete. The album mark turns on, and
        // with c that makes all three, so select-all turns on.
        item(rv, 1, 0).performClick(); // a: its album and select-all follow
        assertLabel(send, 3, allMark, true);
        assertTrue(marked(row(rv, 1), R.id.ivAlbumSel));
        item(rv, 1, 0).performClick();
        assertLabel(send, 2, allMark, false);
        assertFalse(marked(row(rv, 1), R.id.ivAlbumSel));

        click(send);
        // b and c are sent, 2048 + 4096 = 6144 bytes, shown as 6KB in the record of type 1.
        assertSent(ac, 1, "2 files, 6KB", 6144, 2, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // tells a video from an image by decoding its bounds
    public void videos() throws Exception {
        // Built before insertMedia, so no video exists yet: the no-data view shows, the list is
        // gone, and select-all only toasts.
        VideoActivity empty = Robolectric.buildActivity(VideoActivity.class).setup().get();
        TestSupport.waitFor(() -> empty.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.rvVideoList).getVisibility());
        click(empty.findViewById(R.id.llSelectAll));
        assertEquals("Nothing to edit", TestSupport.toast());

        insertMedia();
        // 65000 ms for v2 is 65 s, which the item should show as 1:05 once the length has been
        // read.
        ShadowMediaMetadataRetriever.addMetadata(f[4].getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        VideoActivity ac = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView rv = ac.findViewById(R.id.rvVideoList);
        AlbumAdapter albums = loaded(rv);
        // The newer album holds v2 (index 4) and the older holds v1 (index 3).
        assertAlbums(albums, 4, 3);
        TextView length = item(rv, 0, 0).findViewById(R.id.tvIAVIItemLength);
        TestSupport.waitFor(() -> "1:05".equals(length.getText().toString()));
        assertEquals(View.VISIBLE, length.getVisibility());

        TextView send = ac.findViewById(R.id.tvSend);
        click(row(rv, 1)); // album of v1
        assertLabel(send, 1, ac.findViewById(R.id.ivSelectAll), false);
        click(send);
        // Only v1 is sent: 3072 bytes, 3KB, recorded with type 2.
        assertSent(ac, 2, "1 files, 3KB", 3072, 3);
    }

    /** Exactly f[files] queued (names, uris reading their bytes), one record, the size, the QR screen started. */
    private void assertSent(Activity ac, int type, String desc, long size, int... files) throws Exception {
        List<Transferable> queued = TransferableSendManager.getInstance().getTransferables();
        assertEquals(files.length, queued.size());
        for (int i = 0; i < files.length; i++) {
            FileInfo info = (FileInfo) queued.get(i);
            assertEquals(f[files[i]].getName(), info.getFileName());
            // Opening the queued uri through the content resolver proves it resolves to that
            // file's bytes, not just a matching name.
            try (InputStream in = ac.getContentResolver().openInputStream(Uri.parse(info.getUriStr()))) {
                assertArrayEquals(Files.readAllBytes(f[files[i]].toPath()), in.readAllBytes());
            }
        }
        List<SendBean> records = new SendRecordStore().getCollectList();
        assertEquals(1, records.size());
        assertEquals(type, records.get(0).getType());
        assertEquals(desc, records.get(0).getDesc());
        // The total size is read from a static field of the QR activity.
        assertEquals(size, FileSendShowQrActivity.sTotalSize);
        assertEquals(FileSendShowQrActivity.class.getName(),
                shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
    }

    private static AlbumAdapter loaded(RecyclerView rv) throws Exception {
        // Albums are built in the background, so this waits until at least one album row exists.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return (AlbumAdapter) rv.getAdapter();
    }

    /** Two albums, the newer day first, holding f[newer] and then f[older...] in turn. */
    private void assertAlbums(AlbumAdapter albums, int newer, int... older) {
        // Both album dates are fixed by the times insertMedia sets.
        assertEquals(2, albums.getData().size());
        assertEquals("2024-03-02", albums.getItem(0).getDate());
        assertEquals("2024-03-01", albums.getItem(1).getDate());
        assertEquals(paths(newer), paths(albums, 0));
        assertEquals(paths(older), paths(albums, 1));
    }

    private static List<String> paths(AlbumAdapter albums, int album) {
        List<String> out = new ArrayList<>();
        for (MediaItem m : albums.getItem(album).getList()) out.add(m.path);
        return out;
    }

    private List<String> paths(int... files) {
        List<String> out = new ArrayList<>();
        for (int i : files) out.add(f[i].getPath());
        return out;
    }

    /** The row view at pos after a layout pass. */
    private static View row(RecyclerView rv, int pos) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(w, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // A ViewHolder for pos exists only after the layout pass above has bound that row.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View item(RecyclerView rv, int album, int pos) {
        // Each album row holds its own RecyclerView of items, laid out by the same pass that lays
        // out the album rows.
        RecyclerView items = row(rv, album).findViewById(R.id.rvAlbumItems);
        return items.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static boolean marked(View v, int id) {
        // A drawable loaded from the same resource shares its ConstantState, so identity against
        // aweixuanz1 tells whether the mark shows that image.
        return ((ImageView) v.findViewById(id)).getDrawable().getConstantState()
                == v.getContext().getDrawable(R.drawable.aweixuanz1).getConstantState();
    }

    private static void assertLabel(TextView send, int count, View allMark, boolean all) {
        assertEquals("Send (" + count + ")", send.getText().toString());
        // Checks the count in the send label and whether the select-all mark is selected.
        assertEquals(all, allMark.isSelected());
    }

    private static void click(View v) {
        TestSupport.click(v);
        // Idles the main looper so posted work from the click has run before the next check.
        ShadowLooper.idleMainLooper();
    }
}
