// Stand-in for CameraX's CameraRepository (CameraX is not served): only the resolver that keeps the completer of its future.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CameraRepository {

    CallbackToFutureAdapter.Completer completer;

    // Keeps the completer for whoever finishes the future; the returned string tags the future.
    public static Object a(CameraRepository cameraRepository, CallbackToFutureAdapter.Completer completer) {
        cameraRepository.completer = completer;
        return "CameraRepository-future";
    }
}
