// Stand-in for CameraX's DeferrableSurface (CameraX is not served): only the resolver that keeps the completer of its future.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DeferrableSurface {

    CallbackToFutureAdapter.Completer completer;

    // Keeps the completer for whoever finishes the future; the returned string tags the future.
    public static Object b(DeferrableSurface deferrableSurface, CallbackToFutureAdapter.Completer completer) {
        deferrableSurface.completer = completer;
        return "DeferrableSurface-future";
    }
}
