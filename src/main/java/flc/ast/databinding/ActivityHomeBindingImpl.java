/*
 * Gives the home screen's views typed access, with no layout variables or expressions behind them.
 * The public constructor has ViewDataBinding.mapBindings gather the root and the sixteen mapped
 * ids into an array. The private constructor then casts each slot into the base class fields, tags
 * the root and marks the binding dirty. dirtyFlags is the only instance state this class adds and
 * is guarded by this object's monitor: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pop.lerong.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is always the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1;
    static {
        viewIdIndexMap.put(R.id.flHomeContainer, 1);
        viewIdIndexMap.put(R.id.svHomePage, 2);
        viewIdIndexMap.put(R.id.tvHomePicture, 3);
        viewIdIndexMap.put(R.id.tvHomeVideo, 4);
        viewIdIndexMap.put(R.id.tvHomeAudio, 5);
        viewIdIndexMap.put(R.id.tvHomeApp, 6);
        viewIdIndexMap.put(R.id.tvHomeContact, 7);
        viewIdIndexMap.put(R.id.tvHomeReceive, 8);
        viewIdIndexMap.put(R.id.tvHomeContactUs, 9);
        viewIdIndexMap.put(R.id.llHomeTab, 10);
        viewIdIndexMap.put(R.id.tvTabHome, 11);
        viewIdIndexMap.put(R.id.tvTabApk, 12);
        viewIdIndexMap.put(R.id.tvTabRecord, 13);
        viewIdIndexMap.put(R.id.llHomeEdit, 14);
        viewIdIndexMap.put(R.id.tvEditSelectAll, 15);
        viewIdIndexMap.put(R.id.tvEditDelete, 16);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 17 is slot 0 for the root plus the 16 mapped ids; a new id needs this count raised to
        // hold its slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, viewIdIndexMap));
    }

    private ActivityHomeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts follow the base constructor's parameter order, not slot order, so each index must
        // be the one mapped for that view: objArr[14] is llHomeEdit and objArr[10] is llHomeTab.
        // The 0 means no observed fields.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[1], (LinearLayout) objArr[14], (LinearLayout) objArr[10], (ScrollView) objArr[2], (TextView) objArr[16], (TextView) objArr[15], (TextView) objArr[6], (TextView) objArr[5], (TextView) objArr[7], (TextView) objArr[9], (TextView) objArr[3], (TextView) objArr[8], (TextView) objArr[4], (TextView) objArr[12], (TextView) objArr[11], (TextView) objArr[13]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a rebind only clears the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports true for any id while storing nothing, as the layout declares no variables.
        return true;
    }
}
