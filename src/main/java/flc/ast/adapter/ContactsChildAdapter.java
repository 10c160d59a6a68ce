/*
 * Multi-type adapter for contacts stored as ChildBean, with an StkEmptyProvider and a provider
 * that draws rows of view type 1. Each row shows the name's initial, the name and the phone number
 * from getTell, and vBg unless the row sits at selectedPosition. The selector appears only in
 * editMode, where allSelected can force it to checked.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

import flc.ast.bean.ChildBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ContactsChildAdapter extends StkProviderMultiAdapter<ChildBean> {


    /**
     * Row whose vBg is hidden; every other row shows it.
     */
    public int selectedPosition;
    /**
     * When false, selectors are hidden whatever the item's flag is.
     */
    public boolean editMode;
    /**
     * In edit mode, forces every selector to checked; it never forces one to unchecked.
     */
    public boolean allSelected;

    public ContactsChildAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ChildContactProvider());
    }

    private class ChildContactProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list_child;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            ChildBean item = (ChildBean) o;
            int bindingAdapterPosition = baseViewHolder.getAdapterPosition();
            baseViewHolder.setVisible(R.id.vBg, selectedPosition != bindingAdapterPosition);
            // With a null or empty name, no initial is set, which avoids calling substring on an
            // empty string.
            if (!TextUtils.isEmpty(item.getName())){
                baseViewHolder.setText(R.id.tvChar, item.getName().substring(0, 1));
            }
            // The item's flag is applied first, then allSelected may override it to true.
            if (editMode){
                baseViewHolder.getView(R.id.ivMailListSelector).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.ivMailListSelector).setSelected(item.isSelected());
                if (allSelected){
                    baseViewHolder.getView(R.id.ivMailListSelector).setSelected(true);
                }
            }else {
                baseViewHolder.getView(R.id.ivMailListSelector).setVisibility(View.GONE);
            }

            // The name is set even when empty; only the initial needs the guard above.
            baseViewHolder.setText(R.id.tvMailListName, item.getName());
            baseViewHolder.setText(R.id.tvMailListPhone, item.getTell());
        }
    }
}
