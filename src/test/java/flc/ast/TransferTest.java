package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pop.lerong.R;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.SendBean;
import flc.ast.dialog.ReceiverProgressDialog;
import flc.ast.dialog.SendProgressDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import u2.QrCodeUtil;
import util.MimeTypeUtil;
import v3.ReceiveRecordStore;

/** Sending from FileSendShowQrActivity to FileScanQrActivity over 127.0.0.1, both in this process. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void closeServer() {
        // The send queue is a singleton; clearing it keeps one test's items out of the next.
        TransferableSendManager.getInstance().clear();
    }

    @Test
    public void filesThenContactsArriveWholeAndAreRecorded() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Two image fixtures of 150,000 and 3,000 bytes; their sum, 153,000, and a spend time of 2
        // are set as statics the send screen shows.
        File a = TestSupport.file("a.jpg", 150_000, 1000);
        File b = TestSupport.file("b.jpg", 3_000, 2000);
        FileSendShowQrActivity.sTotalSize = a.length() + b.length();
        FileSendShowQrActivity.sSpendTime = 2;
        // Two items, so both progress bars must end at 2, and the first receive record is awaited.
        FileSendShowQrActivity send = roundTrip(Arrays.asList(
                new FileInfo(a.getName(), MimeTypeUtil.toUri(a).toString(), FileType.IMAGE, a.length()),
                new FileInfo(b.getName(), MimeTypeUtil.toUri(b).toString(), FileType.IMAGE, b.length())), 2, 1);
        assertEquals(home.getString(R.string.my_sevice_hint) + "robolectric", text(send, R.id.tvName));
        assertEquals(ConvertUtils.byte2FitMemorySize(a.length() + b.length(), 1), text(send, R.id.tvSize));
        assertEquals("2" + home.getString(R.string.min_text), text(send, R.id.tvTime));
        // The files record has type 1, and its description is the item count, the size label and
        // the total size; each file is written under received/ with identical bytes.
        SendBean record = new ReceiveRecordStore().getCollectList().get(0);
        assertEquals(1, record.getType());
        assertEquals("2" + home.getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(a.length() + b.length(), 0), record.getDesc());
        for (int i = 0; i < 2; i++) {
            File in = i == 0 ? a : b;
            File out = new File(home.getFilesDir(), "received/" + in.getName());
            assertEquals(out.getPath(), record.getBeans().get(i).getPath());
            assertArrayEquals(Files.readAllBytes(in.toPath()), Files.readAllBytes(out.toPath()));
        }
        // The receive broadcast opened the record page on its receive tab.
        RecyclerView rv = home.getFragmentManager().findFragmentByTag("record").getView().findViewById(R.id.rvRecord);
        // The receive broadcast left the record adapter in receive mode, showing this one record.
        assertFalse(((RecordAdapter) rv.getAdapter()).isSend);
        assertEquals(1, rv.getAdapter().getItemCount());

        List<ContactInfo> contacts = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ContactInfo c = new ContactInfo();
            c.setName("Name" + i);
            c.setPhone("555-010" + i);
            contacts.add(c);
        }
        // With the total size reset to 0, the send screen shows 1mb.
        FileSendShowQrActivity.sTotalSize = 0;
        // One contacts item yields record index 1, type 5, with one child per contact holding name
        // and phone.
        send = roundTrip(Arrays.asList(new TfContactInfo(contacts)), 1, 2);
        assertEquals("1mb", text(send, R.id.tvSize));
        record = new ReceiveRecordStore().getCollectList().get(1);
        assertEquals(5, record.getType());
        assertEquals(3, record.getBeans().size());
        for (int i = 0; i < 3; i++) {
            assertEquals("Name" + i, record.getBeans().get(i).getName());
            assertEquals("555-010" + i, record.getBeans().get(i).getTell());
        }
        // The record list, still on the receive tab, now shows both records.
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void codeThatIsNoAddressConnectsNothing() throws Exception {
        TransferableSendManager.getInstance().setTransferables(Arrays.asList(new TfContactInfo(new ArrayList<>())));
        ActivityController<FileSendShowQrActivity> send = Robolectric.buildActivity(FileSendShowQrActivity.class).setup();
        ActivityController<FileScanQrActivity> scan = Robolectric.buildActivity(FileScanQrActivity.class).setup();
        // A QR holding text that is no address must open no dialog; the sleep and idle give any
        // connection attempt time to show.
        scan.get().onFrame(QrCodeUtil.createQrBitmap("hello", 400));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // Neither a receive dialog nor the sender's first-receiver dialog came up.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        send.destroy();
        scan.destroy();
        // Leaving the QR screen without sending dropped the queue.
        assertTrue(TransferableSendManager.getInstance().getTransferables().isEmpty());
    }

    @Test
    public void fileThatCannotBeOpenedIsLeftOutOfTheRecord() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ReceiverProgressDialog receive = new ReceiverProgressDialog(home);
        // The dialog is given an address and shown, then told of a file whose path does not exist
        // and that the count is complete; no receive record may be stored.
        receive.serverIp = "127.0.0.1";
        receive.show();
        receive.onReceivedTransferable(new FileInfo("gone.jpg", MimeTypeUtil.toUri(new File(home.getFilesDir(), "gone.jpg")).toString(), FileType.IMAGE, 1));
        receive.onCompleteCount(1, 1);
        assertTrue(new ReceiveRecordStore().getCollectList().isEmpty());
    }

    /** Queues items, shows the QR screen, scans 127.0.0.1 and waits for the records'th receive record. */
    private static FileSendShowQrActivity roundTrip(List<Transferable> items, int total, int records) throws Exception {
        TransferableSendManager.getInstance().setTransferables(items);
        ActivityController<FileSendShowQrActivity> sendC = Robolectric.buildActivity(FileSendShowQrActivity.class).setup();
        FileSendShowQrActivity send = sendC.get();
        ImageView qr = send.findViewById(R.id.iv_qr_code);
        // The shown QR must decode to the address getIp returns, read through reflection because
        // the method is private.
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        Method getIp = FileSendShowQrActivity.class.getDeclaredMethod("getIp");
        getIp.setAccessible(true);
        assertEquals(getIp.invoke(send), decode(shown));
        // A connectivity change redraws the QR into a new bitmap.
        send.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertNotSame(shown, ((BitmapDrawable) qr.getDrawable()).getBitmap());

        ActivityController<FileScanQrActivity> scanC = Robolectric.buildActivity(FileScanQrActivity.class).setup();
        FileScanQrActivity scan = scanC.get();
        // The scanner opens its receive dialog during onFrame, so it is the newest dialog right
        // away.
        scan.onFrame(QrCodeUtil.createQrBitmap("127.0.0.1", 400));
        Dialog receive = ShadowDialog.getLatestDialog();
        assertTrue(receive instanceof ReceiverProgressDialog);
        // The transfer runs on other threads; polling ends once the store reaches the wanted count
        // and both screens are finishing.
        TestSupport.waitFor(() -> new ReceiveRecordStore().getCollectList().size() == records
                && send.isFinishing() && scan.isFinishing());
        assertTrue(send.hasGoFileSend);
        // The receive dialog and the newest dialog, the sender's progress dialog, must both be
        // closed with full progress bars.
        for (Dialog d : new Dialog[]{receive, ShadowDialog.getLatestDialog()}) {
            assertFalse(d.isShowing());
            ProgressBar bar = d.findViewById(R.id.progressBar);
            assertEquals(total, bar.getMax());
            assertEquals(total, bar.getProgress());
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof SendProgressDialog);
        sendC.destroy();
        scanC.destroy();
        // The screen is returned after destroy so callers can still read its text views.
        return send;
    }

    private static String text(FileSendShowQrActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Pixels are read as ARGB ints and passed to ZXing's QR reader through a hybrid binarizer;
        // a failed decode throws.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
