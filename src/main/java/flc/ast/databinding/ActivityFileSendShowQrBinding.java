package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for the screen that shows the QR code. The fields carry the names the activity
 * reads; the concrete binding feeds them from the views with ids iv_qr_code, tvBack, tvName,
 * tvSize and tvTime, in that order.
 */
public abstract class ActivityFileSendShowQrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivQrCode;
    /**
     * View id tvBack.
     */
    @NonNull
    public final TextView ivBack;
    /**
     * View id tvName.
     */
    @NonNull
    public final TextView tvDeviceName;
    /**
     * View id tvSize.
     */
    @NonNull
    public final TextView tvFileSize;
    /**
     * View id tvTime.
     */
    @NonNull
    public final TextView tvSpendTime;

    public ActivityFileSendShowQrBinding(Object obj, View view, int i, ImageView ivQrCode, TextView ivBack, TextView tvDeviceName, TextView tvFileSize, TextView tvSpendTime) {
        super(obj, view, i);
        this.ivQrCode = ivQrCode;
        this.ivBack = ivBack;
        this.tvDeviceName = tvDeviceName;
        this.tvFileSize = tvFileSize;
        this.tvSpendTime = tvSpendTime;
    }
}
