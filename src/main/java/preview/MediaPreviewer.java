/*
 * Builds an ACTION_VIEW intent whose type comes from the file's extension and whose data is a
 * FileProvider uri, then starts it; callers share one instance.
 */
package preview;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import util.MimeTypeUtil;

/**
 * Opens an image, video or audio file in an app of the user's choice.
 */
public class MediaPreviewer {
    private static final MediaPreviewer sInstance = new MediaPreviewer();

    public static MediaPreviewer getInstance() {
        return sInstance;
    }

    public void show(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = MimeTypeUtil.getMimeType(FileUtils.getFileExtension(file));
        intent.setDataAndType(MimeTypeUtil.toUri(file), type);
        // Lets the receiving app read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
