/*
 * Gives HomeActivity typed access to sixteen views of activity_home, each set once in the
 * constructor. The activity toggles them in pairs: svHomePage is visible only on the home page
 * while flHomeContainer hosts the other tabs, and llHomeTab and llHomeEdit take turns as the
 * bottom bar.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views for the home screen: the home page, the page container, the tab bar and the edit bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * Holds ApkFragment and RecordFragment, which showPage adds by tag and then shows or hides.
     */
    @NonNull
    public final FrameLayout flHomeContainer;
    /**
     * Visible only in record edit mode; clickModify swaps it with llHomeTab.
     */
    @NonNull
    public final LinearLayout llHomeEdit;
    @NonNull
    public final LinearLayout llHomeTab;
    @NonNull
    public final ScrollView svHomePage;
    @NonNull
    public final TextView tvEditDelete;
    /**
     * Its text also acts as state, showing either select_all or home_unselect_all.
     */
    @NonNull
    public final TextView tvEditSelectAll;
    /**
     * This field and the six after it are the home-page entries, each of which opens another
     * screen.
     */
    @NonNull
    public final TextView tvHomeApp;
    @NonNull
    public final TextView tvHomeAudio;
    @NonNull
    public final TextView tvHomeContact;
    @NonNull
    public final TextView tvHomeContactUs;
    @NonNull
    public final TextView tvHomePicture;
    @NonNull
    public final TextView tvHomeReceive;
    @NonNull
    public final TextView tvHomeVideo;
    /**
     * The three tab labels; selectTab marks the active one selected and gives it colorPrimary.
     */
    @NonNull
    public final TextView tvTabApk;
    @NonNull
    public final TextView tvTabHome;
    @NonNull
    public final TextView tvTabRecord;

    /**
     * The arguments follow the field order, which is alphabetical by id, so a subclass must pass
     * the views in exactly this order.
     */
    public ActivityHomeBinding(Object obj, View view, int i, FrameLayout flHomeContainer, LinearLayout llHomeEdit, LinearLayout llHomeTab, ScrollView svHomePage, TextView tvEditDelete, TextView tvEditSelectAll, TextView tvHomeApp, TextView tvHomeAudio, TextView tvHomeContact, TextView tvHomeContactUs, TextView tvHomePicture, TextView tvHomeReceive, TextView tvHomeVideo, TextView tvTabApk, TextView tvTabHome, TextView tvTabRecord) {
        super(obj, view, i);
        this.flHomeContainer = flHomeContainer;
        this.llHomeEdit = llHomeEdit;
        this.llHomeTab = llHomeTab;
        this.svHomePage = svHomePage;
        this.tvEditDelete = tvEditDelete;
        this.tvEditSelectAll = tvEditSelectAll;
        this.tvHomeApp = tvHomeApp;
        this.tvHomeAudio = tvHomeAudio;
        this.tvHomeContact = tvHomeContact;
        this.tvHomeContactUs = tvHomeContactUs;
        this.tvHomePicture = tvHomePicture;
        this.tvHomeReceive = tvHomeReceive;
        this.tvHomeVideo = tvHomeVideo;
        this.tvTabApk = tvTabApk;
        this.tvTabHome = tvTabHome;
        this.tvTabRecord = tvTabRecord;
    }
}
