// Stand-in for constraintlayout-core's Interpolator (not served): maps animation progress to eased progress.
package androidx.constraintlayout.core.state;

public interface Interpolator {
    float getInterpolation(float v);
}
