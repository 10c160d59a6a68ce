/*
 * Declares the scan screen's views as final typed fields so the activity can use them without
 * looking them up. A concrete subclass supplies each view once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

/**
 * Typed views for the scan screen: camera preview, viewfinder, back label and flashlight icon.
 */
public abstract class ActivityFileScanQrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlashlight;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final TextView tvBack;
    /**
     * ViewfinderView comes from the ZXing scanning library and draws the scan frame over the
     * camera preview.
     */
    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * The view arguments map one to one onto the fields in order; obj, view and i go to
     * ViewDataBinding unchanged.
     */
    public ActivityFileScanQrBinding(Object obj, View view, int i, ImageView ivFlashlight, PreviewView previewView, TextView tvBack, ViewfinderView viewfinderView) {
        super(obj, view, i);
        this.ivFlashlight = ivFlashlight;
        this.previewView = previewView;
        this.tvBack = tvBack;
        this.viewfinderView = viewfinderView;
    }
}
