/*
 * Holds final, typed references to the picture screen's six views, each set once from constructor
 * arguments a subclass supplies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Typed views for the picture screen.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvSend;

    /**
     * i is the observed local field count handed to ViewDataBinding; ActivityPictureBindingImpl
     * passes 0. Arguments come in alphabetical field order, not layout order, so callers must line
     * up each view with its parameter.
     */
    public ActivityPictureBinding(Object obj, View view, int i, ImageView ivSelectAll, LinearLayout llSelectAll, StkRecycleView rvList, TextView tvBack, TextView tvNotData, TextView tvSend) {
        super(obj, view, i);
        this.ivSelectAll = ivSelectAll;
        this.llSelectAll = llSelectAll;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvNotData = tvNotData;
        this.tvSend = tvSend;
    }
}
