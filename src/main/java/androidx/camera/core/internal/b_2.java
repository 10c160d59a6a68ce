/*
 * A Consumer that carries two captured objects and a tag. Tag 0, which is the only tag the
 * constructor sets, passes the Surface, its SurfaceTexture and the consumed request result to a
 * static helper. Any other tag maps the captured list with the consumed ResultMapper and stores
 * the result on the scan callback's outer object.
 */
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import java.util.List;

import scan.ResultMapper;
import wifi.WifiListPresenter;

public final class b_2 implements Consumer {

    public final Object surface;

    // Selects which captured values the consumer works on.
    public final int kind;

    public final Object texture;


    @Override
    public final void accept(Object object) {
        switch (kind) {
            default:
                ((WifiListPresenter.ScanCallback) surface).outer.scanResults = ((ResultMapper) object).map((List) texture);
                return;
            case 0:
                CameraUseCaseAdapter.b((Surface) surface, (SurfaceTexture) texture, (SurfaceRequest.Result) object);
        }
    }

    public b_2(Surface surface, SurfaceTexture surfaceTexture) {
        this.kind = 0;
        this.surface = surface;
        this.texture = surfaceTexture;
    }

}
