/*
 * Holds the views of one installed-app row as typed final fields, so an adapter fills them without
 * id lookups. ItemRvAppStyleBindingImpl finds the views and passes them to this constructor, which
 * stores each once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for one installed-app row. vBg is the divider under the row.
 */
public abstract class ItemRvAppStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvPackageName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View vBg;

    /**
     * vBg is typed as a plain View, since only its presence and look matter here; i passes to
     * ViewDataBinding unchanged.
     */
    public ItemRvAppStyleBinding(Object obj, View view, int i, ImageView ivAppIcon, ImageView ivSelector, TextView tvAppName, TextView tvPackageName, TextView tvSize, View vBg) {
        super(obj, view, i);
        this.ivAppIcon = ivAppIcon;
        this.ivSelector = ivSelector;
        this.tvAppName = tvAppName;
        this.tvPackageName = tvPackageName;
        this.tvSize = tvSize;
        this.vBg = vBg;
    }
}
