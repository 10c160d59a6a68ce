/*
 * Lists the device's contacts for picking and queues the picked ones for sending. initData loads
 * contacts off the main thread and drops any without a name or phone. Taps on rows and on the
 * select-all control keep each item's selected flag and the mSelectName list of names in step, and
 * the adapter reads that same list. On send, the selected names are matched back to adapter items
 * and wrapped in one TfContactInfo handed to TransferableSendManager. The picks are saved as a
 * send record, and the size and time figures go into FileSendShowQrActivity's static fields before
 * that screen starts.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pop.lerong.R;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityContactBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import util.FileSizeUtil;

import v3.SendRecordStore;

public class ContactActivity extends BaseAc<ActivityContactBinding> {
    /**
     * Name/phone pairs of the last send, filled in onClickCallback right before addSendRecordData
     * reads them.
     */
    private List<ChildBean> mChildBeans = new ArrayList<>();
    private ContactsAdapter mContactsAdapter;
    /**
     * Whole-number time estimate from getSendFileSize, passed on as
     * FileSendShowQrActivity.sSpendTime.
     */
    private long mSpendTime;
    private long totalSize;
    /**
     * True when the next tap on the select-all control should select everything, false when it
     * should clear; hasSelectAll recomputes it after each row tap.
     */
    private boolean mClickSelectAll;
    /**
     * Names of selected contacts, shared by reference with the adapter as its selectedContacts, so
     * it is changed in place rather than replaced after initView.
     */
    private List<String> mSelectName;

    /**
     * Stores one send record for the current mChildBeans and does nothing when the list is empty;
     * the description joins the item count, a string resource and the summed size rounded to no
     * decimals.
     */
    private void addSendRecordData() {
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long fileSize = 0L;
            for (ChildBean bean : mChildBeans) {
                fileSize += FileSizeUtil.getFileSize(bean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(5);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(fileSize, 0));
            sendBean.setBeans(mChildBeans);
            new SendRecordStore().add(sendBean);
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        mClickSelectAll = true;
        mSelectName = new ArrayList<>();

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactsAdapter();
        mDataBinding.rvList.setAdapter(mContactsAdapter);

        mDataBinding.tvBack.setOnClickListener(this);
        // The adapter gets this same list object, so later adds and removes here are seen by it.
        mContactsAdapter.selectedContacts = mSelectName;
        mContactsAdapter.setOnItemClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
    }

    private void getSendFileSize() {
        // Reset first, since each send recomputes the total from scratch.
        totalSize = 0L;
        String paths;
        int pathsSize = mSelectName.size();
        for (int i = 0; i < pathsSize; i++) {
            paths = mSelectName.get(i);
            totalSize += FileSizeUtil.getFileSize(paths);
        }
        // Division by 22.5 MiB truncates: 50,000,000 bytes / 23,592,960 ≈ 2.12 gives 2, while
        // 10,000,000 bytes gives 0 and is raised to 1 below, so any non-zero size shows at least
        // 1.
        mSpendTime = (long) (totalSize / (22.5 * 1024 * 1024));
        if (mSpendTime == 0 && totalSize != 0) {
            mSpendTime = 1;
        }
    }

    /**
     * Syncs the select-all icon with the rows: one unselected row makes the icon unselected and
     * makes the next select-all tap select everything. With no rows nothing is unselected, so the
     * icon shows selected.
     */
    private void hasSelectAll() {
        boolean hasUnselected = false;
        for (ContactInfo bean : mContactsAdapter.getData()) {
            if (!bean.isSelected()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            mClickSelectAll = true;
            mDataBinding.ivSelectAll.setSelected(false);
        } else {
            mClickSelectAll = false;
            mDataBinding.ivSelectAll.setSelected(true);
        }
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed at the end of accept on every path.
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {
            @Override
            @SuppressLint("MissingPermission")
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                // Reads all contacts on a background thread; the MissingPermission lint is
                // suppressed here, and the read needs the contacts permission.
                emitter.onNext(ContactUtil.getAllContact());
            }

            @Override
            public void accept(List<ContactInfo> contactInfos) {
                if (contactInfos == null || contactInfos.size() == 0) {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                } else {
                    // Removes in place any contact with an empty name or phone, so the adapter
                    // only holds entries that can be matched by name and sent.
                    for (int i = 0; i < contactInfos.size(); i++) {
                        if (TextUtils.isEmpty(contactInfos.get(i).getName()) || TextUtils.isEmpty(contactInfos.get(i).getPhone())) {
                            contactInfos.remove(i);
                            // the next entry has moved to index i
                            i--;
                        }
                    }
                    // The list can become empty after filtering, which shows the empty view just
                    // as a null or empty result does.
                    if (!CollectionUtils.isEmpty(contactInfos)) {
                        mDataBinding.tvNotData.setVisibility(View.GONE);
                        mDataBinding.rvList.setVisibility(View.VISIBLE);
                        mContactsAdapter.setNewInstance(contactInfos);
                        // Points the adapter's selectedPosition at the last item, e.g. 4 for five
                        // contacts.
                        mContactsAdapter.selectedPosition = contactInfos.size() - 1;
                        mContactsAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                        mDataBinding.rvList.setVisibility(View.GONE);
                    }
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.llSelectAll:
                if (!CollectionUtils.isEmpty(mContactsAdapter.getData())) {
                    // The name list is rebuilt on each toggle; in the clearing branch it is left
                    // empty.
                    mSelectName.clear();
                    if (mClickSelectAll) {
                        mClickSelectAll = false;
                        // Selecting all adds every row's name, so a shared name appears once per
                        // row here, unlike row taps, which keep one entry per name.
                        for (ContactInfo bean : mContactsAdapter.getData()) {
                            if (!bean.isSelected()) {
                                bean.setSelected(true);
                            }
                            mSelectName.add(bean.getName());
                        }
                        mDataBinding.ivSelectAll.setSelected(true);
                    } else {
                        mClickSelectAll = true;
                        for (ContactInfo bean : mContactsAdapter.getData()) {
                            if (bean.isSelected()) {
                                bean.setSelected(false);
                            }
                            mDataBinding.ivSelectAll.setSelected(false);
                        }
                    }
                    // The send button shows the resource text, then the selection count and a
                    // closing parenthesis, e.g. "3)" for three picks.
                    mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelectName.size() + ")");
                    mContactsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(R.string.no_data_modify_hint);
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

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // isAdd stays true unless the tapped row's name is already in mSelectName.
        boolean isAdd = true;
        int index = -1;
        // index ends at the matching name, which is then removed by its position. Two
        // contacts with the same name share one entry.
        for (String s : mSelectName) {
            index++;
            if (mContactsAdapter.getItem(position).getName().equals(s)) {
                isAdd = false;
                break;
            }
        }
        // A found name means the row was selected, so this tap deselects it; otherwise the tap
        // selects it and records the name.
        if (!isAdd) {
            mContactsAdapter.getItem(position).setSelected(false);
            mSelectName.remove(index);
        } else {
            mContactsAdapter.getItem(position).setSelected(true);
            mSelectName.add(mContactsAdapter.getItem(position).getName());
        }
        // Runs after the flag change, so the select-all icon reflects this tap.
        hasSelectAll();
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelectName.size() + ")");
        mContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSend:
                // With nothing selected, only a toast is shown and no screen opens.
                if (!CollectionUtils.isEmpty(mSelectName)) {
                    mChildBeans.clear();
                    // Clears mChildBeans first so the record holds only this send, then computes
                    // totalSize and mSpendTime from mSelectName.
                    getSendFileSize();
                    ArrayList<Transferable> files = new ArrayList<>();
                    ArrayList<ContactInfo> contactInfos = new ArrayList<>();
                    // Matching is by name only: each selected name copies every valid item with
                    // that name, so a name listed twice in mSelectName copies its items twice.
                    for (String name : mSelectName) {
                        for (ContactInfo info : mContactsAdapter.getValidData()) {
                            if (name.equals(info.getName())) {
                                // Copies only name and phone into fresh ContactInfo objects for
                                // the transfer payload.
                                ContactInfo contactInfo = new ContactInfo();
                                contactInfo.setName(info.getName());
                                contactInfo.setPhone(info.getPhone());
                                contactInfos.add(contactInfo);
                                mChildBeans.add(new ChildBean(info.getName(), info.getPhone()));
                            }
                        }
                    }
                    // All picked contacts travel as a single Transferable.
                    TfContactInfo tfContactInfo = new TfContactInfo(contactInfos);
                    files.add(tfContactInfo);
                    for (ContactInfo contactInfo: contactInfos) {
                        int nameLen = contactInfo.getName().length();
                        int phoneLen = contactInfo.getPhone().length();
                    }
                    addSendRecordData();
                    TransferableSendManager.getInstance().setTransferables(files);
                    // The static fields are set before startActivity because the next screen reads
                    // them in its initView.
                    FileSendShowQrActivity.sSpendTime = mSpendTime;
                    FileSendShowQrActivity.sTotalSize = totalSize;
                    startActivity(FileSendShowQrActivity.class);
                } else {
                    ToastUtils.showShort(getString(R.string.please_first_choose_hint));
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_contact;
    }
}
