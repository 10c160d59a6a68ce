/*
 * Holds final, typed references to the APK page's eleven views for code that works with this
 * layout. Each field is assigned once in the constructor from arguments a subclass supplies and
 * cannot change afterwards. The int passed up to ViewDataBinding is the number of observed local
 * fields, and FragmentApkBindingImpl passes 0.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed views for the APK page: the two cards in a horizontal scroller, the exported list and its
 * empty text, and the two event containers.
 */
public abstract class FragmentApkBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final StkRelativeLayout event5Container;
    @NonNull
    public final FrameLayout flCollectFile;
    @NonNull
    public final FrameLayout flLocalApk;
    @NonNull
    public final ImageView ivCollectFile;
    @NonNull
    public final ImageView ivLocalApk;
    @NonNull
    public final TextView noDataView;
    @NonNull
    public final StkRecycleView rvExportedApp;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final TextView tvCollectCount;
    @NonNull
    public final TextView tvLocalApkCount;

    /**
     * Arguments follow alphabetical field order, not layout order, so a subclass must put each
     * view in its matching position. Swapping two views of the same type, such as the two
     * StkRelativeLayout containers or the two FrameLayouts, would compile but bind the wrong view.
     */
    public FragmentApkBinding(Object obj, View view, int i, StkRelativeLayout event1Container, StkRelativeLayout event5Container, FrameLayout flCollectFile, FrameLayout flLocalApk, ImageView ivCollectFile, ImageView ivLocalApk, TextView noDataView, StkRecycleView rvExportedApp, HorizontalScrollView scrollView, TextView tvCollectCount, TextView tvLocalApkCount) {
        super(obj, view, i);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.flCollectFile = flCollectFile;
        this.flLocalApk = flLocalApk;
        this.ivCollectFile = ivCollectFile;
        this.ivLocalApk = ivLocalApk;
        this.noDataView = noDataView;
        this.rvExportedApp = rvExportedApp;
        this.scrollView = scrollView;
        this.tvCollectCount = tvCollectCount;
        this.tvLocalApkCount = tvLocalApkCount;
    }
}
