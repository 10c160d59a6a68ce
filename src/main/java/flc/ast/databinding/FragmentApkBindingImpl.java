/*
 * Gives the APK page's eleven views typed access, with no variables or expressions. The public
 * constructor has mapBindings collect the root and the ids in viewIdIndexMap into a twelve-slot
 * array. The private constructor casts each slot into the base fields, clears the root's tag,
 * stores this binding on the root and marks it dirty. dirtyFlags is the only instance state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it, always under
 * this object's monitor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

public class FragmentApkBindingImpl extends FragmentApkBinding {
    /**
     * View id to slot for mapBindings; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    /**
     * Initially all bits are set, so hasPendingBindings is true from the start.
     */
    public long dirtyFlags = -1; // set bit -> mark field dirty
    static {
        viewIdIndexMap.put(R.id.event1Container, 1);
        viewIdIndexMap.put(R.id.scrollView, 2);
        viewIdIndexMap.put(R.id.flLocalApk, 3);
        viewIdIndexMap.put(R.id.ivLocalApk, 4);
        viewIdIndexMap.put(R.id.tvLocalApkCount, 5);
        viewIdIndexMap.put(R.id.flCollectFile, 6);
        viewIdIndexMap.put(R.id.ivCollectFile, 7);
        viewIdIndexMap.put(R.id.tvCollectCount, 8);
        viewIdIndexMap.put(R.id.rvExportedApp, 9);
        viewIdIndexMap.put(R.id.noDataView, 10);
        viewIdIndexMap.put(R.id.event5Container, 11);
    }

    public FragmentApkBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 is the root's slot 0 plus the eleven mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, viewIdIndexMap));
    }

    private FragmentApkBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in parameter order: event1Container (1), event5Container (11),
        // flCollectFile (6), flLocalApk (3). Any renumbering above must be mirrored here.
        super(dataBindingComponent, view, 0, (StkRelativeLayout) objArr[1], (StkRelativeLayout) objArr[11], (FrameLayout) objArr[6], (FrameLayout) objArr[3], (ImageView) objArr[7], (ImageView) objArr[4], (TextView) objArr[10], (StkRecycleView) objArr[9], (HorizontalScrollView) objArr[2], (TextView) objArr[8], (TextView) objArr[5]);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no views are updated.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every id and keeps nothing.
        return true;
    }
}
