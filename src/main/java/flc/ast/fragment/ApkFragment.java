/*
 * Shows two cards, one counting installed non-system packages and one counting collected package
 * names, plus a list of exported APKs kept in step with the AeExporter singleton. The fragment
 * registers as an export listener in initData and unregisters in onDestroy, so add and delete
 * events refresh the list and its empty view while the fragment lives. The two tap counters give
 * each card a select-then-open behaviour: a tap on the unselected card scrolls to and highlights
 * it, and a tap on the selected card opens its activity. Each exported row's edit icon opens a
 * popup whose delete and install actions act on that row.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.pop.lerong.R;
import com.stark.apkextract.lib.model.AeCollectManager;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.CollectApkFileActivity;
import flc.ast.activity.LocalApkFileActivity;
import flc.ast.adapter.ExportedAppAdapter;
import flc.ast.databinding.FragmentApkBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import popup.CirclePopWindow;
import popup.PopupLayoutListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import util.ApkIntents;

public class ApkFragment extends BaseNoModelFragment<FragmentApkBinding> implements AeExporter.ExportListener {

    private CirclePopWindow mCirclePop;
    private ExportedAppAdapter mExportedAppAdapter;
    /**
     * Tap counter for the local card. It starts at 1, so the first tap on the initially selected
     * local card reaches 2 and opens LocalApkFileActivity. A tap on the collect card sets it back
     * to 0.
     */
    private int mOneCount;
    /**
     * Tap counter for the collect card, starting at 0. From the local state the first tap reaches
     * 1 and only selects the card, and the second reaches 2 and opens CollectApkFileActivity.
     * After that the counter is held at 1, so each later tap opens the activity again.
     */
    private int mTwoCount;

    @Override
    public int onCreate() {
        return R.layout.fragment_apk;
    }

    @Override
    public void initView() {
        mOneCount = 1;
        mTwoCount = 0;
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.flLocalApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: after a collect tap has set this to 0, one tap makes 1, which scrolls
                // back to x = 0 and highlights local. A second tap makes 2, which opens the
                // activity and resets the counter to 1.
                mOneCount++;
                mTwoCount = 0;
                if (mOneCount == 2) {
                    mOneCount = 1;
                    startActivity(LocalApkFileActivity.class);
                } else {
                    mDataBinding.scrollView.smoothScrollTo(0, 0);
                    mDataBinding.ivLocalApk.setImageResource(R.drawable.axuanzhongwj);
                    mDataBinding.ivCollectFile.setImageResource(R.drawable.aweixuanzzt);
                }
            }
        });
        // The collect card goes through this fragment's onClick, which applies the fast-click
        // filter before counting.
        mDataBinding.flCollectFile.setOnClickListener(this);
        mDataBinding.rvExportedApp.setLayoutManager(new LinearLayoutManager(mContext));
        mExportedAppAdapter = new ExportedAppAdapter();
        mDataBinding.rvExportedApp.setAdapter(mExportedAppAdapter);
        // Row taps and taps on the ivEdit child both arrive at this fragment, but
        // onItemClickCallback only acts when the clicked view is ivEdit.
        mExportedAppAdapter.setOnItemClickListener(this);
        mExportedAppAdapter.addChildClickViewIds(R.id.ivEdit);
        mExportedAppAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Registered before the first setList, so any later export triggers onAddExportInfo. It is
        // removed again in onDestroy.
        AeExporter.getInstance().addListener(this);
        mExportedAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onAddExportInfo(AeExportInfo exportInfo) {
        // Reloads the whole list from the exporter instead of inserting one item, so the adapter
        // order always matches getExportInfos.
        mExportedAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onDelExportInfo(AeExportInfo exportInfo) {
        // Removes only the matching row; checkToShowNoData then shows the empty view if that row
        // was the last one.
        mExportedAppAdapter.remove(exportInfo);
        checkToShowNoData();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.flCollectFile) {
            mTwoCount++;
            mOneCount = 0;
            if (mTwoCount == 2) {
                mTwoCount = 1;
                startActivity(CollectApkFileActivity.class);
            } else {
                // Scrolls right by 240dp converted to pixels, the counterpart of the local card's
                // scroll back to x = 0.
                mDataBinding.scrollView.smoothScrollTo(SizeUtils.dp2px(240.0F), 0);
                mDataBinding.ivCollectFile.setImageResource(R.drawable.axuanzhongwj);
                mDataBinding.ivLocalApk.setImageResource(R.drawable.aweixuanzzt);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.flLocalApk) {
            startActivity(LocalApkFileActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the edit icon opens the popup; a plain row tap passes through this method without
        // effect.
        if (view.getId() == R.id.ivEdit) {
            // The popup inflates layout_edit_style, takes focus and is placed below the icon,
            // aligned to its left edge, with zero offsets.
            CirclePopWindow pop = new CirclePopWindow();
            pop.context = getContext();
            pop.contentView = null;
            pop.layoutId = R.layout.layout_edit_style;
            pop.focusable = true;
            pop.backgroundDim = true;
            pop.dimValue = 0.0F;
            mCirclePop = pop;
            // apply builds the underlying PopupWindow only while none exists yet. It is called
            // again after showing, before the action views are looked up.
            if (!pop.anchored) {
                pop.anchored = true;
            }
            if (pop.popupWindow == null) {
                pop.apply();
            }
            pop.anchorView = view;
            pop.offsetX = 0;
            pop.offsetY = 0;
            pop.yGravity = CirclePopWindow.Y_BELOW;
            pop.xGravity = CirclePopWindow.X_LEFT;
            // Dim the whole window behind the popup
            if (pop.backgroundDim && pop.getContentView() != null && pop.getContentView().getContext() != null
                    && pop.getContentView().getContext() instanceof Activity) {
                ViewGroup rootView = (ViewGroup) ((Activity) pop.getContentView().getContext()).getWindow()
                        .getDecorView().getRootView();
                Drawable drawable = new ColorDrawable(Color.BLACK);
                drawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
                // With dimValue 0.0 the alpha is (int)(0 * 255) = 0, so the black overlay is added
                // but fully transparent. A dimValue of 0.5 would give alpha 127.
                drawable.setAlpha((int) (pop.dimValue * 255.0F));
                rootView.getOverlay().add(drawable);
            }
            // x and y are derived from the anchor, the popup's width and height and the zero
            // offsets. They are then passed to showAsDropDown as offsets from the icon.
            int x = pop.calculateX(view, CirclePopWindow.X_LEFT, pop.width, pop.offsetX);
            int y = pop.calculateY(view, CirclePopWindow.Y_BELOW, pop.height, pop.offsetY);
            // When remeasure is set, a layout listener on the content view is given the popup so
            // it can respond once the content has been laid out.
            if (pop.remeasure) {
                pop.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(pop));
            }
            PopupWindowCompat.showAsDropDown(pop.popupWindow, view, x, y, 0);
            mCirclePop.apply();
            TextView tvDelete = mCirclePop.getContentView() != null
                    ? mCirclePop.getContentView().findViewById(R.id.tvDelete) : null;
            TextView tvInstall = mCirclePop.getContentView() != null
                    ? mCirclePop.getContentView().findViewById(R.id.tvInstall) : null;
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first so it does not stay open over the confirm
                    // dialog.
                    PopupWindow popupWindow = mCirclePop.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    DialogUtil.asConfirm(mContext, getString(R.string.prompt_text_hint), getString(R.string.delete_confirm_req_hint), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // position is captured at click time and read again only when the user
                            // confirms. The exporter then fires onDelExportInfo, which removes the
                            // row from the adapter.
                            AeExporter.getInstance().delExport(mExportedAppAdapter.getItem(position));
                            ToastUtils.showShort(getString(R.string.delete_success_hint));
                        }
                    }).show();
                }
            });
            tvInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupWindow popupWindow = mCirclePop.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // After the popup closes, an install intent is built from the row's exported
                    // file path and started.
                    startActivity(ApkIntents.getInstallIntent(mExportedAppAdapter.getItem(position).exportFilePath));
                }
            });
        }
    }

    private void checkToShowNoData() {
        // Returns early when called before initView has created the adapter.
        if (mExportedAppAdapter == null) return;
        // A null or empty data list hides the RecyclerView and shows the no-data view; otherwise
        // the visibility is reversed.
        if (CollectionUtils.isEmpty(mExportedAppAdapter.getData())) {
            mDataBinding.rvExportedApp.setVisibility(View.GONE);
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvExportedApp.setVisibility(View.VISIBLE);
            mDataBinding.noDataView.setVisibility(View.GONE);
        }
        mDataBinding.noDataView.setVisibility(mExportedAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both counts are reloaded whenever the fragment becomes visible and on every resume, so
        // returning to it shows current figures.
        if (!hidden) {
            getLocalApkFile();
            getCollectData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getLocalApkFile();
        getCollectData();
    }

    private void getCollectData() {
        // The collected count is read directly on the calling thread, unlike the installed count,
        // which is loaded in the background.
        List<String> collectPackageNames = AeCollectManager.getInstance().getCollectPackageNames();
        if (!CollectionUtils.isEmpty(collectPackageNames)) {
            // Example: three collected names give "3" followed by the file_text string.
            mDataBinding.tvCollectCount.setText(collectPackageNames.size() + getString(R.string.file_text));
        } else {
            mDataBinding.tvCollectCount.setText(R.string.zero_file_text);
        }
    }

    private void getLocalApkFile() {
        // The loading dialog stays up until accept receives the package list.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter e) {
                // The package query runs in doBackground, and the single list it emits is
                // delivered to accept.
                e.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            @Override
            public void accept(List<String> apkFiles) {
                dismissDialog();
                if (!CollectionUtils.isEmpty(apkFiles)) {
                    mDataBinding.tvLocalApkCount.setText(apkFiles.size() + getString(R.string.file_text));
                } else {
                    mDataBinding.tvLocalApkCount.setText(R.string.zero_file_text);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AeExporter.getInstance().delListener(this);
    }
}
