// Stand-in for the transfer library's receive scanner screen. There is no camera here: frames reach it as
// Bitmaps through onFrame (from a run or test, in the camera's place) and are decoded with zxing core.
package com.stark.file.transfer.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.ViewfinderView;
import com.pop.lerong.R;

import java.util.regex.Pattern;

public abstract class BaseReceiveScanQrActivity1 extends Activity {

    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");

    protected ViewfinderView mViewfinderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public void initUI() {
        mViewfinderView = findViewById(getViewfinderViewId());
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    /** The scanned code is not a sender's address, or the frame holds no code. */
    public abstract void onScanResultFailure();

    /** The scanned code is a sender's IPv4 address. */
    public abstract void goFileReceiveActivity(String ip);

    /** One camera frame; call on the main thread. */
    public void onFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            text = null;
        }
        if (text != null && IPV4.matcher(text).matches()) {
            goFileReceiveActivity(text);
        } else {
            onScanResultFailure();
        }
    }
}
