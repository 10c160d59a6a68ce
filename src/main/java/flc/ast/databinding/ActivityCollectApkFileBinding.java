/*
 * Holds typed references to nine views of one screen: an edit icon, an empty-state image, a
 * select-all icon and row, a bottom bar, a list, and back, cancel and cancel-collect buttons. Each
 * field is final and assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityCollectApkFileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivNotData;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final LinearLayout llSelectAll;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCancelCollect;

    /**
     * i is passed to ViewDataBinding as the number of observed local fields; the implementing
     * binding gives 0.
     */
    public ActivityCollectApkFileBinding(Object obj, View view, int i, ImageView ivEdit, ImageView ivNotData, ImageView ivSelectAll, LinearLayout llSelectAll, RelativeLayout rlBottom, StkRecycleView rvList, TextView tvBack, TextView tvCancel, TextView tvCancelCollect) {
        super(obj, view, i);
        this.ivEdit = ivEdit;
        this.ivNotData = ivNotData;
        this.ivSelectAll = ivSelectAll;
        this.llSelectAll = llSelectAll;
        this.rlBottom = rlBottom;
        this.rvList = rvList;
        this.tvBack = tvBack;
        this.tvCancel = tvCancel;
        this.tvCancelCollect = tvCancelCollect;
    }
}
