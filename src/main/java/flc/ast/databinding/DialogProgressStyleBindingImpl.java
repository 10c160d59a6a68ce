/*
 * Gives the progress dialog's bar and title typed access, with no variables or expressions.
 * mapBindings fills a three-slot array, with the root in slot 0, the title in slot 1 and the bar
 * in slot 2. The private constructor casts these into the base fields, registers this binding on
 * the root and marks it dirty. dirtyFlags, guarded by this object's monitor, links invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pop.lerong.R;

public class DialogProgressStyleBindingImpl extends DialogProgressStyleBinding {
    /**
     * View id to slot for mapBindings; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.tvTitle, 1);
        viewIdIndexMap.put(R.id.progressBar, 2);
    }

    public DialogProgressStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 is slot 0 for the root plus the two mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdIndexMap));
    }

    private DialogProgressStyleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // progressBar (slot 2) is passed before tvTitle (slot 1) because the base constructor
        // takes them in that order.
        super(dataBindingComponent, view, 0, (ProgressBar) objArr[2], (TextView) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, this just clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the synchronized block ends.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
