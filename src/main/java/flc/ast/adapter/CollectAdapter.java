/*
 * Shows installed apps from ApkBean.pkgName with the same fields as AppAdapter: icon, name and
 * version, package label and install-path size. In edit mode the selector appears and follows the
 * item's own selected flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pop.lerong.R;

import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvApkStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import util.FileSizeUtil;

public class CollectAdapter extends BaseDBRVAdapter<ApkBean, ItemRvApkStyleBinding> {

    public CollectAdapter() {
        super(R.layout.item_rv_apk_style, 0);
    }

    /**
     * Shows the selectors when true. There is no select-all override here, so each row reflects
     * only its item's flag.
     */
    public boolean editMode;

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvApkStyleBinding> holder, ApkBean item) {
        super.convert(holder, item);
        ItemRvApkStyleBinding binding = holder.getDataBinding();
        binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(item.pkgName));
        //名称
        binding.tvAppName.setText(AppUtils.getAppName(item.pkgName) + "(" + AppUtils.getAppVersionName(item.pkgName) + ")");
        //包名
        binding.tvPackageName.setText(getContext().getString(R.string.package_text) + item.pkgName);
        //大小
        binding.tvSize.setText(FileSizeUtil.getDisplayText(AppUtils.getAppPath(item.pkgName)));
        binding.tvAppName.setSelected(true);
        binding.tvPackageName.setSelected(true);
        // The selector's checked state is set only in edit mode; outside it the selector is simply
        // hidden.
        if (editMode) {
            binding.ivSelector.setVisibility(View.VISIBLE);
            binding.ivSelector.setSelected(item.isSelected());
        } else {
            binding.ivSelector.setVisibility(View.GONE);
        }
    }
}
