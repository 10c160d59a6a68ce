/*
 * Pairs a target and a value with a tag so that one class can act as an option matcher, a future
 * resolver, a list-item click listener, an accessor callback and a stat event callback. The
 * constructors set the tag, from 0 to 5, by argument types and store both arguments. Only
 * onStatOKCb reads the tag. Every other method casts target and value to fixed types and forwards
 * them, with its own arguments, to a static helper, so each instance works only through the
 * interface that matches its constructor.
 */
package app.callback;

import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.more.about.DefAboutActivity;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.usersys.lib.UserOssClient;
import com.stark.usersys.lib.oss.ObaCreator;
import com.stark.usersys.lib.oss.OssBucketAccessor;

import stark.common.basic.base.BaseActivity1;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.IEventStat;

public final class ActionAdapter implements
        Config.OptionMatcher,
        CallbackToFutureAdapter.Resolver,
        listener.ItemClickListener,
        ObaCreator.AccessorCallback,
        IEventStat.IStatEventCallback {

    /**
     * Holds the first constructor argument; its type depends on which constructor built the
     * instance, and each method casts it back.
     */
    public final Object target;
    public final Object value;
    // Selects which captured values the callback works on.
    public final int kind;

    @Override
    public boolean onOptionMatched(Config.Option option) {
        // Returns the helper's verdict for this option, using the builder and config captured at
        // construction; this needs the tag-0 constructor.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) target, (Config) value, option);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Gives the provider helper the captured CameraX and the completer and returns whatever it
        // yields; this needs the tag-1 constructor.
        return ProcessCameraProvider.c((ProcessCameraProvider) target, (CameraX) value, completer);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DefAboutActivity.handleItemClick((DefAboutActivity) target, (DefAboutItemAdapter) value, baseQuickAdapter, view, i);
    }

    public void onAccessorReady(OssBucketAccessor accessor) {
        // On the tag-3 path, the helper receives the client, the caller's callback and the ready
        // accessor, in that order.
        UserOssClient.handleAccessor((UserOssClient) target, (UserOssClient.Callback) value, accessor);
    }


    @Override
    public void onStatOKCb() {
        // Tag 4 goes to the activity helper. Tag 5 and every other value go to the fragment
        // helper, so an instance built from a fragment and a view takes the default branch.
        switch (kind) {
            default:
                BaseNoModelFragment.handleStatOk((BaseNoModelFragment) target, (View) value);
                return;
            case 4:
                BaseActivity1.handleStatOk((BaseActivity1) target, (View) value);
        }
    }

    public ActionAdapter(CaptureRequestOptions.Builder builder, Config config) {
        this.kind = 0;
        this.target = builder;
        this.value = config;
    }

    public ActionAdapter(ProcessCameraProvider provider, CameraX cameraX) {
        this.kind = 1;
        this.target = provider;
        this.value = cameraX;
    }

    public ActionAdapter(DefAboutActivity defAboutActivity, DefAboutItemAdapter defAboutItemAdapter) {
        this.kind = 2;
        this.target = defAboutActivity;
        this.value = defAboutItemAdapter;
    }

    public ActionAdapter(UserOssClient userOssClient, UserOssClient.Callback callback) {
        this.kind = 3;
        this.target = userOssClient;
        this.value = callback;
    }

    public ActionAdapter(BaseActivity1 baseActivity1, View view) {
        this.kind = 4;
        this.target = baseActivity1;
        this.value = view;
    }

    public ActionAdapter(BaseNoModelFragment baseNoModelFragment, View view) {
        this.kind = 5;
        this.target = baseNoModelFragment;
        this.value = view;
    }


}
