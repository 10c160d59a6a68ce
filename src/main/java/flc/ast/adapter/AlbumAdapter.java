/*
 * Renders date-grouped media for picking. For each outer row, the adapter builds a four-column
 * grid with a new ImgAndVideoItemAdapter over that group's MediaItem list. A tap flips
 * MediaItem.selected in place, rederives the group flag, redraws the group mark and reports the
 * item's path through onSelectChangedListener.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

import flc.ast.bean.MyImgAndVideoBean;

import media.MediaItem;

/**
 * One row per date group: the date, the group's mark and its items in a grid. A tap on an item
 * toggles that item; the group counts as selected while all of its items are.
 */
public class AlbumAdapter extends BaseQuickAdapter<MyImgAndVideoBean, BaseViewHolder> {
    /**
     * Optional. When it is null, taps still toggle items, but no one is notified.
     */
    public OnSelectChangedListener onSelectChangedListener;

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyImgAndVideoBean item) {
        holder.setText(R.id.tvAlbumDate, item.getDate());
        holder.setImageResource(R.id.ivAlbumSel, item.isSelect() ? R.drawable.aweixuanz1 : R.drawable.aweixuanzhong);
        RecyclerView rvItems = holder.getView(R.id.rvAlbumItems);
        // A new layout manager and a new item adapter are created on each bind, so a recycled row
        // never keeps the previous group's items or click listener.
        rvItems.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ImgAndVideoItemAdapter itemAdapter = new ImgAndVideoItemAdapter();
        rvItems.setAdapter(itemAdapter);
        itemAdapter.setList(item.getList());
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MediaItem mediaItem = itemAdapter.getItem(position);
                mediaItem.selected = !mediaItem.selected;
                // The group flag is recomputed from every item on each tap. For example, in a
                // group of three with two selected it is false, and tapping the third item makes
                // it true.
                boolean all = true;
                for (MediaItem m : item.getList()) {
                    if (!m.selected) {
                        all = false;
                    }
                }
                item.setSelect(all);
                holder.setImageResource(R.id.ivAlbumSel, all ? R.drawable.aweixuanz1 : R.drawable.aweixuanzhong);
                itemAdapter.notifyItemChanged(position);
                if (onSelectChangedListener != null) {
                    // getAdapterPosition is the outer row's position, read at tap time so that it
                    // is still correct after rows move.
                    onSelectChangedListener.onSelectChanged(holder.getAdapterPosition(), mediaItem.path);
                }
            }
        });
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(int position, String path);
    }
}
