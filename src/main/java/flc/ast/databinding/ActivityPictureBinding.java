package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Typed views for the picture screen. The fields keep the one-letter names the activity reads,
 * in the alphabetical order of their view ids.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {
    /**
     * View id ivSelectAll.
     */
    @NonNull
    public final ImageView a;
    /**
     * View id llSelectAll.
     */
    @NonNull
    public final LinearLayout b;
    /**
     * View id rvList.
     */
    @NonNull
    public final StkRecycleView c;
    /**
     * View id tvBack.
     */
    @NonNull
    public final TextView d;
    /**
     * View id tvNotData.
     */
    @NonNull
    public final TextView e;
    /**
     * View id tvSend.
     */
    @NonNull
    public final TextView f;

    public ActivityPictureBinding(Object obj, View view, int i, ImageView a, LinearLayout b, StkRecycleView c, TextView d, TextView e, TextView f) {
        super(obj, view, i);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
