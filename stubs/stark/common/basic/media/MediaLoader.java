// Stand-in for the library's media loader: reads the phone's audio files from the media store.
package stark.common.basic.media;

import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    /** Every audio file the media store knows, newest first. Call it off the main thread. */
    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media.DATA};
        Cursor cursor = Utils.getApp().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        if (cursor == null) return list;
        try {
            while (cursor.moveToNext()) {
                list.add(new AudioBean(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
