package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the contact screen, whose layout has no views with ids.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {

    public ActivityContactUsBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
