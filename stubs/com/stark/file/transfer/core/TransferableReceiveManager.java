// Stand-in for the transfer library's receiver: connects to a sender and saves what it streams (protocol in TransferableSendManager).
package com.stark.file.transfer.core;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

public class TransferableReceiveManager {

    private static TransferableReceiveManager sInstance;

    private IReceiveListener mListener;

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableReceiveManager();
        }
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    /** The folder received files are saved in: files/received of the app's own storage. */
    private static File getReceiveDir() {
        return new File(Utils.getApp().getFilesDir(), "received");
    }

    /**
     * Connects to ip on TransferableSendManager.PORT on a background thread and receives every
     * item; the listener hears of the count, each item and the progress on the main thread.
     */
    public void connectSender(String ip) {
        new Thread(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, TransferableSendManager.PORT), 10000);
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                int total = in.readInt();
                TransferableSendManager.runOnMain(() -> {
                    if (mListener != null) mListener.onGetTotalReceiveCount(total);
                });
                for (int i = 0; i < total; i++) {
                    Transferable item = TransferableType.valueOf(in.readUTF()) == TransferableType.FILE
                            ? readFile(in) : readContacts(in);
                    out.writeBoolean(item != null);
                    out.flush();
                    int done = i + 1;
                    TransferableSendManager.runOnMain(() -> {
                        if (mListener == null) return;
                        if (item != null) mListener.onReceivedTransferable(item);
                        mListener.onCompleteCount(total, done);
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, "transfer-receive").start();
    }

    /** Saves the file under getReceiveDir(); null when the sender could not read it. */
    private static FileInfo readFile(DataInputStream in) throws IOException {
        String name = in.readUTF();
        String type = in.readUTF();
        File dir = getReceiveDir();
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        long size = 0;
        int len;
        try (OutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[TransferableSendManager.CHUNK];
            while ((len = in.readInt()) > 0) {
                in.readFully(buf, 0, len);
                os.write(buf, 0, len);
                size += len;
            }
        }
        if (len < 0) {
            file.delete();
            return null;
        }
        return new FileInfo(file.getName(), Uri.fromFile(file).toString(), type.isEmpty() ? null : FileType.valueOf(type), size);
    }

    private static TfContactInfo readContacts(DataInputStream in) throws IOException {
        int n = in.readInt();
        List<ContactInfo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ContactInfo info = new ContactInfo();
            info.setName(in.readUTF());
            info.setPhone(in.readUTF());
            list.add(info);
        }
        return new TfContactInfo(list);
    }

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int total);

        void onReceivedTransferable(@NonNull Transferable transferable);

        void onCompleteCount(int total, int completeCount);
    }
}
