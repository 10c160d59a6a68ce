/*
 * Queries the external MediaStore table for one media type, reading only the DATA column, and
 * wraps each row's file path in a SelectMediaEntity, in the order the provider returns them.
 */
package picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the phone's images or videos from the MediaStore. Synchronous: callers run it off the
 * main thread.
 */
public class MediaSelector {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static List<SelectMediaEntity> select(Context context, int type) {
        // Any type other than TYPE_VIDEO, including unknown values, lists images.
        Uri uri = type == TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        // query may return null; the result is then an empty list.
        if (cursor == null) {
            return list;
        }
        try {
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // Rows without a path are skipped.
                if (path == null) {
                    continue;
                }
                list.add(new SelectMediaEntity(path));
            }
        } finally {
            // Runs even if getColumnIndexOrThrow or a read throws, so the cursor is always closed.
            cursor.close();
        }
        return list;
    }
}
