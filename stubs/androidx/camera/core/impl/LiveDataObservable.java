// Stand-in for CameraX's LiveDataObservable (CameraX is not served): only the resolver that keeps the completer of its future.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class LiveDataObservable {

    CallbackToFutureAdapter.Completer completer;

    // Keeps the completer for whoever finishes the future; the returned string tags the future.
    public static Object d(LiveDataObservable liveDataObservable, CallbackToFutureAdapter.Completer completer) {
        liveDataObservable.completer = completer;
        return "LiveDataObservable-future";
    }
}
