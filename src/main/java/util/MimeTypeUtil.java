package util;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

public class MimeTypeUtil {

    // The MIME type of a file extension (without the dot); "*/*" when it is unknown.
    public static String getMimeType(String extension) {
        String type = URLConnection.guessContentTypeFromName("a." + extension.toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    /** A uri other apps may read, from the app's FileProvider (authority: package name + ".fileprovider"). */
    public static Uri toUri(File file) {
        return FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", file);
    }

    /** The file of a file:// uri; null for any other uri. */
    public static File uriToFile(Uri uri) {
        return "file".equals(uri.getScheme()) && uri.getPath() != null ? new File(uri.getPath()) : null;
    }
}
