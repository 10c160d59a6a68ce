/*
 * Shows AudioBean rows for picking. The name, size and mark are read from the bean on every bind,
 * so a change to isSelected appears only after that row is rebound.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

import stark.common.basic.media.bean.AudioBean;

import util.FileSizeUtil;

/**
 * One row per audio file: its name, its size and a mark that follows AudioBean.isSelected().
 */
public class AudioAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {

    public AudioAdapter() {
        super(R.layout.item_audio);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AudioBean item) {
        holder.setText(R.id.tvAudioName, FileUtils.getFileName(item.getPath()));
        // The size text is derived from the file path at bind time, not stored on the bean.
        holder.setText(R.id.tvAudioSize, FileSizeUtil.getDisplayText(item.getPath()));
        holder.setImageResource(R.id.ivAudioSel, item.isSelected() ? R.drawable.aweixuanz1 : R.drawable.aweixuanzhong);
    }
}
