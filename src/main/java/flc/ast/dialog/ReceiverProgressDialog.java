/*
 * Receives files or contacts from a sender and shows a progress bar while they arrive. `initView`
 * registers the dialog with the `TransferableReceiveManager` singleton and connects to `serverIp`.
 * After that, the manager's callbacks set the bar's maximum, collect one `ChildBean` per received
 * item, and advance the bar. When the completed count reaches the total, the items are saved as
 * one `SendBean` in `ReceiveRecordStore`, and the scanning activity is sent a broadcast and
 * finished. Until then, `dismiss()` is blocked, so the user cannot close the dialog mid-transfer.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.pop.lerong.R;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.activity.FileScanQrActivity;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.DialogProgressStyleBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

import util.FileSizeUtil;
import util.MimeTypeUtil;

import v3.ReceiveRecordStore;

public class ReceiverProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableReceiveManager.IReceiveListener {
    /**
     * Must be set before `initView` runs, because the connection is started there with this
     * address.
     */
    public String serverIp;
    /**
     * Holds the category code saved with the record: 1 image, 2 video, 3 audio, 4 APK, 5 contacts.
     * It is overwritten for each file, so a batch of mixed files is saved under the type of the
     * last file received.
     */
    private int mCurrentType;
    private List<ChildBean> mChildBeans;
    /**
     * Gates `dismiss()`; it is set only once the completed count equals the total.
     */
    public boolean hasSuccess;

    public ReceiverProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    @Override
    public void initView(View root) {
        mChildBeans = new ArrayList<>();
        mDataBinding.tvTitle.setText(R.string.receiver_file_hint);
        TransferableReceiveManager receiveManager = TransferableReceiveManager.getInstance();
        // The listener is registered before connecting so that no callback from the new connection
        // is missed.
        receiveManager.setListener(this);
        receiveManager.connectSender(serverIp);
    }

    @Override
    public void onGetTotalReceiveCount(int total) {
        // The total arrives before the progress updates, so the bar's scale is in place when
        // `onCompleteCount` advances it.
        mDataBinding.progressBar.setMax(total);
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable transferable) {
        TransferableType transferType = transferable.getTransferType();
        if (transferType == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) transferable;
            if (fileInfo.getFileType() == FileType.IMAGE) {
                // A file of any other type leaves `mCurrentType` at its previous value, which is 0
                // if no earlier item set it.
                mCurrentType = 1;
            } else if (fileInfo.getFileType() == FileType.VIDEO) {
                mCurrentType = 2;
            } else if (fileInfo.getFileType() == FileType.AUDIO) {
                mCurrentType = 3;
            } else if (fileInfo.getFileType() == FileType.APK) {
                mCurrentType = 4;
            }
            Uri uri = Uri.parse(fileInfo.getUriStr());
            File file = null;
            // Content that cannot be turned into a direct file is copied into the app cache
            // instead. The copy is named by the current time in milliseconds, so each copy gets
            // its own name and the later size sum has a real path.
            if (uri != null) {
                file = MimeTypeUtil.uriToFile(uri);
                if (file == null) {
                    // No direct file for this uri: copy its content into the cache dir
                    Log.d("UriUtils", "copyUri2Cache() called");
                    InputStream stream = null;
                    try {
                        stream = Utils.getApp().getContentResolver().openInputStream(uri);
                        file = new File(Utils.getApp().getCacheDir(), "" + System.currentTimeMillis());
                        FileIOUtils.writeFileFromIS(file.getAbsolutePath(), stream);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A failed open leaves no file, so the item is skipped rather than
                        // recorded with an empty path.
                        file = null;
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            if (file != null) {
                mChildBeans.add(new ChildBean(file.getPath()));
            }
            Log.i("fileTransfer", "onSend : fileInfo = " + fileInfo.toString());
        } else if (transferType == TransferableType.CONTACT) {
            // A contact transfer replaces whatever was collected so far, so the record holds only
            // the received contacts, each stored as a name and phone pair.
            mChildBeans.clear();
            mCurrentType = 5;
            TfContactInfo contactInfo = (TfContactInfo) transferable;
            Log.e("test", "onReceivedTransferable: " + contactInfo.getContactInfoList().size());
            List<ContactInfo> infoList = contactInfo.getContactInfoList();
            for (ContactInfo info : infoList) {
                mChildBeans.add(new ChildBean(info.getName(), info.getPhone()));
            }
        }
    }

    @Override
    public void onCompleteCount(int total, int completeCount) {
        mDataBinding.progressBar.setProgress(completeCount);
        // With 5 items, progress steps through 1 to 5, and only the call with 5 of 5 saves the
        // record and closes everything.
        if (completeCount == total) {
            // This must be set before `dismiss()`, because the override below ignores the call
            // while it is false.
            hasSuccess = true;
            dismiss();
            addReceiverData();
            if (listener != null) {
                // The listener given to `setListener` must be a
                // `FileScanQrActivity.ScanReceiveFinishListener`, because it is cast to one to
                // reach the activity. The "send" broadcast with `type` true is sent before that
                // activity finishes.
                FileScanQrActivity.ScanReceiveFinishListener finishListener = (FileScanQrActivity.ScanReceiveFinishListener) listener;
                Intent intent = new Intent("send");
                intent.putExtra("type", true);
                finishListener.activity.sendBroadcast(intent);
                finishListener.activity.finish();
            }
        }
    }

    @Override
    public void dismiss() {
        // Only close once the transfer has finished
        if (!hasSuccess) {
            return;
        }
        super.dismiss();
    }

    private void addReceiverData() {
        // If nothing was collected, no record is written.
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long totalSize = 0;
            for (ChildBean childBean : mChildBeans) {
                totalSize += FileSizeUtil.getFileSize(childBean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(mCurrentType);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            // The description is the item count, then a label string, then the summed size in a
            // fitting unit with no decimal places; for three files it begins with "3".
            sendBean.setDesc(mChildBeans.size() + getContext().getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(totalSize, 0));
            // The record keeps a reference to the same list the dialog filled.
            sendBean.setBeans(mChildBeans);
            new ReceiveRecordStore().add(sendBean);
        }
    }

    private ReceiveProgressListener listener;

    public void setListener(ReceiveProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Has no methods; it only marks the object whose activity is reached through the cast in
     * `onCompleteCount`.
     */
    public interface ReceiveProgressListener {

    }
}
