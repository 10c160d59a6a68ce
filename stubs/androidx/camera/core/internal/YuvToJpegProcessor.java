// Stand-in for CameraX's YuvToJpegProcessor (CameraX is not served): only the resolver that keeps the completer of its future.
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class YuvToJpegProcessor {

    CallbackToFutureAdapter.Completer completer;

    // Keeps the completer for whoever finishes the future; the returned string tags the future.
    public static Object a(YuvToJpegProcessor yuvToJpegProcessor, CallbackToFutureAdapter.Completer completer) {
        yuvToJpegProcessor.completer = completer;
        return "YuvToJpegProcessor-future";
    }
}
