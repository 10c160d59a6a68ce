package util;

import java.io.File;

public class FileHelper {

    /** The File that MediaPreviewer.show takes. */
    public static File fromPath(String path) {
        return new File(path);
    }
}
