// Stand-in for CameraX's Futures (CameraX is not served): only the resolver that hands an input future's outcome on.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import future.InputFuture;

public final class Futures {

    // Completes the completer as the input future completes; the returned string tags the future.
    public static Object a(InputFuture input, CallbackToFutureAdapter.Completer completer) {
        input.whenComplete((value, error) -> {
            if (error != null) {
                completer.setException(error);
            } else {
                completer.set(value);
            }
        });
        return "Futures-propagate";
    }
}
