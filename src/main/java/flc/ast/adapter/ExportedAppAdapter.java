/*
 * Binds each exported-app record to one list row, using only its package name to look up the
 * installed app's icon, name, version, package label and on-disk size through AppUtils and
 * FileSizeUtil.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pop.lerong.R;
import com.stark.apkextract.lib.model.AeExportInfo;

import flc.ast.databinding.ItemRvOutPutAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import util.FileSizeUtil;

public class ExportedAppAdapter extends BaseDBRVAdapter<AeExportInfo, ItemRvOutPutAppStyleBinding> {

    public ExportedAppAdapter() {
        super(R.layout.item_rv_out_put_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvOutPutAppStyleBinding> holder, AeExportInfo aeExportInfo) {
        super.convert(holder, aeExportInfo);
        ItemRvOutPutAppStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(aeExportInfo.packageName));
        // The title reads name(version); for example, an app named Notes at version 2.1 shows as
        // Notes(2.1).
        dataBinding.tvAppName.setText(AppUtils.getAppName(aeExportInfo.packageName) + "(" + AppUtils.getAppVersionName(aeExportInfo.packageName) + ")");
        dataBinding.tvPackage.setText(getContext().getString(R.string.package_text) + ":" + aeExportInfo.packageName);
        dataBinding.tvSize.setText(FileSizeUtil.getDisplayText(AppUtils.getAppPath(aeExportInfo.packageName)));
        // A TextView only runs a marquee while it is selected, so these two calls let long names
        // and package labels scroll when the row layout uses marquee ellipsizing.
        dataBinding.tvAppName.setSelected(true);
        dataBinding.tvPackage.setSelected(true);
    }
}
