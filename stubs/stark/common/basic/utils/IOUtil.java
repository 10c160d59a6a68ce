// Stand-in for the maker's IO helper (not served): quiet close, handed on to AndroidUtilCode's CloseUtils.
package stark.common.basic.utils;

import com.blankj.utilcode.util.CloseUtils;

import java.io.Closeable;

public class IOUtil {

    public static void close(Closeable... closeables) {
        CloseUtils.closeIOQuietly(closeables);
    }
}
