// Stand-in for CameraX's WaitForRepeatingRequestStart (CameraX is not served): only the resolver that keeps the completer of its future.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class WaitForRepeatingRequestStart {

    CallbackToFutureAdapter.Completer completer;

    // Keeps the completer for whoever finishes the future; the returned string tags the future.
    public static Object a(WaitForRepeatingRequestStart waitForRepeatingRequestStart, CallbackToFutureAdapter.Completer completer) {
        waitForRepeatingRequestStart.completer = completer;
        return "WaitForRepeatingRequestStart-future";
    }
}
