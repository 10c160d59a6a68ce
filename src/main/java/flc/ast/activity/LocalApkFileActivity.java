/*
 * Lists the installed non-system packages in a two-column grid and lets the user share, export,
 * uninstall or open system settings for one of them through a detail dialog. initData fetches the
 * package names on a background task through RxUtil and hands them to setPackageNames, which fills
 * the adapter built in initView and toggles the empty-state text. Tapping a row's ivEdit view
 * opens the dialog. Share and export run only inside the payEventWithFreeNumOfTimes callback, and
 * export also passes a storage-permission check and an overwrite prompt before the background
 * export. After uninstall, the row is removed only if AppUtils.getAppPath then reports an empty
 * path for that package.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pop.lerong.R;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AppAdapter;
import flc.ast.databinding.ActivityLocalApkFileBinding;
import flc.ast.dialog.AppDetailDialog;
import flc.ast.dialog.DeleteDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class LocalApkFileActivity extends BaseAc<ActivityLocalApkFileBinding> {

    public AppAdapter mApkAdapter;
    private List<String> mPackageNames;

    /**
     * On Android R and above, export needs all-files access. Without it the user is only sent to
     * this app's access settings page, and exportAfterGetPermission runs only when access is
     * already held at the time of the call.
     */
    public final void handleExport(String packagePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
            } else {
                exportAfterGetPermission(packagePath);
            }
        } else {
            // Below Android R, WRITE_EXTERNAL_STORAGE is requested at runtime. The export proceeds
            // only on grant; denial does nothing.
            String[] arr = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

            PermissionUtils permissionHelper = PermissionUtils.permission(arr);
            permissionHelper.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    exportAfterGetPermission(packagePath);
                }

                @Override
                public void onDenied() {

                }
            });
            permissionHelper.request();
        }
    }

    /**
     * tvNotData is visible only when the adapter holds zero items. Returning early keeps this safe
     * if it is called before initView creates the adapter.
     */
    private void checkToShowNoData() {
        if (mApkAdapter == null) return;
        mDataBinding.tvNotData.setVisibility(mApkAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The prompt depends on whether an exported file for this path already exists. If it exists,
     * the left "cover" button starts the export (overwriting) and the right "no cover" button gets
     * no listener here. If it doesn't exist, only the right button starts the export. Both
     * variants colour the right button blue.
     */
    private void exportAfterGetPermission(String outPath) {
        GeneralEvtDialog.Builder builder;
        if (AeExporter.getInstance().isExportExist(outPath)) {
            //文件已经存在的提示
            String content = getString(R.string.ae_apk_exist_tip_fmt, AeExporter.getExportFileName(outPath), AeExporter.getExportRootDir());
            builder = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(content)
                    .leftBtnText(getString(R.string.cover))
                    .leftBtnListener(v -> startExport(outPath))
                    .rightBtnText(getString(R.string.no_cover));
        } else {
            //文件不存在的提示
            String content = getString(R.string.ae_apk_not_exist_tip_fmt, AppUtils.getAppName(outPath), AeExporter.getExportRootDir());
            builder = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(content)
                    .rightBtnListener(v -> startExport(outPath));
        }
        builder.rightBtnTextColor(Color.parseColor("#0000FF")).build().show();
    }

    /**
     * Opens the system app-details settings screen for the package. Any exception from
     * startActivity is printed and swallowed, so a missing settings screen leaves the user where
     * they are.
     */
    private void lookAppDetail(String mPackageName) {
        Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(mPackageName);
        try {
            startActivity(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The position is captured once, but each action reads mApkAdapter.getItem(position) again
     * when it fires. If the list has changed in between, the action applies to whatever item now
     * sits at that index.
     */
    private void showAppDetailDialog(final int position) {
        AppDetailDialog mAppDetailDialog = new AppDetailDialog(mContext);
        String packageName = mApkAdapter.getItem(position);
        mAppDetailDialog.packageName = packageName;
        mAppDetailDialog.setListener(new AppDetailDialog.ActionListener() {
            @Override
            public void onShare() {
                // Share and export are gated by the user-system event proxy under the keys "share"
                // and "output" with a count of 1. The share or export itself runs only inside its
                // result callback.
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(LocalApkFileActivity.this, "share", 1, result -> {
                    String packagePath = mApkAdapter.getItem(position);
                    AeUtil.shareInstalledApk(packagePath);
                });
            }

            @Override
            public void onOutput() {
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(LocalApkFileActivity.this, "output", 1, result -> {
                    String packagePath = mApkAdapter.getItem(position);
                    handleExport(packagePath);
                });
            }

            @Override
            public void onCollectRemoved() {

            }

            @Override
            public void onDelete() {
                showDeleteDialog(position);
            }

            @Override
            public void onMore() {
                lookAppDetail(mApkAdapter.getItem(position));
            }
        });
        mAppDetailDialog.show();
    }

    /**
     * The confirm dialog appears only after REQUEST_DELETE_PACKAGES is granted. Confirming starts
     * the uninstall of the item at the captured position.
     */
    private void showDeleteDialog(int position) {
        StkPermissionHelper.permission(Manifest.permission.REQUEST_DELETE_PACKAGES).reqPermissionDesc(getString(R.string.delete_req_hint)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                DeleteDialog deleteDialog = new DeleteDialog(mContext);
                deleteDialog.setListener(new DeleteDialog.DeleteDialogListener() {
                    @Override
                    public void onConfirm() {
                        uninstallApp(mApkAdapter.getItem(position));
                    }
                });
                deleteDialog.show();
            }
        }).request();
    }

    /**
     * A blocking "exporting" dialog covers the background export. The toast reports success only
     * for a non-null true result, and the dialog is dismissed either way.
     */
    private void startExport(String outPathStr) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean b) {
                ToastUtils.showShort(b != null && b ? getString(R.string.export_success) : getString(R.string.export_failure));
                dismissDialog();
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(AeExporter.getInstance().export(outPathStr));
            }
        });
    }

    /**
     * The emitted true carries no outcome of the uninstall. accept instead checks
     * AppUtils.getAppPath: an empty path means the package is gone, so its name is removed from
     * the adapter by value and the grid is refreshed. Otherwise the list stays as it was.
     */
    private void uninstallApp(String packageName) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                AppUtils.uninstallApp(packageName);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean result) {
                String checkPackageName = AppUtils.getAppPath(packageName);
                if (TextUtils.isEmpty(checkPackageName)) {
                    mApkAdapter.remove(packageName);
                    mApkAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The loading dialog is dismissed before the list is applied, and the list holds only
     * non-system packages from AeUtil.
     */
    @Override
    public void initData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> packageNames = AeUtil.getNoSystemInstalledPackageNames();
                emitter.onNext(packageNames);
            }

            @Override
            public void accept(List<String> packageNames) {
                dismissDialog();
                setPackageNames(packageNames);
            }
        });
    }

    /**
     * Both item clicks and child clicks on ivEdit are routed to this activity.
     */
    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mApkAdapter = new AppAdapter();
        mDataBinding.rvList.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mApkAdapter.addChildClickViewIds(R.id.ivEdit);
        mApkAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any id check.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_local_apk_file;
    }

    /**
     * Only ivEdit taps open the detail dialog; a plain row click matches no branch and is ignored.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivEdit) {
            showAppDetailDialog(position);
        }
    }

    /**
     * The list is always stored. It reaches the adapter, along with the empty-state check, only
     * once initView has created the adapter.
     */
    public void setPackageNames(List<String> packageNames) {
        this.mPackageNames = packageNames;
        if (mApkAdapter != null) {
            mApkAdapter.setList(packageNames);
            checkToShowNoData();
        }
    }
}
