package album;

import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import flc.ast.bean.MyImgAndVideoBean;
import media.MediaItem;

/**
 * Groups media files by the day each was last modified, newest day first. Within a day the files
 * keep the order they were given in.
 */
public class MediaPathProcessor {

    public static List<MyImgAndVideoBean> process(List<String> paths) {
        Map<String, List<MediaItem>> days = new TreeMap<>(Collections.reverseOrder());
        for (String path : paths) {
            String day = TimeUtils.millis2String(new File(path).lastModified(), "yyyy-MM-dd");
            List<MediaItem> items = days.get(day);
            if (items == null) {
                items = new ArrayList<>();
                days.put(day, items);
            }
            items.add(new MediaItem(path, false));
        }
        List<MyImgAndVideoBean> beans = new ArrayList<>();
        for (Map.Entry<String, List<MediaItem>> entry : days.entrySet()) {
            beans.add(new MyImgAndVideoBean(entry.getKey(), entry.getValue(), false));
        }
        return beans;
    }
}
