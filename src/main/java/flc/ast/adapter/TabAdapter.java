/*
 * Renders tab titles and highlights the one whose adapter position equals selectPosition at bind
 * time. After changing selectPosition, the owner must notify the adapter so the old and new tabs
 * are restyled.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

/**
 * A strip of tab titles; the tab at selectPosition is highlighted.
 */
public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selectPosition;

    public TabAdapter() {
        super(R.layout.item_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // For example, selectPosition 0 highlights the first title and shows its line; every other
        // title gets textSecondary and a hidden line.
        boolean selected = holder.getAdapterPosition() == selectPosition;
        holder.setText(R.id.tvTab, item);
        holder.setTextColorRes(R.id.tvTab, selected ? R.color.colorPrimary : R.color.textSecondary);
        holder.getView(R.id.tvTab).setSelected(selected);
        holder.setVisible(R.id.vTabLine, selected);
    }
}
