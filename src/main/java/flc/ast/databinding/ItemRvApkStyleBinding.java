/*
 * Holds the views of one app card as typed final fields, so an adapter can fill them without
 * looking each view up by id. ItemRvApkStyleBindingImpl finds the views in the inflated layout and
 * passes them to this constructor, which stores each once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for one app card in the local and collected grids. ivEdit is the child-click target.
 */
public abstract class ItemRvApkStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvPackageName;
    @NonNull
    public final TextView tvSize;

    /**
     * The views arrive already found; i goes on to ViewDataBinding unchanged, and the Impl always
     * passes 0.
     */
    public ItemRvApkStyleBinding(Object obj, View view, int i, ImageView ivAppIcon, ImageView ivEdit, ImageView ivSelector, TextView tvAppName, TextView tvPackageName, TextView tvSize) {
        super(obj, view, i);
        this.ivAppIcon = ivAppIcon;
        this.ivEdit = ivEdit;
        this.ivSelector = ivSelector;
        this.tvAppName = tvAppName;
        this.tvPackageName = tvPackageName;
        this.tvSize = tvSize;
    }
}
