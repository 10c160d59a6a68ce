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
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvTitle;

    public DialogProgressStyleBinding(Object obj, View view, int i, ProgressBar progressBar, TextView tvTitle) {
        super(obj, view, i);
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }
}
