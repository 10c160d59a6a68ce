/*
 * Binds one ChildBean per cell: Glide loads the thumbnail from the bean's path, and the mark's
 * visibility and drawable follow isEdit and the bean's selection. isEdit is read on each bind, so
 * RecordAdapter sets it before handing over the list.
 */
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
 * Thumbnails of the images of one record. The selection mark shows only in edit mode.
 */
public class ImageAdapter extends BaseQuickAdapter<ChildBean, BaseViewHolder> {
    public boolean isEdit;

    public ImageAdapter() {
        super(R.layout.item_record_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChildBean item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivRecordImage));
        holder.getView(R.id.ivRecordImageSel).setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The drawable is set even while the mark is hidden, so entering edit mode needs only a
        // rebind to show the correct state.
        holder.setImageResource(R.id.ivRecordImageSel, item.isSelected() ? R.drawable.aweixuanz1 : R.drawable.aweixuanzhong);
    }
}
