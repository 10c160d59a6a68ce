/*
 * Builds the binding by running mapBindings over the inflated layout into an eight-slot array,
 * then casting each slot into the parent's typed fields. Nothing is bound to the views, so the
 * dirty flag only marks a pending rebind: invalidateAll sets it and schedules one, and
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
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityContactBindingImpl extends ActivityContactBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.tvBack, 1);
        viewIdIndexMap.put(R.id.rlEv1Container, 2);
        viewIdIndexMap.put(R.id.rvList, 3);
        viewIdIndexMap.put(R.id.tvNotData, 4);
        viewIdIndexMap.put(R.id.llSelectAll, 5);
        viewIdIndexMap.put(R.id.ivSelectAll, 6);
        viewIdIndexMap.put(R.id.tvSend, 7);
    }

    public ActivityContactBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdIndexMap));
    }

    private ActivityContactBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read in the parent's order, 6, 5, 2, 3, 1, 4, 7; for example, rlEv1Container
        // comes from slot 2 and must be a StkRelativeLayout in the layout.
        super(dataBindingComponent, view, 0, (ImageView) objArr[6], (LinearLayout) objArr[5], (StkRelativeLayout) objArr[2], (StkRecycleView) objArr[3], (TextView) objArr[1], (TextView) objArr[4], (TextView) objArr[7]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock keeps a flag write here and a read in hasPendingBindings consistent when they
        // run on different threads.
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
