// Stand-in for CameraX's SurfaceRequest (CameraX is not served): a preview's request for a surface to draw into.
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {

    // No camera draws here, so the surface given is done with at once and the listener hears so.
    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        executor.execute(() -> resultListener.accept(new Result()));
    }

    // Tells the provider that the request no longer uses its surface.
    public static final class Result {
        Result() {
        }
    }
}
