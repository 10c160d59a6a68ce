/*
 * Shows installed apps given as plain package-name strings, with their icon, name, version,
 * package label and install-path size. The selector is hidden on every row, so rows carry no
 * selection state.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pop.lerong.R;

import flc.ast.databinding.ItemRvApkStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import util.FileSizeUtil;

public class AppAdapter extends BaseDBRVAdapter<String, ItemRvApkStyleBinding> {

    public AppAdapter() {
        super(R.layout.item_rv_apk_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvApkStyleBinding> holder, String item) {
        super.convert(holder, item);
        ItemRvApkStyleBinding binding = holder.getDataBinding();
        // Each value comes from a separate AppUtils lookup by the same package name, so all fields
        // describe one installed app.
        binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(item));
        //名称
        binding.tvAppName.setText(AppUtils.getAppName(item) + "(" + AppUtils.getAppVersionName(item) + ")");
        //包名
        binding.tvPackageName.setText(getContext().getString(R.string.package_text) + item);
        //大小
        binding.tvSize.setText(FileSizeUtil.getDisplayText(AppUtils.getAppPath(item)));
        binding.tvAppName.setSelected(true);
        binding.tvPackageName.setSelected(true);
        // Hidden unconditionally, unlike the other adapters, which show the selector in edit mode.
        binding.ivSelector.setVisibility(View.GONE);
    }
}
