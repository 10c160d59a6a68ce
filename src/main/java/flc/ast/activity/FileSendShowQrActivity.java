/*
 * Send-side waiting screen that shows this device's IP address as a QR code and waits for a
 * receiver. It opens the transfer server through TransferableSendManager and shows a
 * SendProgressDialog when the first client connects. A connectivity receiver redraws the QR on
 * network changes, and a separate one-shot listener accepts a single connection on a fixed port.
 * The size and time figures come from static fields the caller sets before starting it. onDestroy
 * unregisters the receiver, closes the listener and, unless hasGoFileSend is true, clears the
 * queued transferables.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pop.lerong.R;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityFileSendShowQrBinding;
import flc.ast.dialog.SendProgressDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

import u2.QrCodeUtil;

/**
 * 显示二维码，等待接收设备扫描
 */
public class FileSendShowQrActivity extends BaseAc<ActivityFileSendShowQrBinding> {

    /**
     * When false, onDestroy clears the queued transferables.
     */
    public boolean hasGoFileSend = false;
    private ImageView mQrCodeView;
    private BroadcastReceiver mNetReceiver;

    /**
     * Set on the background thread by createCheckConnectTask and closed by
     * destroyCheckConnectTask.
     */
    private ServerSocket mServerSocket;

    /**
     * Written by the caller before startActivity and read once in initView; being static, they
     * keep the last send's values.
     */
    public static long sSpendTime;
    public static long sTotalSize;

    @Override
    public int onCreate() {
        return R.layout.activity_file_send_show_qr;
    }

    @Override
    public void initView() {
        String model = Build.MODEL;
        // Strips all whitespace from the model name, e.g. "Pixel 7 Pro" becomes "Pixel7Pro"; a
        // null model adds nothing.
        mDataBinding.tvDeviceName.setText(getString(R.string.my_sevice_hint) + (model != null ? model.trim().replaceAll("\\s*", "") : ""));
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasGoFileSend = false;
                FileSendShowQrActivity.this.onBackPressed();
            }
        });

        Log.e("test", "initView: " + sTotalSize);
        // Zero or negative totals show the fixed text "1mb"; otherwise the size is formatted with
        // one decimal.
        if (sTotalSize <= 0) {
            mDataBinding.tvFileSize.setText("1mb");
        } else {
            mDataBinding.tvFileSize.setText(ConvertUtils.byte2FitMemorySize(sTotalSize, 1));
        }

        mDataBinding.tvSpendTime.setText(sSpendTime + getString(R.string.min_text));

        // Reset so the queue is cleared on destroy unless this flag is set true later.
        hasGoFileSend = false;
        mQrCodeView = mDataBinding.ivQrCode;
        updateQrView(mQrCodeView);
        registerNetReceiver();
        // The dialog opens on the first client to connect, not on later ones.
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                showSendProgressDialog();
            }
        });

        createCheckConnectTask();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Waits on port 8898 for one connection, then closes it and the socket. accept blocks the
     * background thread until a client connects or onDestroy closes the socket. Both paths end by
     * emitting true.
     */
    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    mServerSocket = new ServerSocket(8898);
                    mServerSocket.accept().close();
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Emitted whether accept succeeded or threw, so the task always completes; accept
                // ignores the value.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
            }
        });
    }

    /**
     * Closing the socket makes a pending accept throw, which ends the background task.
     */
    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    private String getIp() {
        String ip = NetworkUtils.getIPAddress(true);
        try {
            String currentIp = NetworkUtils.getIpAddressByWifi();
            if (!TextUtils.isEmpty(currentIp) && currentIp.startsWith("192")) {
                return currentIp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    private void registerNetReceiver() {
        // Registers at most once, so repeated calls do not add a second receiver.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any connectivity change redraws the QR so it carries the current address.
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetReceiver, intentFilter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            // Nulled so a second unregister call does nothing.
            mNetReceiver = null;
        }
    }

    private void updateQrView(ImageView qrCodeView) {
        // The QR bitmap is 300 dp square, converted to pixels for this screen's density.
        int size = SizeUtils.dp2px(300.0F);
        String ip = getIp();
        if (TextUtils.isEmpty(ip)) {
            // An empty address is replaced by a placeholder string so a QR code is still drawn.
            ip = "invalid_ip";
        }
        qrCodeView.setImageBitmap(QrCodeUtil.createQrBitmap(ip, size));
    }

    private void showSendProgressDialog() {
        SendProgressDialog dialog = new SendProgressDialog(mContext);
        dialog.setListener(new SendShowFinishListener(this));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue survives only when hasGoFileSend is true; the back button sets it false first.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    /**
     * Hands this activity to the send dialog, which marks the send as done and goes back.
     */
    public static class SendShowFinishListener implements SendProgressDialog.SendProgressListener {
        public final FileSendShowQrActivity activity;

        public SendShowFinishListener(FileSendShowQrActivity activity) {
            this.activity = activity;
        }
    }
}
