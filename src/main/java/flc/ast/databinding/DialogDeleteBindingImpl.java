/*
 * Gives the delete dialog's two text views typed access, with no variables or expressions.
 * mapBindings places the root and both mapped ids into a three-slot array. The private constructor
 * casts slots 1 and 2 into the base fields, tags the root with this binding and marks it dirty.
 * dirtyFlags, under this object's monitor, is the state invalidateAll, executeBindings and
 * hasPendingBindings share.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pop.lerong.R;

public class DialogDeleteBindingImpl extends DialogDeleteBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is always the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Starts with every bit set, so a pending rebind is reported even before invalidateAll.
     */
    public long dirtyFlags = -1;
    static {
        viewIdIndexMap.put(R.id.tvDeleteCancel, 1);
        viewIdIndexMap.put(R.id.tvDeleteConfirm, 2);
    }

    public DialogDeleteBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 is the root's slot plus the two ids mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdIndexMap));
    }

    private DialogDeleteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Here slot order and parameter order agree: slot 1 is cancel, slot 2 is confirm.
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Sets the dirty flag and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since nothing is bound.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Invoked outside the lock.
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
        // Accepts any id; no variable is kept.
        return true;
    }
}
