/*
 * Shows the packages held by AeCollectManager in a two-column grid and lets the user open a
 * per-app detail dialog to export the APK, share it, open system settings or uninstall it, or
 * enter an edit mode to remove several packages from the collection at once. Package names become
 * ApkBean rows in CollectAdapter. In edit mode, row selection is mirrored in mSelCollectApkList,
 * and the select-all state is tracked by mClickAll. Export passes a storage-access check, then an
 * overwrite prompt, then a background export. Uninstall passes through PermissionCallback and
 * DeleteConfirmListener before uninstallApp runs.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pop.lerong.R;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityCollectApkFileBinding;
import flc.ast.dialog.AppDetailDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class CollectApkFileActivity extends BaseAc<ActivityCollectApkFileBinding> {

    private CollectAdapter mApkAdapter;
    /**
     * True means the next tap on the select-all control selects every row, and false means it
     * clears them. It is reset to true when edit mode ends or when any row is left unselected.
     */
    private boolean mClickAll;
    /**
     * Package names of the rows selected in edit mode. Its size is the count shown on the
     * cancel-collect button, and its entries are the packages removed from the collection.
     */
    private List<String> mSelCollectApkList;

    /**
     * Leaves edit mode: clears the selection and its counter, resets select-all, brings back the
     * edit icon, hides the cancel text and bottom bar, and rebuilds the rows from the collection.
     */
    private void clickCancelEdit() {
        mSelCollectApkList.clear();
        mDataBinding.tvCancelCollect.setText(getString(R.string.cancel_collect_zero));
        mClickAll = true;
        mDataBinding.ivSelectAll.setSelected(false);
        mApkAdapter.editMode = false;
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mDataBinding.rlBottom.setVisibility(View.GONE);
        getCollectData();
    }

    private void clickEdit() {
        mApkAdapter.editMode = true;
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.ivEdit.setVisibility(View.GONE);
        mDataBinding.tvCancel.setVisibility(View.VISIBLE);
        mDataBinding.rlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only once storage access is available. If an export for this package already exists,
     * the left cover button re-exports and the right no-cover button has no listener here.
     * Otherwise the right button starts the export.
     */
    private void exportAfterGetPermission(String packageName) {
        GeneralEvtDialog.Builder builder;
        if (AeExporter.getInstance().isExportExist(packageName)) {
            String tip = getString(
                R.string.ae_apk_exist_tip_fmt, AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir()
            );
            builder = new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(tip)
                .leftBtnText(getString(R.string.cover))
                .leftBtnListener(view -> startExport(packageName))
                .rightBtnText(getString(R.string.no_cover));
        } else {
            String tip = getString(R.string.ae_apk_not_exist_tip_fmt, AppUtils.getAppName(packageName), AeExporter.getExportRootDir());
            builder = new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.prompt))
                .content(tip)
                .rightBtnListener(view -> startExport(packageName));
        }
        builder.rightBtnTextColor(Color.parseColor("#0000FF")).build().show();
    }

    /**
     * Builds one ApkBean per collected package name, holding only the package name. On an empty or
     * null collection the grid is hidden, the empty-state image is shown and the adapter is
     * emptied.
     */
    private void getCollectData() {
        List<String> collectList = AeCollectManager.getInstance().getCollectPackageNames();
        if (!CollectionUtils.isEmpty(collectList)) {
            ArrayList<ApkBean> appBeans = new ArrayList<>();
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.ivNotData.setVisibility(View.GONE);
            for (String s : collectList) {
                ApkBean alreadyInstalledApkBean = new ApkBean();
                alreadyInstalledApkBean.pkgName = s;
                appBeans.add(alreadyInstalledApkBean);
                mApkAdapter.setList(appBeans);
            }
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.ivNotData.setVisibility(View.VISIBLE);
            mApkAdapter.setList(null);
        }
    }

    /**
     * Syncs the select-all control with the rows. If any row is unselected, the icon is cleared
     * and mClickAll is set so the next tap selects all. Otherwise the icon shows selected and the
     * next tap clears.
     */
    private void hasSelectAllFile() {
        boolean isNotSelectAll = false;
        for (ApkBean appBean : mApkAdapter.getData()) {
            if (!appBean.isSelected()) {
                isNotSelectAll = true;
            }
        }
        if (isNotSelectAll) {
            mClickAll = true;
            mDataBinding.ivSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.ivSelectAll.setSelected(true);
        }
    }

    /**
     * Opens the system settings page for the package; any exception from startActivity is printed
     * and otherwise ignored.
     */
    private void lookAppDetail(String pkgName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(pkgName);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds mSelCollectApkList from scratch: selecting all adds every row's package name, and
     * clearing leaves it empty. For example, with 4 rows select-all sets the label to
     * cancel_collect_left followed by 4).
     */
    private void selectAllOrNotApk(boolean isSelAll) {
        mSelCollectApkList.clear();
        if (isSelAll) {
            for (ApkBean appBean : mApkAdapter.getData()) {
                if (!appBean.isSelected()) {
                    appBean.setSelected(true);
                }
                mSelCollectApkList.add(appBean.pkgName);
            }
            mDataBinding.ivSelectAll.setSelected(true);
        } else {
            for (ApkBean appBean : mApkAdapter.getData()) {
                if (appBean.isSelected()) {
                    appBean.setSelected(false);
                }
            }
            mDataBinding.ivSelectAll.setSelected(false);
        }
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.tvCancelCollect.setText(getString(R.string.cancel_collect_left) + mSelCollectApkList.size() + ")");
    }

    /**
     * Each callback reads the row at the position captured when the dialog was opened.
     */
    private void showAppDetailDialog(int position) {
        AppDetailDialog appDetailDialog = new AppDetailDialog(mContext);
        appDetailDialog.packageName = mApkAdapter.getItem(position).pkgName;
        appDetailDialog.setListener(new AppDetailDialog.ActionListener() {
            @Override
            public void onCollectRemoved() {
                // The dialog removed this package from the collection, so the grid is rebuilt.
                getCollectData();
            }

            @Override
            public void onMore() {
                lookAppDetail(mApkAdapter.getItem(position).pkgName);
            }

            @Override
            public void onShare() {
                AeUtil.shareInstalledApk(mApkAdapter.getItem(position).pkgName);
            }

            @Override
            public void onDelete() {
                showDeleteDialog(position);
            }

            @Override
            public void onOutput() {
                handleExport(mApkAdapter.getItem(position).pkgName);
            }
        });
        appDetailDialog.show();
    }

    /**
     * Delete flow: request REQUEST_DELETE_PACKAGES, then PermissionCallback.onGranted shows
     * DeleteDialog, and its confirm calls uninstallApp with this position.
     */
    private void showDeleteDialog(int position) {
        StkPermissionHelper
            .permission(Manifest.permission.REQUEST_DELETE_PACKAGES)
            .reqPermissionDesc(getString(R.string.delete_req_hint))
            .callback(new PermissionCallback(this, position))
            .request();
    }

    /**
     * Shows a progress dialog, exports in the background, then toasts success or failure on the
     * result callback, treating a null result as failure, and dismisses the progress dialog.
     */
    private void startExport(String packageName) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                boolean result = AeExporter.getInstance().export(packageName);
                e.onNext(result);
            }

            @Override
            public void accept(@Nullable Boolean result) {
                ToastUtils.showShort(getString(result != null && result ? R.string.export_success : R.string.export_failure));
                dismissDialog();
            }
        });
    }

    /**
     * Runs the background call, then removes the row only when AppUtils.getAppPath is empty for the
     * package.
     */
    final void uninstallApp(int position) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                // Emitting true only signals that the uninstall request was made, so the result
                // callback checks the install path itself.
                AppUtils.uninstallApp(mApkAdapter.getItem(position).pkgName);
                e.onNext(true);
            }

            @Override
            public void accept(@Nullable Boolean result) {
                String pkgName = mApkAdapter.getItem(position).pkgName;
                String name = AppUtils.getAppPath(pkgName);
                if (TextUtils.isEmpty(name)) {
                    mApkAdapter.remove(mApkAdapter.getItem(position));
                    mApkAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        getCollectData();
    }

    @Override
    public void initView() {
        // Starts in the non-edit state: the next select-all tap selects everything, and the
        // selection list is empty.
        mClickAll = true;
        mSelCollectApkList = new ArrayList<>();
        mDataBinding.tvBack.setOnClickListener(this);
        // The activity receives row clicks and, through addChildClickViewIds, clicks on each row's
        // ivEdit view.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mApkAdapter = new CollectAdapter();
        mDataBinding.rvList.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mApkAdapter.addChildClickViewIds(R.id.ivEdit);
        mApkAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvCancelCollect.setOnClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_collect_apk_file;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int clickId = view.getId();
        if (clickId == R.id.ivEdit) {
            showAppDetailDialog(position);
        } else if (mApkAdapter.editMode) {
            mApkAdapter.getItem(position).setSelected(!mApkAdapter.getItem(position).isSelected());
            mApkAdapter.notifyDataSetChanged();
            // Keeps mSelCollectApkList in step with the toggle: a name already in the list is
            // removed, otherwise it is added. For example, starting from [a], tapping a gives [],
            // and then tapping b gives [b].
            if (!CollectionUtils.isEmpty(mSelCollectApkList)) {
                boolean hasAdd = false;
                for (String s : mSelCollectApkList) {
                    if (mApkAdapter.getItem(position).pkgName.equals(s)) {
                        hasAdd = true;
                    }
                }
                if (hasAdd) {
                    mSelCollectApkList.remove(mApkAdapter.getItem(position).pkgName);
                } else {
                    mSelCollectApkList.add(mApkAdapter.getItem(position).pkgName);
                }
            } else {
                mSelCollectApkList.add(mApkAdapter.getItem(position).pkgName);
            }
            // Recomputes the select-all state after each toggle, then refreshes the counter label.
            hasSelectAllFile();
            mDataBinding.tvCancelCollect.setText(getString(R.string.cancel_collect_left) + mSelCollectApkList.size() + ")");
            mApkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Drops repeated taps that arrive too quickly.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Toolbar edit button; edit mode is refused when the grid has no rows.
        if (id == R.id.ivEdit) {
            if (CollectionUtils.isEmpty(mApkAdapter.getData())) {
                ToastUtils.showShort(R.string.no_data_modify_hint);
            } else {
                clickEdit();
            }
        } else if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.tvCancelCollect) {
            if (CollectionUtils.isEmpty(mSelCollectApkList)) {
                ToastUtils.showShort(getString(R.string.please_first_choose_cancel_app_text));
            } else {
                // Removes each selected package that is still collected, then rebuilds the grid
                // and leaves edit mode.
                for (String s : mSelCollectApkList) {
                    if (AeCollectManager.getInstance().isPackageCollected(s)) {
                        AeCollectManager.getInstance().delPackageName(s);
                    }
                }
                getCollectData();
                clickCancelEdit();
            }
        } else if (id == R.id.tvCancel) {
            clickCancelEdit();
        } else if (id == R.id.llSelectAll) {
            // Flips mClickAll and updates the icon before selectAllOrNotApk rebuilds the
            // selection.
            if (mClickAll) {
                mClickAll = false;
                mDataBinding.ivSelectAll.setSelected(true);
                selectAllOrNotApk(true);
            } else {
                mClickAll = true;
                mDataBinding.ivSelectAll.setSelected(false);
                selectAllOrNotApk(false);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * On API level 30 (R) and above without all-files access, this app's settings page is opened
     * and the export does not proceed, so the user must trigger it again after granting. Lower
     * levels request WRITE_EXTERNAL_STORAGE and export on grant; a denial does nothing.
     */
    private void handleExport(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // 如果 SDK 版本大于等于 30，跳转到系统设置页面，让用户手动授予 MANAGE_EXTERNAL_STORAGE 权限
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            PermissionUtils permissionUtils = PermissionUtils.permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    exportAfterGetPermission(packageName);
                }

                @Override
                public void onDenied() {
                }
            });
            permissionUtils.request();
        }
    }
}
