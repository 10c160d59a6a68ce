// Stand-in for CameraX's CameraUseCaseAdapter (CameraX is not served): only the surface provider of a.java and the
// release of b_2.java.
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

public final class CameraUseCaseAdapter {

    // Answers a surface request with a surface of its own, released when the request is done with it.
    static void a(SurfaceRequest surfaceRequest) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        Surface surface = new Surface(surfaceTexture);
        surfaceRequest.provideSurface(surface, Runnable::run, new b_2(surface, surfaceTexture));
    }

    // Releases the surface and its texture once the request no longer uses them.
    static void b(Surface surface, SurfaceTexture surfaceTexture, SurfaceRequest.Result result) {
        surface.release();
        surfaceTexture.release();
    }
}
