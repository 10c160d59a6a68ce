/*
 * Builds the binding by running mapBindings over the inflated layout into a six-slot array and
 * casting the slots into the parent's typed fields: one QR ImageView and four TextViews. Nothing
 * is bound to the views, so the dirty flag only tracks a pending rebind, set by invalidateAll and
 * cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pop.lerong.R;

public class ActivityFileSendShowQrBindingImpl extends ActivityFileSendShowQrBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.tvBack, 1);
        viewIdIndexMap.put(R.id.tvSize, 2);
        viewIdIndexMap.put(R.id.tvTime, 3);
        viewIdIndexMap.put(R.id.tvName, 4);
        viewIdIndexMap.put(R.id.iv_qr_code, 5);
    }

    public ActivityFileSendShowQrBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdIndexMap));
    }

    private ActivityFileSendShowQrBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The image from slot 5 goes first, then the TextViews from slots 1, 4, 2 and 3. Swapping
        // two TextView slots would still cast without error but would put views into the wrong
        // fields.
        super(dataBindingComponent, view, 0, (ImageView) objArr[5], (TextView) objArr[1], (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[3]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Sets the flag and schedules a rebind after the fields and the root tag are assigned; the
        // rebind only resets the flag.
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
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
