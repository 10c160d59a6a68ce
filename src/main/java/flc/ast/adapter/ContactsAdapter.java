/*
 * Multi-type adapter for contacts. Besides an StkEmptyProvider, it registers a provider that draws
 * rows of view type 1. A contact row is marked selected when its name appears in selectedContacts,
 * and it shows vBg unless it sits at selectedPosition.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pop.lerong.R;

import java.util.List;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {


    /**
     * Row whose vBg is hidden; every other contact row shows it.
     */
    public int selectedPosition;
    /**
     * Names of the chosen contacts. It must be non-null before any contact row binds, since each
     * bind loops over it.
     */
    public List<String> selectedContacts;

    public ContactsAdapter() {
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ContactProvider());
    }

    private class ContactProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Items whose view type is 1 are drawn by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            ContactInfo item = (ContactInfo) o;
            boolean selected = false;
            // Matching is by name through a linear scan. Two contacts that share a name are both
            // shown as selected.
            for (String contact : selectedContacts) {
                if (item.getName().equals(contact)){
                    selected=true;
                    break;
                }
            }
            int bindingAdapterPosition = baseViewHolder.getAdapterPosition();
            baseViewHolder.setVisible(R.id.vBg, selectedPosition != bindingAdapterPosition);
            // The initial is the name's first character, so the name must be non-empty here.
            baseViewHolder.setText(R.id.tvChar, item.getName().substring(0, 1));
            baseViewHolder.getView(R.id.ivMailListSelector).setSelected(selected);
            baseViewHolder.setText(R.id.tvMailListName, item.getName());
            baseViewHolder.setText(R.id.tvMailListPhone, item.getPhone());
        }
    }
}
