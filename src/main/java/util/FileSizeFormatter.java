package util;

import com.blankj.utilcode.util.ConvertUtils;

public class FileSizeFormatter {

    /** A byte count as text in the fitting unit, e.g. "12.3MB" for decimals 1. */
    public static String format(long bytes, int decimals) {
        return ConvertUtils.byte2FitMemorySize(bytes, decimals);
    }
}
