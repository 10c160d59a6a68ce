/*
 * Holds final, typed references to the record page's seven views, each set once in the
 * constructor. The int passed to ViewDataBinding is the observed field count, and
 * FragmentRecordBindingImpl passes 0.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed views for the record page: the tab row with edit and cancel, the record list and its empty text.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final StkRelativeLayout event5Container;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final TextView noDataView;
    @NonNull
    public final StkRecycleView rvRecord;
    @NonNull
    public final StkRecycleView rvTab;
    @NonNull
    public final TextView tvCancel;

    /**
     * Parameters are in alphabetical field order. rvRecord and rvTab share a type, as do the two
     * event containers, so a swapped argument would compile but bind the wrong view.
     */
    public FragmentRecordBinding(Object obj, View view, int i, StkRelativeLayout event1Container, StkRelativeLayout event5Container, ImageView ivEdit, TextView noDataView, StkRecycleView rvRecord, StkRecycleView rvTab, TextView tvCancel) {
        super(obj, view, i);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivEdit = ivEdit;
        this.noDataView = noDataView;
        this.rvRecord = rvRecord;
        this.rvTab = rvTab;
        this.tvCancel = tvCancel;
    }
}
