// Stand-in for CameraX's CameraX (CameraX is not served): only the type, handed to ProcessCameraProvider.
package androidx.camera.core;

public final class CameraX {
}
