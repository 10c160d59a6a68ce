/*
 * A shared, stateless callback that serves as a camera surface provider, a constraint-layout
 * interpolator, a confirm-popup listener and a mapping function. Only getInterpolation reads mode;
 * the other three methods forward to static helpers or read a field, whatever the mode. Nine
 * shared instances, for modes 0 to 8, are created when the class loads.
 */
package androidx.camera.core.internal;

import android.net.wifi.ScanResult;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.core.state.Transition;

import com.stark.usersysui.lib.base.BaseUserCenterFragment;

/**
 * Mode is fixed at construction. getInterpolation gives modes 1 to 6 their own Transition curve;
 * apply does the same for every mode.
 */
public final class a implements
        Preview.SurfaceProvider,
        androidx.constraintlayout.core.state.Interpolator,
        com.lxj.xpopup.interfaces.OnConfirmListener,
        androidx.arch.core.util.Function {

    // Selects which callback behaviour this instance provides.
    public final int mode;

    public a(int mode) {
        this.mode = mode;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override
    public float getInterpolation(float input) {
        // Mode 0, modes 7 and 8, and any value outside 1 to 6 take the default branch and use
        // Transition.e.
        switch (mode) {
            default:
                return Transition.e(input);
            case 1:
                return Transition.c(input);
            case 2:
                return Transition.d(input);
            case 3:
                return Transition.a(input);
            case 4:
                return Transition.b(input);
            case 5:
                return Transition.g(input);
            case 6:
                return Transition.h(input);
        }
    }

    @Override
    public void onConfirm() {
        BaseUserCenterFragment.handleConfirm();
    }

    @Override
    public Object apply(Object input) {
        // Expects a ScanResult and returns its BSSID field, which maps each scan result to its
        // access point identifier.
        return ((ScanResult) input).BSSID;
    }

    /**
     * The fields are final and no method changes state, so any number of callers can reuse these
     * shared instances.
     */
    public static final a modeZero = new a(0);
    public static final a modeOne = new a(1);
    public static final a modeTwo = new a(2);
    public static final a modeThree = new a(3);
    public static final a modeFour = new a(4);
    public static final a modeFive = new a(5);
    public static final a modeSix = new a(6);
    public static final a modeSeven = new a(7);
    public static final a modeEight = new a(8);


}
