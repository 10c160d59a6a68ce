/*
 * Shows a bottom-sheet dialog with the details of one installed app, found by `packageName`: icon,
 * name and version, package, install path, size and file time. Tapping the path or the package
 * copies it to the clipboard. The star toggles the package in the shared `AeCollectManager`
 * favourites store. The share, export, delete and "more" rows close the dialog and pass the choice
 * to the `ActionListener`, so the caller does the actual work.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pop.lerong.R;
import com.stark.apkextract.lib.model.AeCollectManager;

import flc.ast.databinding.DialogAppDetailStyleBinding;

import java.io.File;

import stark.common.basic.base.BaseSmartDialog;

import util.FileSizeUtil;

public class AppDetailDialog extends BaseSmartDialog<DialogAppDetailStyleBinding> implements View.OnClickListener {
    private ActionListener listener;
    /**
     * Must be set before the dialog builds its view, because `initView` reads it for every field
     * it fills.
     */
    public String packageName;
    /**
     * Assigned in `initView`, so it stays null until the view has been built.
     */
    public LinearLayout llOutPut;

    public AppDetailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_detail_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View root) {
        mDataBinding.llMore.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);
        mDataBinding.llOutPut.setOnClickListener(this);
        mDataBinding.llDelete.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);
        llOutPut = mDataBinding.llOutPut;
        // Every detail shown below is looked up again from the package name through `AppUtils`;
        // the dialog keeps none of it in its own state.
        mDataBinding.ivIcon.setImageDrawable(AppUtils.getAppIcon(packageName));
        mDataBinding.tvFolderName.setText(getContext().getString(R.string.package_text_1) + packageName);
        mDataBinding.tvName.setText(AppUtils.getAppName(packageName) + "(" + AppUtils.getAppVersionName(packageName) + ")");
        mDataBinding.tvLocation.setText(getContext().getString(R.string.file_location_text) + AppUtils.getAppPath(packageName));
        mDataBinding.tvSize.setText(getContext().getString(R.string.size_text) + FileSizeUtil.getDisplayText(AppUtils.getAppPath(packageName)));
        mDataBinding.tvName.setSelected(true);
        File file = FileUtils.getFileByPath(AppUtils.getAppPath(packageName));
        // If no file is found at the app path, -1 is passed as the time in place of a modification
        // time.
        mDataBinding.tvTime.setText(getContext().getString(R.string.time_text) + TimeUtils.millis2String(file == null ? -1L : file.lastModified(), "yyyy-MM-dd HH:mm"));
        mDataBinding.tvLocation.setSelected(true);
        mDataBinding.tvFolderName.setOnClickListener(this);
        mDataBinding.tvLocation.setOnClickListener(this);
        // The star starts as selected when the package is already in the favourites store.
        mDataBinding.ivCollect.setSelected(AeCollectManager.getInstance().isPackageCollected(packageName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCollect) {
            // The stored state decides the toggle, not the star's selected state, so the two
            // cannot drift apart.
            if (AeCollectManager.getInstance().isPackageCollected(packageName)) {
                AeCollectManager.getInstance().delPackageName(packageName);
                mDataBinding.ivCollect.setSelected(false);
                // Removing a favourite closes the dialog and tells the caller only when a listener
                // is set, for example so a favourites list can drop the entry; without a listener
                // the dialog stays open.
                if (listener != null) {
                    dismiss();
                    listener.onCollectRemoved();
                }
            } else {
                // Adding a favourite only updates the store and the star; the dialog stays open
                // and the listener is not told.
                AeCollectManager.getInstance().addPackageName(packageName);
                mDataBinding.ivCollect.setSelected(true);
            }
        } else if (id == R.id.llDelete) {
            // Each action row closes the dialog before calling the listener, so any screen the
            // listener opens is not covered by this sheet.
            dismiss();
            if (listener != null) {
                listener.onDelete();
            }
        } else if (id == R.id.llMore) {
            dismiss();
            if (listener != null) {
                listener.onMore();
            }
        } else if (id == R.id.llOutPut) {
            dismiss();
            if (listener != null) {
                listener.onOutput();
            }
        } else if (id == R.id.llShare) {
            dismiss();
            if (listener != null) {
                listener.onShare();
            }
        } else if (id == R.id.tvLocation) {
            // The copied path is looked up again here rather than read from the text view, whose
            // text also carries the label prefix.
            ClipboardUtils.copyText(AppUtils.getAppPath(packageName));
            ToastUtils.showShort(R.string.copy_success_text);
        } else if (id == R.id.tvFolderName) {
            ClipboardUtils.copyText(packageName);
            ToastUtils.showShort(R.string.copy_success_text);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }


    /**
     * The dialog passes no data to these callbacks, so the implementer must already know which
     * package was shown.
     */
    public interface ActionListener {
        void onCollectRemoved();

        void onDelete();

        void onShare();

        void onMore();

        void onOutput();
    }
}
