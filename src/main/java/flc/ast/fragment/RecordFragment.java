/*
 * Shows transfer history in two tabs, sent and received, each read from its own record store into
 * a RecordAdapter in descending key order. hasOnePage tracks which tab is active and chooses both
 * the store to read and the store to rewrite. The edit icon starts edit mode and cancel ends it,
 * each time telling the host HomeActivity through clickModify. While edit mode is on, a tap on a
 * child item toggles its selection instead of previewing, installing or copying it. The public
 * methods deleteRecord, hasSelectAll and getReceiverPager let the caller delete selected items,
 * select or clear all, and switch to the received tab.
 */
package flc.ast.fragment;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pop.lerong.R;

import flc.ast.HomeActivity;
import flc.ast.adapter.ApkChildAdapter;
import flc.ast.adapter.AudioChildAdapter;
import flc.ast.adapter.ContactsChildAdapter;
import flc.ast.adapter.ImageAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.adapter.TabAdapter;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.FragmentRecordBinding;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import preview.MediaPreviewer;

import sort.RecordSortKeys;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;

import v3.ReceiveRecordStore;
import v3.SendRecordStore;

import util.ApkIntents;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {
    private TabAdapter mTabAdapter;
    /**
     * True while the sent tab is shown and false for received. Resume, visibility changes and
     * deleteRecord all read it to choose between SendRecordStore and ReceiveRecordStore.
     */
    private boolean hasOnePage;
    private RecordAdapter mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Starts on the sent tab, with the adapter's isSend flag set to match.
        hasOnePage = true;
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabAdapter();
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(this);
        // Tab labels come from the record_classify array. Position 0 is treated as sent and any
        // other position as received.
        List<String> tabList = Arrays.asList(getResources().getStringArray(R.array.record_classify));
        mTabAdapter.setList(tabList);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new RecordAdapter();
        mRecordAdapter.isSend = true;
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivEdit:
                // Edit mode starts only when the current tab has records; an empty list shows a
                // toast instead.
                if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                    clickModifyRecord();
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;

            case R.id.tvCancel:
                cancelModifyRecord();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap on a tab moves the highlight and leaves edit mode with select-all cleared. It then
        // loads the store for the chosen tab.
        if (adapter instanceof TabAdapter) {
            mTabAdapter.selectPosition = position;
            mTabAdapter.notifyDataSetChanged();
            if (mRecordAdapter != null && mRecordAdapter.isEdit) {
                mRecordAdapter.isEdit = false;
                mRecordAdapter.isSelectAll = false;
                mRecordAdapter.notifyDataSetChanged();
                cancelModifyRecord();
            }
            if (position == 0) {
                hasOnePage = true;
                mRecordAdapter.isSend = true;
                mRecordAdapter.notifyDataSetChanged();
                getSendRecordData();
            } else {
                hasOnePage = false;
                mRecordAdapter.isSend = false;
                mRecordAdapter.notifyDataSetChanged();
                getReceiverRecordData();
            }
        } else {
            // The other adapters are matched by type. Outside edit mode each one performs its
            // item's action and returns before notifyItemChanged is reached.
            if (adapter instanceof ImageAdapter) {
                ImageAdapter imageAdapter = (ImageAdapter) adapter;
                if (!imageAdapter.isEdit) {
                    MediaPreviewer.getInstance().show(mContext, FileUtils.getFileByPath(imageAdapter.getItem(position).getPath()));
                    return;
                }
                // In edit mode the tap flips the item's selected flag, and the shared
                // notifyItemChanged below redraws that row.
                if (imageAdapter.getItem(position).isSelected()) {
                    imageAdapter.getItem(position).setSelected(false);
                } else {
                    imageAdapter.getItem(position).setSelected(true);
                }
            } else if (adapter instanceof VideoAdapter) {
                VideoAdapter videoAdapter = (VideoAdapter) adapter;
                if (!videoAdapter.isEdit) {
                    MediaPreviewer.getInstance().show(mContext, FileUtils.getFileByPath(videoAdapter.getItem(position).getPath()));
                    return;
                }
                if (videoAdapter.getItem(position).isSelected()) {
                    videoAdapter.getItem(position).setSelected(false);
                } else {
                    videoAdapter.getItem(position).setSelected(true);
                }
            } else if (adapter instanceof AudioChildAdapter) {
                AudioChildAdapter audioChildAdapter = (AudioChildAdapter) adapter;
                if (!audioChildAdapter.editMode) {
                    MediaPreviewer.getInstance().show(mContext, FileUtils.getFileByPath(audioChildAdapter.getItem(position).getPath()));
                    return;
                }
                if (audioChildAdapter.getItem(position).isSelected()) {
                    audioChildAdapter.getItem(position).setSelected(false);
                } else {
                    audioChildAdapter.getItem(position).setSelected(true);
                }
            } else if (adapter instanceof ApkChildAdapter) {
                ApkChildAdapter apkChildAdapter = (ApkChildAdapter) adapter;
                if (!apkChildAdapter.editMode) {
                    // An APK is installed from its path only when showInstalledInfo is false;
                    // otherwise a hint toast is shown.
                    if (!apkChildAdapter.showInstalledInfo) {
                        startActivity(ApkIntents.getInstallIntent(apkChildAdapter.getItem(position).getPath()));
                    } else {
                        ToastUtils.showShort(R.string.install_hint);
                    }
                    return;
                }
                if (apkChildAdapter.getItem(position).isSelected()) {
                    apkChildAdapter.getItem(position).setSelected(false);
                } else {
                    apkChildAdapter.getItem(position).setSelected(true);
                }
            } else if (adapter instanceof ContactsChildAdapter) {
                ContactsChildAdapter contactsChildAdapter = (ContactsChildAdapter) adapter;
                if (!contactsChildAdapter.editMode) {
                    // Copies a text built as name_text + name + tell_text + tell to the clipboard.
                    ClipboardUtils.copyText(getString(R.string.name_text) + contactsChildAdapter.getItem(position).getName() + getString(R.string.tell_text) + contactsChildAdapter.getItem(position).getTell());
                    ToastUtils.showShort(R.string.name_tell_copy_success);
                    return;
                }
                if (contactsChildAdapter.getItem(position).isSelected()) {
                    contactsChildAdapter.getItem(position).setSelected(false);
                } else {
                    contactsChildAdapter.getItem(position).setSelected(true);
                }
            } else {
                // An adapter that matches none of these types is ignored, and no row is redrawn.
                return;
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * getActivity is cast to HomeActivity, so this fragment must be hosted there.
     * clickModify(true) tells the host that edit mode has started, and the adapter switches to its
     * edit layout.
     */
    private void clickModifyRecord() {
        ((HomeActivity) getActivity()).clickModify(true);
        mRecordAdapter.isEdit = true;
        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.tvCancel.setVisibility(View.VISIBLE);
        mDataBinding.ivEdit.setVisibility(View.GONE);
    }

    /**
     * Tells the host that edit mode has ended and clears the adapter's edit and select-all flags.
     * Individual ChildBean selected flags are not touched here.
     */
    private void cancelModifyRecord() {
        ((HomeActivity) getActivity()).clickModify(false);
        mRecordAdapter.isEdit = false;
        mRecordAdapter.isSelectAll = false;
        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.tvCancel.setVisibility(View.GONE);
        mDataBinding.ivEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes every selected child on the current tab and saves the result by rewriting the whole
     * store.
     */
    public void deleteRecord() {
        // The first pass only checks whether anything is selected. With an empty selection nothing
        // is removed or rewritten, and a toast is shown.
        boolean isHasDel = false;
        for (SendBean sendBean : mRecordAdapter.getData()) {
            for (ChildBean bean : sendBean.getBeans()) {
                if (bean.isSelected()) {
                    isHasDel = true;
                }
            }
        }
        if (isHasDel) {
            // Iterators are used so items can be removed from the lists while they are being
            // walked.
            for (SendBean sendBean : mRecordAdapter.getData()) {
                Iterator<ChildBean> iterator = sendBean.getBeans().iterator();
                while (iterator.hasNext()) {
                    ChildBean childBean = iterator.next();
                    if (childBean.isSelected()) {
                        iterator.remove();
                    }
                }
            }
            // A SendBean left with no children is removed as well. Example: a record whose
            // children A and B are both selected disappears entirely, while one with only A
            // selected stays and holds B.
            Iterator<SendBean> sendIterator = mRecordAdapter.getData().iterator();
            while (sendIterator.hasNext()) {
                SendBean sendBean = sendIterator.next();
                if (CollectionUtils.isEmpty(sendBean.getBeans())) {
                    sendIterator.remove();
                }
            }
            mRecordAdapter.notifyDataSetChanged();
            // The active tab's store is cleared and each remaining record is added back one by
            // one, so the store ends up matching the adapter's list.
            if (hasOnePage) {
                new SendRecordStore().delAll();
            } else {
                new ReceiveRecordStore().delAll();
            }
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    if (hasOnePage) {
                        new SendRecordStore().add(sendBean);
                    } else {
                        new ReceiveRecordStore().add(sendBean);
                    }
                }
            }
            // Reloading from the store sorts the list again before edit mode is closed.
            if (hasOnePage) {
                getSendRecordData();
            } else {
                getReceiverRecordData();
            }
            cancelModifyRecord();
        } else {
            ToastUtils.showShort(getString(R.string.no_delete_hint));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Whenever the fragment becomes visible again, the tab that was last active is
            // reloaded.
            if (hasOnePage) {
                getSendRecordData();
            } else {
                getReceiverRecordData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the active tab from its store, so records saved elsewhere appear.
        if (hasOnePage) {
            getSendRecordData();
        } else {
            getReceiverRecordData();
        }
    }

    /**
     * Records are sorted in descending order of SEND_RECORD_KEY. Below Android N List.sort is
     * unavailable, so the store order is kept. An empty store shows the no-data view and empties
     * the adapter's list.
     */
    private void getSendRecordData() {
        List<SendBean> sendBeanList = new SendRecordStore().getCollectList();
        if (!CollectionUtils.isEmpty(sendBeanList)) {
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sendBeanList.sort(Comparator.comparing(RecordSortKeys.SEND_RECORD_KEY).reversed());
            }
            mRecordAdapter.setList(sendBeanList);
        } else {
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mRecordAdapter.setList(null);
        }
    }

    /**
     * Works like getSendRecordData but reads the received store. On Android N and above it sorts
     * in descending order of RECEIVE_RECORD_KEY.
     */
    private void getReceiverRecordData() {
        List<SendBean> receiveBeanList = new ReceiveRecordStore().getCollectList();
        if (!CollectionUtils.isEmpty(receiveBeanList)) {
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                receiveBeanList.sort(Comparator.comparing(RecordSortKeys.RECEIVE_RECORD_KEY).reversed());
            }
            mRecordAdapter.setList(receiveBeanList);
        } else {
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mRecordAdapter.setList(null);
        }
    }

    /**
     * Switches to the received tab: the highlight moves to position 1, the adapter enters receive
     * mode, hasOnePage becomes false and the received store is loaded. Edit state is left as it
     * is.
     */
    public void getReceiverPager() {
        mTabAdapter.selectPosition = 1;
        mTabAdapter.notifyDataSetChanged();
        mRecordAdapter.isSend = false;
        mRecordAdapter.notifyDataSetChanged();
        hasOnePage = false;
        getReceiverRecordData();
    }

    /**
     * Sets the adapter's select-all flag and makes every ChildBean in every record match select.
     * On an empty list only the flag changes.
     */
    public void hasSelectAll(boolean select) {
        if (select) {
            mRecordAdapter.isSelectAll = true;
            mRecordAdapter.notifyDataSetChanged();
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    for (ChildBean bean : sendBean.getBeans()) {
                        if (!bean.isSelected()) {
                            bean.setSelected(true);
                        }
                    }
                }
            }
        } else {
            mRecordAdapter.isSelectAll = false;
            mRecordAdapter.notifyDataSetChanged();
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                for (SendBean sendBean : mRecordAdapter.getData()) {
                    for (ChildBean bean : sendBean.getBeans()) {
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        }
                    }
                }
            }
        }
    }
}
