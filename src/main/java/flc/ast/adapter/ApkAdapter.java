/*
 * Shows installed apps identified by ApkBean.pkgName, looking up the icon, name, version and
 * install-path size for each package. The selector mirrors the item's selected flag, and the
 * background view vBg appears on every row except the one at selectedPosition.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pop.lerong.R;

import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import util.FileSizeUtil;

/**
 * apk
 */
public class ApkAdapter extends BaseDBRVAdapter<ApkBean, ItemRvAppStyleBinding> {

    /**
     * Adapter position whose vBg is hidden. It defaults to 0, so the first row starts highlighted;
     * rows only pick up a change when they are rebound.
     */
    public int selectedPosition;

    public ApkAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAppStyleBinding> holder, ApkBean item) {
        super.convert(holder, item);
        ItemRvAppStyleBinding binding = holder.getDataBinding();
        binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(item.pkgName));
        //名称
        binding.tvAppName.setText(AppUtils.getAppName(item.pkgName) + "(" + AppUtils.getAppVersionName(item.pkgName) + ")");
        //包名
        binding.tvPackageName.setText(item.pkgName);
        //大小
        binding.tvSize.setText(FileSizeUtil.getDisplayText(AppUtils.getAppPath(item.pkgName)));
        binding.ivSelector.setSelected(item.isSelected());
        int pos = holder.getAdapterPosition();
        // The position is read at bind time, so a row moved without being rebound keeps its old
        // background state.
        binding.vBg.setVisibility(selectedPosition != pos ? View.VISIBLE : View.GONE);
    }
}
