/*
 * Builds the binding by walking the inflated layout once with mapBindings and casting the found
 * views, a camera PreviewView, a ViewfinderView, a back button and a flashlight icon, into the
 * parent's typed fields. The root here is a FrameLayout. No variables are bound, so invalidateAll
 * only sets the dirty flag and schedules a rebind, and executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;
import com.pop.lerong.R;

public class ActivityFileScanQrBindingImpl extends ActivityFileScanQrBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.previewView, 1);
        viewIdIndexMap.put(R.id.viewfinderView, 2);
        viewIdIndexMap.put(R.id.tvBack, 3);
        viewIdIndexMap.put(R.id.ivFlashlight, 4);
    }

    public ActivityFileScanQrBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdIndexMap));
    }

    private ActivityFileScanQrBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read as 4, 1, 3, 2 to fit the parent's parameter order; for example,
        // ivFlashlight from slot 4 comes first. A view type in the layout that differs from these
        // casts throws ClassCastException.
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (PreviewView) objArr[1], (TextView) objArr[3], (ViewfinderView) objArr[2]);
        ((FrameLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Reports true while any bit is set: from the initial -1, through invalidateAll's
                // 1, until executeBindings writes 0.
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
