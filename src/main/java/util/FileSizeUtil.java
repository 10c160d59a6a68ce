package util;

import java.io.File;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * The size of a file given by its path.
 */
public class FileSizeUtil {

    /** The file's length in bytes; 0 for a null path or one that is not a file. */
    public static long getFileSize(String path) {
        File file = FileUtils.getFileByPath(path);
        return file != null && file.isFile() ? file.length() : 0;
    }

    /** The file's size as text. */
    public static String getDisplayText(String path) {
        return ConvertUtils.byte2FitMemorySize(getFileSize(path), 2);
    }
}
