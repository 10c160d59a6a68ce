/*
 * Runs the main screen by sending each tap to a page switch, to the record edit bar, or to a
 * permission-gated launch of another screen. showPage makes every page change and returns the
 * fragment it made visible; the broadcast receiver uses that return value to open the receive
 * records. The mSelectAll flag drives both the edit bar's label and what is passed to
 * RecordFragment, and clickModify resets it whenever edit mode is entered or left. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package flc.ast;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.pop.lerong.R;

import flc.ast.activity.AppActivity;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.ContactActivity;
import flc.ast.activity.ContactUsActivity;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ApkFragment;
import flc.ast.fragment.RecordFragment;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The launcher. Its home page starts the send, receive and contact screens, asking first for the
 * permission each one reads with. The bottom tabs switch between the home page, ApkFragment and
 * RecordFragment; the fragments are added on first use and then shown and hidden, so they refresh
 * in onHiddenChanged. A finished receive ("send" broadcast with type true) opens the receive
 * records.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * The two tags serve both as fragment-manager tags and as the keys that showPage compares
     * against.
     */
    private static final String TAG_APK = "apk";
    private static final String TAG_RECORD = "record";
    /**
     * True after the edit bar's select-all is turned on. The tvEditSelectAll tap flips it, and
     * clickModify clears it.
     */
    private boolean mSelectAll;

    private final BroadcastReceiver mSendReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only type true acts; a missing extra defaults to false and is ignored.
            // showPage(TAG_RECORD) returns the record fragment, creating it if needed, so the cast
            // holds.
            if (intent.getBooleanExtra("type", false)) {
                ((RecordFragment) showPage(TAG_RECORD)).getReceiverPager();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Utils.init is called before super.onCreate so the utility library already has the
        // application during the base class's setup.
        Utils.init(getApplication());
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("send");
        // From Android 13 the export flag can be given; RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering "send" broadcasts to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mSendReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mSendReceiver, filter);
        }
    }

    @Override
    public int onCreate() {
        // Names the layout for this screen; DataBinderMapperImpl maps it to the home binding.
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Tab and edit-bar ids are handled inside onClick itself; the home-page ids fall through
        // to its default branch.
        mDataBinding.tvHomePicture.setOnClickListener(this);
        mDataBinding.tvHomeVideo.setOnClickListener(this);
        mDataBinding.tvHomeAudio.setOnClickListener(this);
        mDataBinding.tvHomeApp.setOnClickListener(this);
        mDataBinding.tvHomeContact.setOnClickListener(this);
        mDataBinding.tvHomeReceive.setOnClickListener(this);
        mDataBinding.tvHomeContactUs.setOnClickListener(this);
        mDataBinding.tvTabHome.setOnClickListener(this);
        mDataBinding.tvTabApk.setOnClickListener(this);
        mDataBinding.tvTabRecord.setOnClickListener(this);
        mDataBinding.tvEditSelectAll.setOnClickListener(this);
        mDataBinding.tvEditDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The screen starts on the home page, so neither fragment is created until its tab is
        // first tapped.
        showPage(null);
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped before any branch runs,
        // including the branch that calls super.onClick.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvTabHome:
                showPage(null);
                break;
            case R.id.tvTabApk:
                showPage(TAG_APK);
                break;
            case R.id.tvTabRecord:
                showPage(TAG_RECORD);
                break;
            case R.id.tvEditSelectAll:
                // The label shows what the next tap will do: after selecting all, it offers
                // unselect.
                mSelectAll = !mSelectAll;
                mDataBinding.tvEditSelectAll.setText(mSelectAll ? R.string.home_unselect_all : R.string.select_all);
                ((RecordFragment) getFragmentManager().findFragmentByTag(TAG_RECORD)).hasSelectAll(mSelectAll);
                break;
            case R.id.tvEditDelete:
                ((RecordFragment) getFragmentManager().findFragmentByTag(TAG_RECORD)).deleteRecord();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomePicture:
                // mediaPermission substitutes READ_EXTERNAL_STORAGE below Android 13, where the
                // per-media permissions do not exist.
                startWithPermission(PictureActivity.class, mediaPermission(Manifest.permission.READ_MEDIA_IMAGES));
                break;
            case R.id.tvHomeVideo:
                startWithPermission(VideoActivity.class, mediaPermission(Manifest.permission.READ_MEDIA_VIDEO));
                break;
            case R.id.tvHomeAudio:
                startWithPermission(AudioActivity.class, mediaPermission(Manifest.permission.READ_MEDIA_AUDIO));
                break;
            case R.id.tvHomeApp:
                // The app list and the contact-us screen open without a runtime permission
                // request.
                startActivity(AppActivity.class);
                break;
            case R.id.tvHomeContact:
                startWithPermission(ContactActivity.class, Manifest.permission.READ_CONTACTS);
                break;
            case R.id.tvHomeReceive:
                // The receive entry opens the scan screen, so it asks for camera access first.
                startWithPermission(FileScanQrActivity.class, Manifest.permission.CAMERA);
                break;
            case R.id.tvHomeContactUs:
                startActivity(ContactUsActivity.class);
                break;
        }
    }

    /**
     * Called by RecordFragment: edit mode swaps the tab bar for the select-all / delete bar.
     */
    public void clickModify(boolean edit) {
        // Entering or leaving edit mode always starts with nothing selected, so the label returns
        // to select-all as well.
        mSelectAll = false;
        mDataBinding.tvEditSelectAll.setText(R.string.select_all);
        mDataBinding.llHomeEdit.setVisibility(edit ? View.VISIBLE : View.GONE);
        mDataBinding.llHomeTab.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the page with the given tag (null is the home page) and hides the others. The
     * transaction runs at once, also while this activity is stopped under the scan screen.
     */
    private Fragment showPage(String tag) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment shown = null;
        // Both tags are walked: the requested page is added the first time and shown after that,
        // and every other existing page is hidden. For example, showPage(TAG_RECORD) with only
        // ApkFragment present hides it and adds a new RecordFragment. A null tag hides both pages
        // and returns null.
        for (String t : new String[]{TAG_APK, TAG_RECORD}) {
            Fragment fragment = manager.findFragmentByTag(t);
            if (t.equals(tag)) {
                if (fragment == null) {
                    // Adding the fragment under its tag lets later findFragmentByTag calls, both
                    // here and in onClick, find it again.
                    fragment = TAG_APK.equals(t) ? new ApkFragment() : new RecordFragment();
                    transaction.add(R.id.flHomeContainer, fragment, t);
                } else {
                    transaction.show(fragment);
                }
                shown = fragment;
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // executePendingTransactions applies the commit now, so the fragment that is returned is
        // already attached when the receiver calls into it.
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
        // The home page is a ScrollView in the activity layout rather than a fragment, so its
        // visibility is set separately.
        mDataBinding.svHomePage.setVisibility(tag == null ? View.VISIBLE : View.GONE);
        selectTab(mDataBinding.tvTabHome, tag == null);
        selectTab(mDataBinding.tvTabApk, TAG_APK.equals(tag));
        selectTab(mDataBinding.tvTabRecord, TAG_RECORD.equals(tag));
        return shown;
    }

    private void selectTab(TextView tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.textSecondary));
    }

    /**
     * Returns the given media permission on Android 13 and above and READ_EXTERNAL_STORAGE below
     * it, so each caller has a single code path.
     */
    private String mediaPermission(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? permission : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private void startWithPermission(Class<? extends Activity> cls, String permission) {
        // The screen starts only in onGranted; if the permission is refused, nothing opens and the
        // home_permission_denied text is used as the request description.
        StkPermissionHelper.permission(permission).reqPermissionDesc(getString(R.string.home_permission_denied))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivity(cls);
                    }
                }).request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; without it the receiver would outlive the
        // activity it refers to.
        unregisterReceiver(mSendReceiver);
    }
}
