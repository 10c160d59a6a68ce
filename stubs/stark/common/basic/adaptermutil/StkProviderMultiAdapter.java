// Stand-in for the maker's multi-type list adapter (not served): a BRVAH provider adapter whose data
// rows all take view type 1; the placeholder providers added beside it take other types.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    public static final int TYPE_DATA = 1;

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return TYPE_DATA;
    }

    /** The data rows (placeholders are never rows of the data). */
    public List<T> getValidData() {
        return getData();
    }
}
