/*
 * Holds typed references to seven views of one screen: a select-all icon and row, a
 * relative-layout container, a list, a back button, an empty-state text and a send button. Each
 * field is final and set once in the constructor.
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

public abstract class ActivityContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final StkRelativeLayout rlEv1Container;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvSend;

    /**
     * i goes to ViewDataBinding as the number of observed local fields; the implementing binding
     * passes 0.
     */
    public ActivityContactBinding(Object obj, View view, int i, ImageView ivSelectAll, LinearLayout llSelectAll, StkRelativeLayout rlEv1Container, StkRecycleView rvList, TextView tvBack, TextView tvNotData, TextView tvSend) {
        super(obj, view, i);
        this.ivSelectAll = ivSelectAll;
        this.llSelectAll = llSelectAll;
        this.rlEv1Container = rlEv1Container;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvNotData = tvNotData;
        this.tvSend = tvSend;
    }
}
