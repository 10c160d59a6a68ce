/*
 * Lists audio found by MediaLoader, lets the user select some, and queues them for sending by QR
 * code. Audio is loaded on a background thread into AudioAdapter. Selection is tracked only as
 * file paths in mSelAudioList, updated on item taps and by the select-all row. On the send tap,
 * onClickCallback computes the size and time estimate, builds a FileInfo and ChildBean per path,
 * and writes a send record. It then sets the transferables on TransferableSendManager and opens
 * FileSendShowQrActivity with the estimate in its static fields.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pop.lerong.R;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import util.FileSizeUtil;
import util.MimeTypeUtil;

import media.MediaItem;

import v3.SendRecordStore;

public class AudioActivity extends BaseAc<ActivityAudioBinding> {

    private AudioAdapter mAudioAdapter;
    /**
     * Inverted toggle: true means the next select-all tap selects every item, false means it
     * clears them.
     */
    private boolean mSelectAll;
    /**
     * Paths of the selected audio items; sending and sizing read only this list.
     */
    private List<String> mSelAudioList;
    /**
     * Rebuilt from mSelAudioList on each send, only to feed the send record.
     */
    private List<ChildBean> mChildBeans = new ArrayList<>();
    private long mTotalSize;
    private long mSpendTime;

    @Override
    public int onCreate() {
        return R.layout.activity_audio;
    }

    @Override
    public void initView() {
        mSelectAll = true;
        mSelAudioList = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioAdapter();
        mDataBinding.rvList.setAdapter(mAudioAdapter);
        mDataBinding.tvBack.setOnClickListener(this);
        mAudioAdapter.setOnItemClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
        // Send uses this activity as its listener, so its id reaches the default branch of
        // onClick; onClickCallback holds the send logic for that id.
        mDataBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getAudioData();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.llSelectAll:
                // Only shows a hint when no audio is loaded.
                if (!CollectionUtils.isEmpty(mAudioAdapter.getData())) {
                    if (mSelectAll) {
                        mSelectAll = false;
                        selectAllOrNotAudio(true);
                    } else {
                        mSelectAll = true;
                        selectAllOrNotAudio(false);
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

    private void getAudioData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                // Runs off the main thread and emits the loaded list once.
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                dismissDialog();
                // Null and empty results both show the no-data text, yet the result is still
                // handed to the adapter below.
                if (audioBeans == null || audioBeans.size() == 0) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setText(R.string.no_data);
                } else {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                }
                if (mAudioAdapter != null) {
                    mAudioAdapter.setNewInstance(audioBeans);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Flips the tapped item's flag, then toggles its path in mSelAudioList: a path already
        // present is removed, otherwise it is added, so the list mirrors the flags.
        mAudioAdapter.getItem(position).setSelected(!mAudioAdapter.getItem(position).isSelected());
        if (!CollectionUtils.isEmpty(mSelAudioList)) {
            boolean isHave = false;
            for (String s : mSelAudioList) {
                if (mAudioAdapter.getItem(position).getPath().equals(s)) {
                    isHave = true;
                }
            }
            // Removal by value drops the first equal path string.
            if (isHave) {
                mSelAudioList.remove(mAudioAdapter.getItem(position).getPath());
            } else {
                mSelAudioList.add(mAudioAdapter.getItem(position).getPath());
            }
        } else {
            mSelAudioList.add(mAudioAdapter.getItem(position).getPath());
        }

        hasSelectAllFile();
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelAudioList.size() + ")");
        mAudioAdapter.notifyDataSetChanged();
    }

    private void hasSelectAllFile() {
        List<AudioBean> beans = mAudioAdapter.getData();
        // Empty data leaves selectAll true, which marks the icon selected.
        boolean selectAll = true;
        for (AudioBean e : beans) {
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

    private void selectAllOrNotAudio(boolean b) {
        // The path list is rebuilt from scratch each time so it matches the adapter exactly.
        mSelAudioList.clear();
        if (b) {
            for (AudioBean e : mAudioAdapter.getData()) {
                if (!e.isSelected()) {
                    e.setSelected(true);
                }
                mSelAudioList.add(e.getPath());
            }
            mDataBinding.ivSelectAll.setSelected(true);
        } else {
            for (AudioBean e : mAudioAdapter.getData()) {
                if (e.isSelected()) {
                    e.setSelected(false);
                }
            }
            mDataBinding.ivSelectAll.setSelected(false);
        }
        mAudioAdapter.notifyDataSetChanged();
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelAudioList.size() + ")");
    }

    private void addSendRecordData() {
        // Skipped when there is no ChildBean; type 3 sets these records apart from the type 4 used
        // for APK sends.
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            SendBean sendBean = new SendBean();
            sendBean.setType(3);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            long size = 0L;
            for (ChildBean e : mChildBeans) {
                // ChildBean paths are real file paths here, so they are measured directly.
                size += FileSizeUtil.getFileSize(e.getPath());
            }
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(size, 0));
            sendBean.setBeans(mChildBeans);
            new SendRecordStore().add(sendBean);
        }
    }

    private void getSendFileSize() {
        mTotalSize = 0L;
        int count = mSelAudioList.size();
        for (int i = 0; i < count; i++) {
            mTotalSize = mTotalSize + FileSizeUtil.getFileSize(mSelAudioList.get(i));
        }
        // Rough transfer time estimate, at least 1 when there is anything to send
        mSpendTime = (long) (mTotalSize / (10 * 1024 * 1024 * 2.25));
        // Same 23,592,960-byte divisor with truncation: 10,000,000 bytes gives 0 and is raised to
        // 1, while 100,000,000 bytes gives 4.
        if (mSpendTime == 0 && mTotalSize != 0) mSpendTime = 1;
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSend) {
            if (!CollectionUtils.isEmpty(mSelAudioList)) {
                // Cleared first so a later send from this screen does not record paths from the
                // previous one.
                mChildBeans.clear();
                getSendFileSize();
                List<Transferable> transferables = new ArrayList<>();
                List<MediaItem> mediaItems = new ArrayList<>();
                for (String audioPath : mSelAudioList) {
                    // Each path becomes a FileInfo with its file name, a URI string from
                    // MimeTypeUtil.toUri, AUDIO type and its size, plus a matching ChildBean for
                    // the record.
                    FileInfo fileInfo = new FileInfo(FileUtils.getFileName(audioPath),
                        MimeTypeUtil.toUri(FileUtils.getFileByPath(audioPath)).toString(), FileType.AUDIO, FileSizeUtil.getFileSize(audioPath));
                    transferables.add(fileInfo);
                    mChildBeans.add(new ChildBean(audioPath));
                    mediaItems.add(new MediaItem(audioPath, false));
                }
                // The record, the transferables and the static estimate fields are all set before
                // FileSendShowQrActivity is started.
                addSendRecordData();
                TransferableSendManager.getInstance().setTransferables(transferables);
                FileSendShowQrActivity.sSpendTime = mSpendTime;
                FileSendShowQrActivity.sTotalSize = mTotalSize;
                startActivity(FileSendShowQrActivity.class);
            } else {
                ToastUtils.showShort(R.string.please_first_choose_hint);
            }
        }
    }
}
