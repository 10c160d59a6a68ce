// Stand-in for CameraX's CaptureRequestOptions (CameraX is not served): only its builder's option copy.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Config;

import java.util.HashMap;
import java.util.Map;

public final class CaptureRequestOptions {

    public static final class Builder {

        final Map<Config.Option, Object> options = new HashMap<>();

        // Copies one option of config into the builder; true keeps the matching going.
        public static boolean a(Builder builder, Config config, Config.Option option) {
            builder.options.put(option, config.retrieveOption(option));
            return true;
        }
    }
}
