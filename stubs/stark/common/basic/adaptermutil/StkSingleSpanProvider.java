// Stand-in for the maker's single-span placeholder provider (not served): a blank cell one span wide
// and the given number of dp high.
package stark.common.basic.adaptermutil;

public class StkSingleSpanProvider<T> extends StkEmptyProvider<T> {
    public static final int TYPE_SINGLE_SPAN = 101;

    public StkSingleSpanProvider(int heightDp) {
        super(heightDp);
    }

    @Override
    public int getItemViewType() {
        return TYPE_SINGLE_SPAN;
    }
}
