package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

import flc.ast.bean.ChildBean;

/**
 * Thumbnails of the videos of one record, each with a play mark. The selection mark shows only in
 * edit mode.
 */
public class VideoAdapter extends BaseQuickAdapter<ChildBean, BaseViewHolder> {
    public boolean isEdit;

    public VideoAdapter() {
        super(R.layout.item_record_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChildBean item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivRecordVideo));
        holder.getView(R.id.ivRecordVideoSel).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.setImageResource(R.id.ivRecordVideoSel, item.isSelected() ? R.drawable.aweixuanz1 : R.drawable.aweixuanzhong);
    }
}
