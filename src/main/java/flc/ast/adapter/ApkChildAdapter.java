/*
 * Draws ChildBean rows in one of two ways. When showInstalledInfo is set, the bean's path is used
 * as the package name of an installed app. Otherwise it is treated as an apk file on disk, whose
 * icon is read from the archive and whose folder is shown as text. editMode and allSelected
 * control the selector shared by both ways.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pop.lerong.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAppStyleBinding;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;

import util.FileSizeUtil;

public class ApkChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAppStyleBinding> {
    /**
     * Chooses how item.getPath() is read: true means as an installed package name, false means as
     * an apk file path.
     */
    public boolean showInstalledInfo;
    /**
     * Row whose vBg is hidden; every other row shows it.
     */
    public int selectedPosition;
    /**
     * When false, the selector is hidden whatever the item's flag is.
     */
    public boolean editMode;
    /**
     * In edit mode, forces every selector to checked. It never forces one to unchecked.
     */
    public boolean allSelected;

    public ApkChildAdapter() {
        super(R.layout.item_rv_child_app_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChildAppStyleBinding> holder, ChildBean item) {
        super.convert(holder, item);
        ItemRvChildAppStyleBinding binding = holder.getDataBinding();

            if (showInstalledInfo) {
                //已安装显示
                binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(item.getPath()));
                //名称
                binding.tvAppName.setText(AppUtils.getAppName(item.getPath()) + "(" + AppUtils.getAppVersionName(item.getPath()) + ")");
                //包名
                binding.tvPackageName.setText(item.getPath());
                //大小
                binding.tvSize.setText(FileSizeUtil.getDisplayText(AppUtils.getAppPath(item.getPath())));
            } else {
                Context context = getContext();
                String path = item.getPath();
                PackageManager packageManager = context.getPackageManager();
                // Parses the archive at the path. A null result leaves icon null, so the row's
                // image is cleared.
                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                Drawable icon = null;
                if (packageInfo != null) {
                    // an uninstalled apk has to point at its own file to load the icon
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    applicationInfo.sourceDir = path;
                    applicationInfo.publicSourceDir = path;
                    // Loading a large icon can run out of memory. That error is logged and the row
                    // is shown without an icon.
                    try {
                        icon = applicationInfo.loadIcon(packageManager);
                    } catch (OutOfMemoryError e) {
                        Log.e("ApkIconLoader", e.toString());
                    }
                }
                binding.ivAppIcon.setImageDrawable(icon);
                //名称
                binding.tvAppName.setText(FileUtils.getFileName(item.getPath()));
                //包名
                String dirPath = "";
                // dirPath keeps everything up to and including the last separator, so
                // "/sdcard/Download/a.apk" gives "/sdcard/Download/". A blank path, or one with no
                // separator, leaves dirPath empty.
                if (!StringUtils.isSpace(path)) {
                    int lastIndexOf = path.lastIndexOf(File.separator);
                    if (lastIndexOf != -1) {
                        dirPath = path.substring(0, lastIndexOf + 1);
                    }
                }
                binding.tvPackageName.setText(getContext().getString(R.string.package_name_text) + dirPath);
                //大小
                binding.tvSize.setText(FileSizeUtil.getDisplayText(item.getPath()));
            }
            binding.ivSelector.setSelected(item.isSelected());
            int pos = holder.getAdapterPosition();
            binding.vBg.setVisibility(selectedPosition != pos ? View.VISIBLE : View.GONE);
            // The selector appears only in edit mode, where allSelected can override the item's
            // own flag.
            if (editMode) {
                binding.ivSelector.setVisibility(View.VISIBLE);
                binding.ivSelector.setSelected(item.isSelected());
                if (allSelected) {
                    binding.ivSelector.setSelected(true);
                }
            } else {
                binding.ivSelector.setVisibility(View.GONE);
            }
            binding.tvAppName.setSelected(true);
            binding.tvPackageName.setSelected(true);
    }
}
