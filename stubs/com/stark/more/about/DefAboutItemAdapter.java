// Stand-in for the about page's item adapter (not served): one row per item, each item the address of its page.
package com.stark.more.about;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DefAboutItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DefAboutItemAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(android.R.id.text1, item);
    }
}
