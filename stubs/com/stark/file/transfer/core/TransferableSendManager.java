// Stand-in for the transfer library's sender: keeps the queued items and streams them to every receiver that connects.
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

/**
 * Protocol (sender to receiver, DataOutputStream): int count; per item the UTF name of its
 * TransferableType, then for FILE: UTF file name, UTF FileType name ("" for none), the content as
 * chunks (int length, bytes) ended by int 0, or int -1 when the file cannot be opened; for CONTACT:
 * int n, then n times UTF name, UTF phone. After each item the receiver answers one boolean: saved.
 */
public class TransferableSendManager {

    /** The port the sender listens on (FileSendShowQrActivity takes 8898 for its own check). */
    public static final int PORT = 8899;
    static final int CHUNK = 64 * 1024;

    private static TransferableSendManager sInstance;

    private final List<Transferable> mTransferables = new ArrayList<>();
    private ServerSocket mServerSocket;
    private Thread mServerThread;
    private ISendListener mSendListener;
    private ISendListener1 mSendListener1;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    public synchronized void setTransferables(List<Transferable> transferables) {
        mTransferables.clear();
        mTransferables.addAll(transferables);
    }

    /** A copy of the queued items. */
    public synchronized List<Transferable> getTransferables() {
        return new ArrayList<>(mTransferables);
    }

    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
    }

    public void setSendListener1(ISendListener1 listener) {
        mSendListener1 = listener;
    }

    /**
     * Listens on PORT (closing an earlier server). The first receiver that connects is announced
     * through callback on the main thread; each receiver then gets every queued item.
     */
    public synchronized void createServerSocket(IServerCallback callback) {
        closeServer();
        if (mServerThread != null) {
            // A closed server lets go of its port only once its blocked accept has returned.
            try {
                mServerThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mServerSocket = server;
        mServerThread = new Thread(() -> {
            boolean first = true;
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    if (first) {
                        first = false;
                        runOnMain(callback::onFirstClientCome);
                    }
                    send(socket);
                } catch (IOException e) {
                    // accept ends this way once the server is closed
                    if (!server.isClosed()) e.printStackTrace();
                }
            }
        }, "transfer-send");
        mServerThread.start();
    }

    /** Drops the queued items and stops listening. */
    public synchronized void clear() {
        mTransferables.clear();
        closeServer();
    }

    private void closeServer() {
        if (mServerSocket != null) {
            try {
                mServerSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mServerSocket = null;
        }
    }

    private void send(Socket socket) throws IOException {
        List<Transferable> items;
        synchronized (this) {
            items = new ArrayList<>(mTransferables);
        }
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        DataInputStream in = new DataInputStream(socket.getInputStream());
        int total = items.size();
        out.writeInt(total);
        for (int i = 0; i < total; i++) {
            Transferable item = items.get(i);
            out.writeUTF(item.getTransferType().name());
            if (item instanceof FileInfo) {
                writeFile(out, (FileInfo) item);
            } else {
                List<ContactInfo> contacts = ((TfContactInfo) item).getContactInfoList();
                out.writeInt(contacts.size());
                for (ContactInfo contact : contacts) {
                    out.writeUTF(text(contact.getName()));
                    out.writeUTF(text(contact.getPhone()));
                }
            }
            out.flush();
            boolean saved = in.readBoolean();
            int done = i + 1;
            runOnMain(() -> {
                if (mSendListener1 != null) mSendListener1.onCompleteItem(item, saved);
                if (mSendListener != null) mSendListener.onCompleteCount(total, done);
            });
        }
    }

    private static void writeFile(DataOutputStream out, FileInfo info) throws IOException {
        out.writeUTF(text(info.getFileName()));
        out.writeUTF(info.getFileType() == null ? "" : info.getFileType().name());
        InputStream is;
        try {
            is = Utils.getApp().getContentResolver().openInputStream(Uri.parse(info.getUriStr()));
        } catch (Exception e) {
            e.printStackTrace();
            is = null;
        }
        if (is == null) {
            out.writeInt(-1);
            return;
        }
        try {
            byte[] buf = new byte[CHUNK];
            int len;
            while ((len = is.read(buf)) != -1) {
                out.writeInt(len);
                out.write(buf, 0, len);
            }
            out.writeInt(0);
        } finally {
            is.close();
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int total, int completeCount);
    }

    public interface ISendListener1 {
        void onCompleteItem(Transferable transferable, boolean success);
    }
}
