// Stand-in for CameraX's Preview (CameraX is not served): only the surface provider interface a preview asks for its surface.
package androidx.camera.core;

public final class Preview {

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
