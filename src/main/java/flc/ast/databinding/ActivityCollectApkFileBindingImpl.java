/*
 * Builds the binding by walking the inflated layout once with mapBindings into a ten-slot array
 * and casting each slot into the parent's typed fields. No variables or expressions are bound, so
 * the dirty flag only says whether a rebind is due: invalidateAll sets it to 1 and asks for a
 * rebind, and executeBindings sets it back to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pop.lerong.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityCollectApkFileBindingImpl extends ActivityCollectApkFileBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * The initial -1 means that every bit is set, so the binding reports pending work until the
     * first executeBindings.
     */
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.tvBack, 1);
        viewIdIndexMap.put(R.id.ivEdit, 2);
        viewIdIndexMap.put(R.id.tvCancel, 3);
        viewIdIndexMap.put(R.id.rvList, 4);
        viewIdIndexMap.put(R.id.ivNotData, 5);
        viewIdIndexMap.put(R.id.rlBottom, 6);
        viewIdIndexMap.put(R.id.llSelectAll, 7);
        viewIdIndexMap.put(R.id.ivSelectAll, 8);
        viewIdIndexMap.put(R.id.tvCancelCollect, 9);
    }

    public ActivityCollectApkFileBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdIndexMap));
    }

    private ActivityCollectApkFileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent wants views in field order, so slots are picked as 2, 5, 8, 7, 6, 4, 1, 3, 9.
        // Each cast must match the view type in the layout, or it throws ClassCastException.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (ImageView) objArr[5], (ImageView) objArr[8], (LinearLayout) objArr[7], (RelativeLayout) objArr[6], (StkRecycleView) objArr[4], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[9]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Runs last so the flag is set only after the fields and root tag are in place; the
        // scheduled rebind then clears it.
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
        // Returns false for every change, since no observable fields are registered, as the 0
        // passed to the parent shows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
