/*
 * Works as an RxUtil callback. doBackground reads the file's metadata and emits one duration in
 * milliseconds, and accept receives that value and writes the label on the holder this task was
 * built with.
 */
package flc.ast.adapter;

import android.media.MediaMetadataRetriever;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Locale;

import media.MediaItem;

import stark.common.basic.utils.RxUtil;

/**
 * Reads a video's duration off the main thread and writes it as m:ss into the row's length label.
 */
public class ImgAndVideoItemCheckTask implements RxUtil.Callback<Long> {
    private final MediaItem item;
    private final BaseViewHolder holder;

    public ImgAndVideoItemCheckTask(ImgAndVideoItemAdapter.ImgAndVideoItemProvider provider, MediaItem item, BaseViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void doBackground(ObservableEmitter<Long> emitter) {
        // Stays 0 when the file has no duration entry or cannot be read, so the label then shows
        // 0:00.
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                duration = Long.parseLong(value);
            }
        } catch (RuntimeException e) {
            // Not a readable video: the length stays 0.
        } finally {
            try {
                // release sits in finally so the retriever is freed on success and on failure; its
                // own exceptions are swallowed so onNext is still reached.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        emitter.onNext(duration);
    }

    @Override
    public void accept(Long duration) {
        // For example, 125400 ms becomes 125 s, shown as "2:05". Seconds are zero-padded, and
        // minutes are not capped at 59. Locale.US keeps the digits ASCII.
        long seconds = duration / 1000;
        holder.setText(R.id.tvIAVIItemLength, String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }
}
