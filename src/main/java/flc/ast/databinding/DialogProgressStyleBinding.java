package flc.ast.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for the send and receive progress dialogs: the bar and its title.
 */
public abstract class DialogProgressStyleBinding extends ViewDataBinding {
    /**
     * View id progressBar.
     */
    @NonNull
    public final ProgressBar a;
    /**
     * View id tvTitle.
     */
    @NonNull
    public final TextView b;

    public DialogProgressStyleBinding(Object obj, View view, int i, ProgressBar a, TextView b) {
        super(obj, view, i);
        this.a = a;
        this.b = b;
    }
}
