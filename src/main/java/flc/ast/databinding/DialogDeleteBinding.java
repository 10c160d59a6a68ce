/*
 * Holds final references to the dialog's cancel and confirm text views, set once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for the uninstall confirmation dialog.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDeleteCancel;
    @NonNull
    public final TextView tvDeleteConfirm;

    /**
     * i is the observed field count for ViewDataBinding; DialogDeleteBindingImpl passes 0.
     */
    public DialogDeleteBinding(Object obj, View view, int i, TextView tvDeleteCancel, TextView tvDeleteConfirm) {
        super(obj, view, i);
        this.tvDeleteCancel = tvDeleteCancel;
        this.tvDeleteConfirm = tvDeleteConfirm;
    }
}
