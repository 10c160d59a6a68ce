// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): the process's provider, given its CameraX.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();

    Context context;
    CameraX cameraX;
    CallbackToFutureAdapter.Completer completer;

    private ProcessCameraProvider() {
    }

    // Keeps the CameraX being set up and the completer of its start; the returned string tags the future.
    public static Object c(ProcessCameraProvider provider, CameraX cameraX, CallbackToFutureAdapter.Completer completer) {
        provider.cameraX = cameraX;
        provider.completer = completer;
        return "ProcessCameraProvider-initializeCameraX";
    }

    // The process's provider, now holding the given CameraX and the application context.
    public static ProcessCameraProvider d(Context context, CameraX cameraX) {
        sAppInstance.cameraX = cameraX;
        sAppInstance.context = context.getApplicationContext();
        return sAppInstance;
    }
}
