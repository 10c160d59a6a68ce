/*
 * Builds the binding by walking the inflated layout once with mapBindings and casting the views it
 * finds into the typed fields. No variables or expressions are bound, so the dirty flag only
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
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

public class ActivityAppBindingImpl extends ActivityAppBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Starts at -1 so that hasPendingBindings is already true before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.tvBack, 1);
        viewIdIndexMap.put(R.id.rvList, 2);
        viewIdIndexMap.put(R.id.tvNotData, 3);
        viewIdIndexMap.put(R.id.llSelectAll, 4);
        viewIdIndexMap.put(R.id.ivSelectAll, 5);
        viewIdIndexMap.put(R.id.tvSend, 6);
    }

    public ActivityAppBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdIndexMap));
    }

    private ActivityAppBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are reordered to match the parent's parameter order; for example, ivSelectAll
        // comes from slot 5 yet is the first view argument. A wrong index, or a view of another
        // type in the layout, throws ClassCastException here.
        super(dataBindingComponent, view, 0, (ImageView) objArr[5], (LinearLayout) objArr[4], (StkRecycleView) objArr[2], (TextView) objArr[1], (ImageView) objArr[3], (TextView) objArr[6]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so a rebind only resets the flag to 0, which
            // turns hasPendingBindings false.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
