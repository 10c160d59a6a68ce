/*
 * Gives the record page's seven views typed access, with no variables or expressions. mapBindings
 * gathers the root and the seven mapped ids into an eight-slot array. The private constructor
 * casts each slot into the base fields, tags the root with this binding and calls invalidateAll.
 * dirtyFlags, guarded by this object's monitor, is set by invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings.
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

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentRecordBindingImpl extends FragmentRecordBinding {
    /**
     * View id to slot for mapBindings; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.event1Container, 1);
        viewIdIndexMap.put(R.id.rvTab, 2);
        viewIdIndexMap.put(R.id.ivEdit, 3);
        viewIdIndexMap.put(R.id.tvCancel, 4);
        viewIdIndexMap.put(R.id.rvRecord, 5);
        viewIdIndexMap.put(R.id.noDataView, 6);
        viewIdIndexMap.put(R.id.event5Container, 7);
    }

    public FragmentRecordBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is slot 0 for the root plus seven mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdIndexMap));
    }

    private FragmentRecordBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // rvRecord comes from slot 5 and rvTab from slot 2, and they are passed in that order
        // because the base constructor lists rvRecord first.
        super(dataBindingComponent, view, 0, (StkRelativeLayout) objArr[1], (StkRelativeLayout) objArr[7], (ImageView) objArr[3], (TextView) objArr[6], (StkRecycleView) objArr[5], (StkRecycleView) objArr[2], (TextView) objArr[4]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, this only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no rebind is ever requested here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id while storing nothing.
        return true;
    }
}
