package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for the app detail sheet. The fields keep the one-letter names the dialog reads,
 * in the alphabetical order of their view ids.
 */
public abstract class DialogAppDetailStyleBinding extends ViewDataBinding {
    /**
     * View id ivCollect.
     */
    @NonNull
    public final ImageView a;
    /**
     * View id ivIcon.
     */
    @NonNull
    public final ImageView b;
    /**
     * View id llDelete.
     */
    @NonNull
    public final LinearLayout c;
    /**
     * View id llMore.
     */
    @NonNull
    public final LinearLayout d;
    /**
     * View id llOutPut.
     */
    @NonNull
    public final LinearLayout e;
    /**
     * View id llShare.
     */
    @NonNull
    public final LinearLayout f;
    /**
     * View id tvFolderName.
     */
    @NonNull
    public final TextView g;
    /**
     * View id tvLocation.
     */
    @NonNull
    public final TextView h;
    /**
     * View id tvName.
     */
    @NonNull
    public final TextView i;
    /**
     * View id tvSize.
     */
    @NonNull
    public final TextView j;
    /**
     * View id tvTime.
     */
    @NonNull
    public final TextView k;

    public DialogAppDetailStyleBinding(Object obj, View view, int localFieldCount, ImageView a, ImageView b, LinearLayout c, LinearLayout d, LinearLayout e, LinearLayout f, TextView g, TextView h, TextView i, TextView j, TextView k) {
        super(obj, view, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
