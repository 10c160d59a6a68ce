package util;

import java.io.File;

import com.blankj.utilcode.util.FileUtils;

/**
 * Facts about a file given by its path.
 */
public class FileSizeFormatter2 {

    /** The file's length in bytes; 0 for a null path or one that is not a file. */
    public static long getFileSize(String path) {
        File file = getFile(path);
        return file != null && file.isFile() ? file.length() : 0;
    }

    /** The last segment of the path. */
    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    /** The file's size as text. */
    public static String getDisplayText(String path) {
        return FileSizeFormatter.format(getFileSize(path), 2);
    }

    /** The File of a path, or null for a null or blank path. */
    public static File getFile(String path) {
        return FileUtils.getFileByPath(path);
    }
}
