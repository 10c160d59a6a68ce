/*
 * Holds typed references to six views of one screen: a select-all icon and row, a list, a back
 * button, an empty-state image and a send button. Each field is final and set once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final ImageView tvNotData;
    @NonNull
    public final TextView tvSend;

    /**
     * i goes to ViewDataBinding as the count of observed local fields; the implementing binding
     * passes 0 because it watches none.
     */
    public ActivityAppBinding(Object obj, View view, int i, ImageView ivSelectAll, LinearLayout llSelectAll, StkRecycleView rvList, TextView tvBack, ImageView tvNotData, TextView tvSend) {
        super(obj, view, i);
        this.ivSelectAll = ivSelectAll;
        this.llSelectAll = llSelectAll;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvNotData = tvNotData;
        this.tvSend = tvSend;
    }
}
