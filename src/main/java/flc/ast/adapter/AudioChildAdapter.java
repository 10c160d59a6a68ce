/*
 * Lists audio files from ChildBean paths, showing the file name and display size. The selector
 * appears only in edit mode, where allSelected can force it to checked.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pop.lerong.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import util.FileSizeUtil;

public class AudioChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAudioStyleBinding> {

    public AudioChildAdapter() {
        super(R.layout.item_rv_child_audio_style, 0);
    }

    /**
     * When false, the selector is hidden regardless of the item's flag.
     */
    public boolean editMode;
    /**
     * Only forces selectors to checked in edit mode. When false, each item's own flag decides.
     */
    public boolean allSelected;

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChildAudioStyleBinding> holder, ChildBean item) {
        super.convert(holder, item);
        ItemRvChildAudioStyleBinding binding = holder.getDataBinding();

            binding.tvAudioName.setText(FileUtils.getFileName(item.getPath()));
            binding.tvSize.setText(FileSizeUtil.getDisplayText(item.getPath()));
            // The item's flag is applied first, then allSelected may override it to true.
            if (editMode) {
                binding.ivSelector.setSelected(item.isSelected());
                binding.ivSelector.setVisibility(View.VISIBLE);
                if (allSelected) {
                    binding.ivSelector.setSelected(true);
                }
            } else {
                binding.ivSelector.setVisibility(View.GONE);
            }
    }
}
