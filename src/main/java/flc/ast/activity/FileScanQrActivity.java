/*
 * Receive-side QR scan screen. The base class does the scanning and calls goFileReceiveActivity
 * with the scanned address, which opens a ReceiverProgressDialog pointed at that address instead
 * of starting another screen. initUI styles the status bar, blanks the viewfinder label and wires
 * the back button.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import com.king.zxing.ViewfinderView;
import com.pop.lerong.R;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

import flc.ast.dialog.ReceiverProgressDialog;

import stark.common.basic.utils.StatusBarUtils;

/**
 * 接收文件，扫码界面
 */
public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {

    private void showReceiverDialog(String ip) {
        ReceiverProgressDialog dialog = new ReceiverProgressDialog(this);
        // Each dialog starts as not yet succeeded and connects to the scanned IP.
        dialog.hasSuccess = false;
        dialog.serverIp = ip;
        dialog.setListener(new ScanReceiveFinishListener(this));
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    /**
     * Failed scans are ignored here; no message is shown.
     */
    @Override
    public void onScanResultFailure() {

    }

    @Override
    public void goFileReceiveActivity(String ip) {
        showReceiverDialog(ip);
    }

    @Override
    public void initUI() {
        super.initUI();

        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);

        ViewfinderView viewfinderView = findViewById(getViewfinderViewId());
        // Also kept in the inherited field, and null-checked because findViewById can return null.
        mViewfinderView = viewfinderView;
        if (viewfinderView != null) {
            viewfinderView.setLabelText("");
        }
        TextView textView = findViewById(R.id.tvBack);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Hands this activity to the receive dialog, which broadcasts the finished receive and then
     * finishes this activity.
     */
    public static class ScanReceiveFinishListener implements ReceiverProgressDialog.ReceiveProgressListener {
        /**
         * The activity the dialog acts on once receiving ends.
         */
        public final FileScanQrActivity activity;

        public ScanReceiveFinishListener(FileScanQrActivity activity) {
            this.activity = activity;
        }
    }
}
