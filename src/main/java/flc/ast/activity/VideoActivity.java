/*
 * Lets the user pick videos, grouped by album, and hands them to the QR-code send screen.
 * getPhotoData loads the device's videos in the background with MediaSelector, and
 * MediaPathProcessor groups their paths into album beans for the list. Selection lives in each
 * album bean's flag and in each MediaItem's selected field. After every change, mVideoList is
 * rebuilt from those flags and mClickAll records what the next tap on the select-all row will do.
 * Pressing send turns the paths into FileInfo transferables, stores a send record, computes
 * totalSize and spendTime, passes both through static fields of FileSendShowQrActivity, and then
 * starts that screen.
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

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import util.MimeTypeUtil;
import util.FileSizeUtil;

import media.MediaItem;

import v3.SendRecordStore;

import picker.MediaSelector;

import album.MediaPathProcessor;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {

    /**
     * Paths of the selected videos in album order. Each selection change clears this list and
     * refills it from the MediaItem flags rather than editing it in place.
     */
    private List<String> mVideoList = new ArrayList<>();
    /**
     * True means the next tap on the select-all row selects everything; false means it clears
     * everything. It starts true because nothing is selected at first.
     */
    private boolean mClickAll = true;
    /**
     * Byte total of the paths being sent, filled by getSendFileSize and read when the send screen
     * opens.
     */
    private long totalSize;
    /**
     * Estimate derived from totalSize in getSendFileSize.
     */
    private long spendTime;
    /**
     * One ChildBean per path in the current send. It is cleared and refilled on each send, then
     * attached to the stored send record.
     */
    private List<ChildBean> mChildBeans = new ArrayList<>();

    /**
     * Does nothing when mChildBeans is empty. Otherwise it sums the file sizes and builds a
     * SendBean of type 2 stamped with the current time. The description is the count, a string
     * resource and the size at zero decimals, so 3 files totalling 2,097,152 bytes give "3", the
     * text, then "2MB".
     */
    private void addSendRecordData() {
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long total = 0;
            for (ChildBean childBean : mChildBeans) {
                total += FileSizeUtil.getFileSize(childBean.getPath());
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(2);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(total,0));
            sendBean.setBeans(mChildBeans);

            new SendRecordStore().add(sendBean);
        }

    }

    /**
     * Marks every album and every item selected and fills mVideoList with all paths. mClickAll
     * flips so the next tap clears. The caller must refresh the adapter and the send label, as
     * onClick does.
     */
    private void selectAllFile() {
        mClickAll = false;
        // Cleared first so paths that were already selected are not added twice.
        mVideoList.clear();
        mDataBinding.ivSelectAll.setSelected(true);
        for (MyImgAndVideoBean myImgAndVideoBean : mAlbumAdapter.getData()) {
            myImgAndVideoBean.setSelect(true);
            for (MediaItem img : myImgAndVideoBean.getList()) {
                img.selected = true;
                mVideoList.add(img.path);
            }
        }
    }

    /**
     * Mirror of selectAllFile: clears every flag and the path list, and sets mClickAll so the next
     * tap selects all again.
     */
    private void unSelectAllFile() {
        mVideoList.clear();
        mClickAll = true;
        mDataBinding.ivSelectAll.setSelected(false);
        for (MyImgAndVideoBean myImgAndVideoBean : mAlbumAdapter.getData()) {
            myImgAndVideoBean.setSelect(false);
            for (MediaItem img : myImgAndVideoBean.getList()) {
                img.selected = false;
            }
        }
    }
    @Override
    public int onCreate() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.tvBack.setOnClickListener(this);
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvVideoList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvVideoList.setAdapter(mAlbumAdapter);
        // The count and path passed in are not used; the path list and select-all state are
        // recomputed from every album's flags instead.
        mAlbumAdapter.onSelectChangedListener = new AlbumAdapter.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(int number, String videoPath) {
                mVideoList.clear();
                for (MyImgAndVideoBean audioAlbumList : mAlbumAdapter.getData()) {
                    for (MediaItem videoBean : audioAlbumList.getList()) {
                        if (videoBean.selected) {
                            mVideoList.add(videoBean.path);
                        }
                    }
                }
                // hasUnselected ends true when at least one album is unselected, and then the next
                // tap selects all. With no albums it stays false, so the icon shows as selected.
                boolean hasUnselected = false;
                for (MyImgAndVideoBean myImgAndVideoBean : mAlbumAdapter.getData()) {
                    if (!myImgAndVideoBean.isSelect()) {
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
                // The label is the hint text followed by the count and ")", so 4 selected videos
                // show the hint then "4)".
                mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mVideoList.size() + ")");
            }
        };
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
    }

    private AlbumAdapter mAlbumAdapter;

    /**
     * Tapping an album row toggles the whole album. Its flag and every MediaItem inside it take
     * the new state, overwriting any per-item choices. The path list, select-all icon, mClickAll
     * and send label are then recomputed the same way the selection listener does.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mAlbumAdapter.getItem(position).isSelect()) {
            mAlbumAdapter.getItem(position).setSelect(false);
            for (MediaItem mediaItem : (mAlbumAdapter.getItem(position)).getList()) {
                mediaItem.selected = false;
            }
        } else {
            //选中
            mAlbumAdapter.getItem(position).setSelect(true);
            for (MediaItem videoBean : (mAlbumAdapter.getItem(position)).getList()) {
                videoBean.selected = true;
            }
        }
        mVideoList.clear();
        for (MyImgAndVideoBean myImgAndVideoBean : mAlbumAdapter.getData()) {
            for (MediaItem mediaItem : myImgAndVideoBean.getList()) {
                if (mediaItem.selected) {
                    mVideoList.add(mediaItem.path);
                }
            }
        }

        // True when any album is unselected. With no albums it stays false, so the icon shows as
        // selected.
        boolean hasUnselected = false;
        for (MyImgAndVideoBean myImgAndVideoBean : mAlbumAdapter.getData()) {
            if (!myImgAndVideoBean.isSelect()) {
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
        mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mVideoList.size() + ")");
        // Only the tapped row is redrawn; the icon and label outside the list were already set
        // directly.
        mAlbumAdapter.notifyItemChanged(position);
    }

    /**
     * Shows a loading dialog while doBackground gathers the video paths and groups them into album
     * beans, then emits them once. accept applies the result and always dismisses the dialog. An
     * empty result shows tvNoData and hides the list without touching the adapter's data.
     */
    private void getPhotoData() {
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<MyImgAndVideoBean>>() {
            @Override
            public void accept(List<MyImgAndVideoBean> audioBeanList) {
                if (!CollectionUtils.isEmpty(audioBeanList)) {
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                    mDataBinding.rvVideoList.setVisibility(View.VISIBLE);
                    mAlbumAdapter.setList(audioBeanList);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvVideoList.setVisibility(View.GONE);
                }
                dismissDialog();
            }

            @Override
            public void doBackground(ObservableEmitter<List<MyImgAndVideoBean>> emitter) {
                List<SelectMediaEntity> selectMediaEntities = MediaSelector.select(mContext, MediaSelector.TYPE_VIDEO);
                ArrayList<String> paths = new ArrayList<>();
                for (SelectMediaEntity selectMediaEntity : selectMediaEntities) {
                    paths.add(selectMediaEntity.getPath());
                }
                List<MyImgAndVideoBean> audioBeanList = MediaPathProcessor.process(paths);
                emitter.onNext(audioBeanList);
            }
        });
    }
    /**
     * Recomputes totalSize from the current mVideoList, then takes the whole-number quotient of
     * totalSize by 22.5 × 1024 × 1024. For example, 47,185,920 bytes gives 2.
     */
    private void getSendFileSize(){
        totalSize=0;
        int size = mVideoList.size();
        for (int i = 0; i < size; i++) {
            String s = mVideoList.get(i);
            totalSize=totalSize+FileSizeUtil.getFileSize(s);
        }
        // rough estimate of the transfer time
        spendTime= (long) (totalSize/(22.5*1024*1024));
        // Any nonzero total smaller than the divisor would round down to 0, so it is raised to 1.
        // spendTime stays 0 only when totalSize is 0.
        if (spendTime==0&&totalSize!=0){
            spendTime=1;
        }
    }
    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void onClick(View v) {
        // Taps arriving too soon after the previous one are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.llSelectAll:
                // With no albums loaded, the toggle is refused with a toast and the state is left
                // unchanged.
                if (CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
                    ToastUtils.showShort(getString(R.string.no_data_modify_hint));
                    return;
                }
                if (mClickAll) {
                    selectAllFile();
                } else {
                    unSelectAllFile();
                }
                // A full refresh is needed because every row's flags changed.
                mAlbumAdapter.notifyDataSetChanged();
                mDataBinding.tvSend.setText(getString(R.string.transfer_left_hint) + mVideoList.size() + ")");
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
            default:
                // Ids not handled here, including tvSend, go to the base class.
                super.onClick(v);
                break;
        }
    }

    /**
     * Sends the current selection. An empty mVideoList only shows a toast.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSend) {
            if (!CollectionUtils.isEmpty(mVideoList)) {
                // Cleared so entries from a previous send are not recorded again.
                mChildBeans.clear();
                getSendFileSize();
                ArrayList<Transferable> transferables=new ArrayList<>();
                ArrayList<MediaItem> videoBeans=new ArrayList<>();
                for (String s : mVideoList) {
                    // Each path becomes a FileInfo with its file name, a content Uri string from
                    // MimeTypeUtil, FileType.VIDEO and its byte size.
                    transferables.add(new FileInfo(FileUtils.getFileName(s), MimeTypeUtil.toUri(FileUtils.getFileByPath(s)).toString(), FileType.VIDEO,FileSizeUtil.getFileSize(s)));
                    videoBeans.add(new MediaItem(s, false));
                    mChildBeans.add(new ChildBean(s));
                }
                // The send record is stored before the transfer screen opens.
                addSendRecordData();
                TransferableSendManager.getInstance().setTransferables(transferables);
                // The size and time reach the next screen through static fields, so they must be
                // set before startActivity.
                FileSendShowQrActivity.sSpendTime=spendTime;
                FileSendShowQrActivity.sTotalSize=totalSize;
                startActivity(FileSendShowQrActivity.class);
            } else {
                ToastUtils.showShort(R.string.please_first_choose_hint);
            }
        }
    }


}
