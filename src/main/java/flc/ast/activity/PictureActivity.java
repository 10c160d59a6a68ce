/*
 * Shows device images grouped by MediaPathProcessor and lets the user select whole groups, or
 * everything, then send the chosen files. getPhotoData loads image paths on a background task,
 * groups them and fills the adapter. Selection lives on the MyImgAndVideoBean and MediaItem
 * objects: after each change mSelPicList is rebuilt from their flags, and mClickAll records what
 * the select-all control does next. Sending computes size and time estimates, stores a send
 * record, hands FileInfo entries to TransferableSendManager, and passes the estimates through
 * static fields of FileSendShowQrActivity before starting it.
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
import com.stark.picselect.entity.SelectMediaEntity;

import picker.MediaSelector;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import util.FileSizeUtil;
import util.MimeTypeUtil;

import media.MediaItem;

import v3.SendRecordStore;

import album.MediaPathProcessor;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {

    /**
     * Sum of the selected files' sizes in bytes, recomputed by getSendFileSize just before
     * sending.
     */
    private long totalSize;
    /**
     * Estimate derived from totalSize at 22.5 MiB per unit, with a floor of 1 when anything is
     * sent.
     */
    private long spendTime;
    private AlbumAdapter mAlbumAdapter;
    /**
     * Paths of every MediaItem whose selected flag is set. It is rebuilt after each selection
     * change rather than edited in place.
     */
    private List<String> mSelPicList = new ArrayList<>();
    /**
     * True means the next select-all tap selects everything; false means it clears everything.
     */
    private boolean mClickAll = true;

    //记录发送相关记录的数据
    private List<ChildBean> mChildBeans = new ArrayList<>();

    /**
     * Nothing is recorded for an empty selection. The description is the file count, a label and
     * the byte total with zero decimals, so three files totalling 5,242,880 bytes give "3", the
     * label and "5MB". The record has type 1 and a "yyyy/MM/dd HH:mm" timestamp.
     */
    private void addSendRecordData() {
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long size = 0;
            for (ChildBean childBean : mChildBeans) {
                size += FileSizeUtil.getFileSize(childBean.getPath());
            }

            SendBean sendBean = new SendBean();
            sendBean.setType(1);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(size, 0));
            sendBean.setBeans(mChildBeans);

            SendRecordStore store = new SendRecordStore();
            store.add(sendBean);
        }
    }

    /**
     * Marks every group and item selected and refills mSelPicList with all paths. The caller must
     * refresh the adapter and the send label.
     */
    private void selectAllFile() {
        mClickAll = false;
        mSelPicList.clear();
        mDataBinding.ivSelectAll.setSelected(true);
        for (MyImgAndVideoBean myImgAndVideoBean : mAlbumAdapter.getData()) {
            myImgAndVideoBean.setSelect(true);
            for (MediaItem mediaItem : myImgAndVideoBean.getList()) {
                mediaItem.selected = true;
                mSelPicList.add(mediaItem.path);
            }
        }
    }

    /**
     * Clears every group and item flag and empties mSelPicList. As with selectAllFile, the caller
     * refreshes the views.
     */
    private void unSelectAllFile() {
        mSelPicList.clear();
        mClickAll = true;
        mDataBinding.ivSelectAll.setSelected(false);
        for (MyImgAndVideoBean myImgAndVideoBean : mAlbumAdapter.getData()) {
            myImgAndVideoBean.setSelect(false);
            for (MediaItem mediaItem : myImgAndVideoBean.getList()) {
                mediaItem.selected = false;
            }
        }
    }

    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(this);
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        // Runs when the adapter reports a selection change inside a group. The select-all icon
        // shows selected only when no group is unselected, which includes an empty adapter, and
        // mClickAll is set to the opposite so the next tap does the reverse.
        mAlbumAdapter.onSelectChangedListener = new AlbumAdapter.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(int position, String itemAction) {
                mSelPicList.clear();
                for (MyImgAndVideoBean data : mAlbumAdapter.getData()) {
                    List<MediaItem> list = data.getList();
                    for (MediaItem mediaItem : list) {
                        if (mediaItem.selected) {
                            mSelPicList.add(mediaItem.path);
                        }
                    }
                }
                boolean hasUnselected = false;
                for (MyImgAndVideoBean data : mAlbumAdapter.getData()) {
                    if (!data.isSelect()) {
                        hasUnselected = true;
                    }
                }
                if (hasUnselected) {
                    mClickAll = true;
                    mDataBinding.ivSelectAll.setSelected(false);
                } else {
                    mClickAll = false;
                    mDataBinding.ivSelectAll.setSelected(true);
                }
                // The label is the hint text, the count and a closing parenthesis, e.g. hint +
                // "4)".
                mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelPicList.size() + ")");
            }
        };
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mAlbumAdapter.getItem(position).isSelect()) {
            mAlbumAdapter.getItem(position).setSelect(false);
            for (MediaItem mediaItem : mAlbumAdapter.getItem(position).getList()) {
                mediaItem.selected = false;
            }
        } else {
            mAlbumAdapter.getItem(position).setSelect(true);
            for (MediaItem mediaItem : mAlbumAdapter.getItem(position).getList()) {
                mediaItem.selected = true;
            }
        }
        mSelPicList.clear();
        for (MyImgAndVideoBean data : mAlbumAdapter.getData()) {
            List<MediaItem> list = data.getList();
            for (MediaItem mediaItem : list) {
                if (mediaItem.selected) {
                    mSelPicList.add(mediaItem.path);
                }
            }
        }
        boolean hasUnselected = false;
        for (MyImgAndVideoBean data : mAlbumAdapter.getData()) {
            if (!data.isSelect()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            mClickAll = true;
            mDataBinding.ivSelectAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.ivSelectAll.setSelected(true);
        }
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelPicList.size() + ")");
        mAlbumAdapter.notifyItemChanged(position);
    }

    /**
     * Image paths from MediaSelector are grouped on the background thread. A null or empty result
     * shows the no-data text and hides the list; otherwise the adapter takes the groups.
     */
    private void getPhotoData() {
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<MyImgAndVideoBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyImgAndVideoBean>> emitter) {
                List<SelectMediaEntity> entityList = MediaSelector.select(mContext, MediaSelector.TYPE_IMAGE);
                ArrayList<String> items = new ArrayList<>();
                for (SelectMediaEntity entity : entityList) {
                    items.add(entity.getPath());
                }
                List<MyImgAndVideoBean> processes = MediaPathProcessor.process(items);
                emitter.onNext(processes);
            }

            @Override
            public void accept(List<MyImgAndVideoBean> list) {
                if (!CollectionUtils.isEmpty(list)) {
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(list);
                } else {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                }
                dismissDialog();
            }
        });
    }

    /**
     * The divisor is 22.5 × 1024 × 1024 = 23,592,960 bytes. 47,185,920 bytes gives 2; 10 MiB gives
     * 0.44, truncated to 0 and then raised to 1. A zero total stays 0.
     */
    private void getSendFileSize() {
        totalSize = 0;
        for (int i = 0; i < mSelPicList.size(); i++) {
            totalSize += FileSizeUtil.getFileSize(mSelPicList.get(i));
        }
        spendTime = (long) (totalSize / (22.5 * 1024 * 1024));
        if (spendTime == 0 && totalSize != 0) {
            spendTime = 1;
        }
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.llSelectAll:
                // Select-all acts only when groups are loaded, toggling on mClickAll. The whole
                // list is redrawn because every row may have changed.
                if (!CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mAlbumAdapter.notifyDataSetChanged();
                    mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mSelPicList.size() + ")");
                } else {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Sizes are computed first so the static estimates are ready. mChildBeans is cleared
        // before refilling so the send record holds only this send. Every selected path is
        // announced as one FileInfo. The static fields are set before startActivity so the next
        // screen can read them.
        if (v.getId() == R.id.tvSend) {
            if (!CollectionUtils.isEmpty(mSelPicList)) {
                getSendFileSize();
                mChildBeans.clear();
                List<Transferable> transferables = new ArrayList<>();
                List<MediaItem> mediaItems = new ArrayList<>();
                for (String selPic : mSelPicList) {
                    // Every selected path is announced as FileType.IMAGE with its own name, uri
                    // and size.
                    transferables.add(new FileInfo(FileUtils.getFileName(selPic), MimeTypeUtil.toUri(FileUtils.getFileByPath(selPic)).toString(), FileType.IMAGE, FileSizeUtil.getFileSize(selPic)));
                    mChildBeans.add(new ChildBean(selPic));
                    mediaItems.add(new MediaItem(selPic, false));
                }
                addSendRecordData();
                TransferableSendManager.getInstance().setTransferables(transferables);
                FileSendShowQrActivity.sSpendTime = spendTime;
                FileSendShowQrActivity.sTotalSize = totalSize;
                startActivity(FileSendShowQrActivity.class);
            } else {
                // Sending with nothing selected only shows a toast.
                ToastUtils.showShort(R.string.please_first_choose_hint);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }
}
