/*
 * Holds the three views of one audio row inside a record as typed final fields.
 * ItemRvChildAudioStyleBindingImpl finds them and passes them to this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for one audio row inside a record.
 */
public abstract class ItemRvChildAudioStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvAudioName;
    @NonNull
    public final TextView tvSize;

    /**
     * i passes straight to ViewDataBinding; the Impl sends 0.
     */
    public ItemRvChildAudioStyleBinding(Object obj, View view, int i, ImageView ivSelector, TextView tvAudioName, TextView tvSize) {
        super(obj, view, i);
        this.ivSelector = ivSelector;
        this.tvAudioName = tvAudioName;
        this.tvSize = tvSize;
    }
}
