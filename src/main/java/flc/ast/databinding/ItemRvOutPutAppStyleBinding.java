/*
 * Holds the views of one exported-app row as typed final fields. ItemRvOutPutAppStyleBindingImpl
 * finds the views in the inflated layout and passes them to this constructor, which stores each
 * once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for one exported-app row. ivEdit is the child-click target.
 */
public abstract class ItemRvOutPutAppStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvPackage;
    @NonNull
    public final TextView tvSize;

    /**
     * i goes on to ViewDataBinding unchanged; the Impl passes 0.
     */
    public ItemRvOutPutAppStyleBinding(Object obj, View view, int i, ImageView ivEdit, ImageView ivIcon, TextView tvAppName, TextView tvPackage, TextView tvSize) {
        super(obj, view, i);
        this.ivEdit = ivEdit;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvPackage = tvPackage;
        this.tvSize = tvSize;
    }
}
