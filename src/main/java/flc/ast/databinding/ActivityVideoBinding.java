/*
 * Holds final, typed references to the video screen's seven views, each assigned once in the
 * constructor from arguments a subclass supplies, so a binding always refers to the same view
 * objects.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed views for the video screen: list, empty text, select-all and send bar, and the event container.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final StkRecycleView rvVideoList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvSend;

    /**
     * i is the observed local field count passed to ViewDataBinding; ActivityVideoBindingImpl
     * passes 0. Parameters follow alphabetical field order, so container comes first although it
     * is not first in the layout.
     */
    public ActivityVideoBinding(Object obj, View view, int i, StkRelativeLayout container, ImageView ivSelectAll, LinearLayout llSelectAll, StkRecycleView rvVideoList, TextView tvBack, TextView tvNoData, TextView tvSend) {
        super(obj, view, i);
        this.container = container;
        this.ivSelectAll = ivSelectAll;
        this.llSelectAll = llSelectAll;
        this.rvVideoList = rvVideoList;
        this.tvBack = tvBack;
        this.tvNoData = tvNoData;
        this.tvSend = tvSend;
    }
}
