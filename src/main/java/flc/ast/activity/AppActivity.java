/*
 * Lists the user's installed apps, lets the user pick some, and hands their APK files to the
 * transfer layer for sending by QR code. Package names are loaded on a background thread into
 * ApkAdapter. Item taps and the select-all row keep mSelApkBeans and mChildBeans in step with each
 * item's selected flag. Tapping send first asks UserSysEventProxy whether the running count in
 * shared preferences plus the current selection fits the free allowance. Once that passes,
 * sendTransfer sizes the files, writes a send record, converts the picks to FileInfo and opens
 * FileSendShowQrActivity with the size and time estimate in its static fields.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pop.lerong.R;
import com.stark.apkextract.lib.model.AeUtil;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAppBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import util.FileSizeUtil;

import v3.SendRecordStore;

import w3.SpHelper;

public class AppActivity extends BaseAc<ActivityAppBinding> {

    private ApkAdapter mApkAdapter;
    /**
     * Inverted toggle: true means the next tap on the select-all row selects every app, false
     * means it clears them; hasSelectAllFile resets it after single-item taps.
     */
    private boolean mSelectAll;
    /**
     * Selected apps in tap order, kept in step with mChildBeans, which holds one ChildBean per
     * selected package name for the send record.
     */
    private List<ApkBean> mSelApkBeans = new ArrayList<>();
    private List<ChildBean> mChildBeans = new ArrayList<>();
    /**
     * Total bytes of the selected APKs and the rough time estimate from getSendFileSize, both
     * handed to FileSendShowQrActivity.
     */
    private long mTotalSize;
    private long mSpendTime;

    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        // Starts true because nothing is selected yet, so the first select-all tap selects
        // everything.
        mSelectAll = true;
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mApkAdapter = new ApkAdapter();
        mDataBinding.rvList.setAdapter(mApkAdapter);
        mApkAdapter.setOnItemClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection only shows a hint; no free-count check or send happens.
                if (!CollectionUtils.isEmpty(mSelApkBeans)) {
                    UserSysEventProxy.getInstance().payEventWithFreeNum(AppActivity.this, "", 3,
                        new IUserSysEvent.IPayEventFreeNumCallback() {
                            @Override
                            public boolean hasRemainFreeNum(int i) {
                                // Free-allowance check: APKs already sent, stored under
                                // key_send_apk_total_num, plus this selection must not exceed the
                                // limit i; e.g. with 2 already sent, selecting 1 passes for i = 3
                                // while selecting 2 does not.
                                int num = SpHelper.sInstance.sp.getInt("key_send_apk_total_num", 0);
                                return mSelApkBeans.size() + num <= i;
                            }

                            @Override
                            public void onPayOk(boolean hadPay) {
                                // Sends before bumping the stored counter, which grows by the
                                // selection size on every call whatever hadPay is.
                                sendTransfer();
                                int num = SpHelper.sInstance.sp.getInt("key_send_apk_total_num", 0);
                                SpHelper.sInstance.sp.edit().putInt("key_send_apk_total_num", mSelApkBeans.size() + num).apply();
                            }
                        });
                } else {
                    ToastUtils.showShort(getString(R.string.please_first_choose_hint));
                }
            }
        });
    }

    @Override
    public void initData() {
        loadApks();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.llSelectAll:
                // With no apps loaded the toggle state is left untouched and only a hint shows.
                if (!CollectionUtils.isEmpty(mApkAdapter.getData())) {
                    if (mSelectAll) {
                        mSelectAll = false;
                        selectAllOrNotApk(true);
                    } else {
                        mSelectAll = true;
                        selectAllOrNotApk(false);
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void loadApks() {
        // The dialog is dismissed in accept, which receives the result of the background lookup.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                // Runs off the main thread and emits the package names of non-system installed
                // apps once.
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            @Override
            public void accept(List<String> apks) {
                dismissDialog();
                if (CollectionUtils.isEmpty(apks)) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    List<ApkBean> list = new ArrayList<>();
                    for (String apk : apks) {
                        ApkBean apkBean = new ApkBean();
                        apkBean.pkgName = apk;
                        list.add(apkBean);
                    }
                    // Sets the adapter's selectedPosition to the last index before the list is
                    // set; with an empty result this branch is skipped.
                    mApkAdapter.selectedPosition = list.size() - 1;
                    mApkAdapter.setList(list);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Flips the tapped item, redraws only that row, then syncs the selection lists and the
        // select-all icon from the new flag.
        ApkBean apkBean = mApkAdapter.getItem(position);
        apkBean.setSelected(!apkBean.isSelected());
        mApkAdapter.notifyItemChanged(position);
        addOrDelApkBean(apkBean);
        hasSelectAllFile();
    }

    private void addOrDelApkBean(ApkBean apkBean) {
        // Adding is guarded by contains so a repeated add cannot duplicate the bean or its
        // ChildBean; removal drops every ChildBean whose path equals the package name.
        if (apkBean.isSelected()) {
            if (!mSelApkBeans.contains(apkBean)) {
                mSelApkBeans.add(apkBean);
                mChildBeans.add(new ChildBean(apkBean.pkgName));
            }
        } else {
            mSelApkBeans.remove(apkBean);
            Iterator<ChildBean> iterator = mChildBeans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getPath().equals(apkBean.pkgName)) {
                    iterator.remove();
                }
            }
        }
        // The send label shows the current selection count followed by a closing parenthesis.
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelApkBeans.size() + ")");
    }

    private void hasSelectAllFile() {
        List<ApkBean> beans = mApkAdapter.getData();
        // An empty adapter leaves selectAll true, so the icon shows selected and the next
        // select-all tap would clear.
        boolean selectAll = true;
        for (ApkBean e : beans) {
            if (!e.isSelected()) {
                selectAll = false;
            }
        }
        if (selectAll) {
            mSelectAll = false;
            mDataBinding.ivSelectAll.setSelected(true);
        } else {
            mSelectAll = true;
            mDataBinding.ivSelectAll.setSelected(false);
        }
    }

    private void selectAllOrNotApk(boolean b) {
        // Both selection lists are rebuilt from scratch so they match the adapter exactly,
        // whichever way the toggle goes.
        mSelApkBeans.clear();
        mChildBeans.clear();
        if (b) {
            for (ApkBean e : mApkAdapter.getData()) {
                if (!e.isSelected()) {
                    e.setSelected(true);
                }
                mSelApkBeans.add(e);
                mChildBeans.add(new ChildBean(e.pkgName));
            }
            mDataBinding.ivSelectAll.setSelected(true);
        } else {
            for (ApkBean e : mApkAdapter.getData()) {
                if (e.isSelected()) {
                    e.setSelected(false);
                }
            }
            mDataBinding.ivSelectAll.setSelected(false);
        }
        // Full refresh because every row's flag may have changed.
        mApkAdapter.notifyDataSetChanged();
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelApkBeans.size() + ")");
    }

    private void addSendRecordData() {
        // Nothing is recorded when there is no ChildBean.
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            SendBean sendBean = new SendBean();
            sendBean.setType(4);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            long size = 0L;
            for (ChildBean e : mChildBeans) {
                // ChildBean paths hold package names here, so each is resolved to its installed
                // APK path before measuring.
                size += FileSizeUtil.getFileSize(AppUtils.getAppPath(e.getPath()));
            }
            // The description is the file count, a label string, and the summed size formatted by
            // byte2FitMemorySize with 0 decimal places.
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(size, 0));
            sendBean.setBeans(mChildBeans);
            new SendRecordStore().add(sendBean);
        }
    }

    private void getSendFileSize() {
        mTotalSize = 0L;
        int count = mSelApkBeans.size();
        for (int i = 0; i < count; i++) {
            mTotalSize = mTotalSize + FileSizeUtil.getFileSize(AppUtils.getAppPath(mSelApkBeans.get(i).pkgName));
        }
        // Rough transfer time estimate, at least 1 when there is anything to send
        mSpendTime = (long) (mTotalSize / (10 * 1024 * 1024 * 2.25));
        // The divisor is 10 * 1024 * 1024 * 2.25 = 23,592,960 bytes and the cast truncates:
        // 52,428,800 bytes gives 2, 1,024 bytes gives 0 and is raised to 1, and zero bytes stays
        // 0.
        if (mSpendTime == 0 && mTotalSize != 0) mSpendTime = 1;
    }

    /**
     * Builds one FileInfo per selected app: the app name plus .apk as file name, APK type, a URI
     * from AeUtil.file2Uri for the package path, and the file's length as size.
     */
    private static List<Transferable> convert(List<ApkBean> list) {
        List<Transferable> transferables = new ArrayList<>();
        for (ApkBean e : list) {
            AppUtils.AppInfo appInfo = AppUtils.getAppInfo(e.pkgName);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileName(appInfo.getName() + ".apk");
            fileInfo.setFileType(FileType.APK);
            File file = new File(appInfo.getPackagePath());
            fileInfo.setUriStr(AeUtil.file2Uri(file).toString());
            fileInfo.setSize(file.length());
            transferables.add(fileInfo);
        }
        return transferables;
    }

    private void sendTransfer() {
        // Order matters: sizes are computed before the static fields are written, the record is
        // stored, and the transferables are set on the shared send manager before
        // FileSendShowQrActivity is started.
        getSendFileSize();
        addSendRecordData();
        List<Transferable> transferables = convert(mSelApkBeans);
        TransferableSendManager.getInstance().setTransferables(transferables);
        FileSendShowQrActivity.sTotalSize = mTotalSize;
        FileSendShowQrActivity.sSpendTime = mSpendTime;
        startActivity(FileSendShowQrActivity.class);
    }
}
