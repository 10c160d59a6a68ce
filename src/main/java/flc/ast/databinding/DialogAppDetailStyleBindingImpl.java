/*
 * Gives the app detail sheet's eleven views typed access, with no variables or expressions.
 * mapBindings fills a twelve-slot array using viewIdIndexMap, with the root in slot 0. The private
 * constructor casts the slots into the base fields, tags the root with this binding and marks it
 * dirty. dirtyFlags, held under this object's lock, is set by invalidateAll, cleared by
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

public class DialogAppDetailStyleBindingImpl extends DialogAppDetailStyleBinding {
    /**
     * View id to slot for mapBindings; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.ivIcon, 1);
        viewIdIndexMap.put(R.id.tvName, 2);
        viewIdIndexMap.put(R.id.ivCollect, 3);
        viewIdIndexMap.put(R.id.tvFolderName, 4);
        viewIdIndexMap.put(R.id.tvLocation, 5);
        viewIdIndexMap.put(R.id.tvSize, 6);
        viewIdIndexMap.put(R.id.tvTime, 7);
        viewIdIndexMap.put(R.id.llShare, 8);
        viewIdIndexMap.put(R.id.llOutPut, 9);
        viewIdIndexMap.put(R.id.llDelete, 10);
        viewIdIndexMap.put(R.id.llMore, 11);
    }

    public DialogAppDetailStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 is one root slot plus the eleven mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, viewIdIndexMap));
    }

    private DialogAppDetailStyleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are handed over in parameter order: ivCollect (slot 3) before ivIcon (slot 1), and
        // llDelete (10), llMore (11), llOutPut (9), llShare (8). A slot holding the wrong view
        // type fails its cast here.
        super(dataBindingComponent, view, 0, (ImageView) objArr[3], (ImageView) objArr[1], (LinearLayout) objArr[10], (LinearLayout) objArr[11], (LinearLayout) objArr[9], (LinearLayout) objArr[8], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[2], (TextView) objArr[6], (TextView) objArr[7]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Makes the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view values are set.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called once the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared the flag.
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
