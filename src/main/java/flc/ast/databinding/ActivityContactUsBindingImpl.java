/*
 * Builds a binding that maps only the root view: mapBindings is asked for one slot with no ID map,
 * and slot 0 is cast to the root LinearLayout. The dirty flag alone carries state, set by
 * invalidateAll, which also schedules a rebind, and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {
    public long dirtyFlags = -1; // set bit -> mark field dirty

    public ActivityContactUsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 0 tells ViewDataBinding that no local fields are observed.
        super(dataBindingComponent, view, 0);
        // With no ID map, no child view gets a slot; only the root fills the single slot.
        Object[] objArr = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        linearLayout.setTag(null);
        setRootTag(view);
        // Called last so the first scheduled executeBindings finds the root tag already set; that
        // run only resets the flag.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every variableId and keeps nothing.
        return true;
    }
}
