package util;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.InputStream;

public class StreamFileWriter {

    /** Copies the stream into the file at path; false when writing fails. */
    public static boolean writeFileFromStream(String path, InputStream in) {
        return FileIOUtils.writeFileFromIS(path, in);
    }
}
