// Stand-in for constraintlayout-core's Transition (not served): only the easing curves a.java picks by mode
// (0 ease in-out, 1 ease in, 2 ease out, 3 linear, 4 bounce, 5 overshoot, 6 anticipate), handed on to the
// framework's interpolators.
package androidx.constraintlayout.core.state;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class Transition {

    // Linear.
    public static float a(float v) {
        return new LinearInterpolator().getInterpolation(v);
    }

    // Bounce.
    public static float b(float v) {
        return new BounceInterpolator().getInterpolation(v);
    }

    // Ease in.
    public static float c(float v) {
        return new AccelerateInterpolator().getInterpolation(v);
    }

    // Ease out.
    public static float d(float v) {
        return new DecelerateInterpolator().getInterpolation(v);
    }

    // Ease in and out, the default.
    public static float e(float v) {
        return new AccelerateDecelerateInterpolator().getInterpolation(v);
    }

    // Overshoot.
    public static float g(float v) {
        return new OvershootInterpolator().getInterpolation(v);
    }

    // Anticipate.
    public static float h(float v) {
        return new AnticipateInterpolator().getInterpolation(v);
    }
}
