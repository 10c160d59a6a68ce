/*
 * Finds a record's app-row views in an inflated layout and hands them to
 * ItemRvChildAppStyleBinding. The public constructor has mapBindings fill an array indexed by
 * viewIdIndexMap, and the private one casts each slot. No expression is bound, so dirtyFlags only
 * records a pending rebind, set by invalidateAll and cleared by executeBindings.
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

public class ItemRvChildAppStyleBindingImpl extends ItemRvChildAppStyleBinding {
    /**
     * View id to slot for mapBindings; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so a rebind is reported pending even before the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.ivAppIcon, 1);
        viewIdIndexMap.put(R.id.tvAppName, 2);
        viewIdIndexMap.put(R.id.tvPackageName, 3);
        viewIdIndexMap.put(R.id.tvSize, 4);
        viewIdIndexMap.put(R.id.ivSelector, 5);
        viewIdIndexMap.put(R.id.vBg, 6);
    }

    public ItemRvChildAppStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 is the array size: root in slot 0, then the six mapped ids, highest slot 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdIndexMap));
    }

    private ItemRvChildAppStyleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass wants ivSelector second, so slot 5 is read there; the text views come
        // from slots 2 to 4 and vBg from 6.
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ImageView) objArr[5], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (View) objArr[6]);
        ((LinearLayout) objArr[0]).setTag(null);
        // Stores this binding as the root's tag so DataBindingUtil.getBinding finds it from the
        // view.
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
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched; a false result means no rebind on any change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Any variable id is reported as set, and the value is dropped.
        return true;
    }
}
