/*
 * Turns a layout resource id into the binding object for a view inflated from that layout. A
 * single switch picks the binding class, and that class's constructor receives the component and
 * the root view. The switch covers twenty-one layouts; any other id gives null, so a layout has a
 * typed binding only if it has a case here.
 */
package androidx.databinding;

import android.view.View;

import com.pop.lerong.R;

import flc.ast.databinding.ActivityAppBindingImpl;
import flc.ast.databinding.ActivityAudioBindingImpl;
import flc.ast.databinding.ActivityCollectApkFileBindingImpl;
import flc.ast.databinding.ActivityContactBindingImpl;
import flc.ast.databinding.ActivityContactUsBindingImpl;
import flc.ast.databinding.ActivityFileScanQrBindingImpl;
import flc.ast.databinding.ActivityFileSendShowQrBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityLocalApkFileBindingImpl;
import flc.ast.databinding.ActivityPictureBindingImpl;
import flc.ast.databinding.ActivityVideoBindingImpl;
import flc.ast.databinding.DialogAppDetailStyleBindingImpl;
import flc.ast.databinding.DialogDeleteBindingImpl;
import flc.ast.databinding.DialogProgressStyleBindingImpl;
import flc.ast.databinding.FragmentApkBindingImpl;
import flc.ast.databinding.FragmentRecordBindingImpl;
import flc.ast.databinding.ItemRvApkStyleBindingImpl;
import flc.ast.databinding.ItemRvAppStyleBindingImpl;
import flc.ast.databinding.ItemRvChildAppStyleBindingImpl;
import flc.ast.databinding.ItemRvChildAudioStyleBindingImpl;
import flc.ast.databinding.ItemRvOutPutAppStyleBindingImpl;

/**
 * Maps each layout id to the binding made for it (a build with data binding on generates this
 * class). DataBindingUtil asks it for the binding of every layout it inflates.
 */
public class DataBinderMapperImpl {

    /**
     * Each case pairs one layout with its own binding class, so the id and the view must come from
     * the same inflation. The component is passed to the chosen constructor unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Java allows only constant expressions as case labels, so each R.layout value must be a
        // compile-time constant for this switch to build.
        switch (layoutId) {
            // Adding a layout that needs a typed binding means adding one case here that pairs its
            // id with its binding class.
            case R.layout.activity_app: return new ActivityAppBindingImpl(component, view);
            case R.layout.activity_audio: return new ActivityAudioBindingImpl(component, view);
            case R.layout.activity_collect_apk_file: return new ActivityCollectApkFileBindingImpl(component, view);
            case R.layout.activity_contact: return new ActivityContactBindingImpl(component, view);
            case R.layout.activity_contact_us: return new ActivityContactUsBindingImpl(component, view);
            case R.layout.activity_file_scan_qr: return new ActivityFileScanQrBindingImpl(component, view);
            case R.layout.activity_file_send_show_qr: return new ActivityFileSendShowQrBindingImpl(component, view);
            case R.layout.activity_home: return new ActivityHomeBindingImpl(component, view);
            case R.layout.activity_local_apk_file: return new ActivityLocalApkFileBindingImpl(component, view);
            case R.layout.activity_picture: return new ActivityPictureBindingImpl(component, view);
            case R.layout.activity_video: return new ActivityVideoBindingImpl(component, view);
            case R.layout.dialog_app_detail_style: return new DialogAppDetailStyleBindingImpl(component, view);
            case R.layout.dialog_delete: return new DialogDeleteBindingImpl(component, view);
            case R.layout.dialog_progress_style: return new DialogProgressStyleBindingImpl(component, view);
            case R.layout.fragment_apk: return new FragmentApkBindingImpl(component, view);
            case R.layout.fragment_record: return new FragmentRecordBindingImpl(component, view);
            case R.layout.item_rv_apk_style: return new ItemRvApkStyleBindingImpl(component, view);
            case R.layout.item_rv_app_style: return new ItemRvAppStyleBindingImpl(component, view);
            case R.layout.item_rv_child_app_style: return new ItemRvChildAppStyleBindingImpl(component, view);
            case R.layout.item_rv_child_audio_style: return new ItemRvChildAudioStyleBindingImpl(component, view);
            case R.layout.item_rv_out_put_app_style: return new ItemRvOutPutAppStyleBindingImpl(component, view);
            // An id with no case, such as a layout that is not listed above, yields null rather
            // than an exception, so callers must check for null.
            default: return null;
        }
    }
}
