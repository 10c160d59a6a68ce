/*
 * Holds final, typed references to the app detail sheet's eleven views: two images, four
 * LinearLayouts and five TextViews, each set once from constructor arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for the app detail sheet.
 */
public abstract class DialogAppDetailStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llOutPut;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final TextView tvFolderName;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields; the Impl passes 0.
     * Parameters are in alphabetical field order, and because several share a type, swapping two
     * of them would compile but bind the wrong view.
     */
    public DialogAppDetailStyleBinding(Object obj, View view, int localFieldCount, ImageView ivCollect, ImageView ivIcon, LinearLayout llDelete, LinearLayout llMore, LinearLayout llOutPut, LinearLayout llShare, TextView tvFolderName, TextView tvLocation, TextView tvName, TextView tvSize, TextView tvTime) {
        super(obj, view, localFieldCount);
        this.ivCollect = ivCollect;
        this.ivIcon = ivIcon;
        this.llDelete = llDelete;
        this.llMore = llMore;
        this.llOutPut = llOutPut;
        this.llShare = llShare;
        this.tvFolderName = tvFolderName;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
