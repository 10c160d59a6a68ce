// Stand-in for CameraX's Config (CameraX is not served): a set of options, read one at a time, and a matcher over them.
package androidx.camera.core.impl;

public interface Config {

    Object retrieveOption(Option option);

    class Option {
    }

    interface OptionMatcher {
        boolean onOptionMatched(Option option);
    }
}
