/*
 * Bundles one captured object with a numeric tag so that a single class can serve as the callback
 * for several camera, future, filter and stream interfaces. Each constructor sets the tag from its
 * argument type, from 0 to 9, and stores the argument in target. attachCompleter switches on the
 * tag to pick a static helper and passes it the target and the completer. apply, test and
 * subscribe ignore the tag and cast target to the one type each of them expects. Both fields are
 * final, so an instance keeps its pairing for life.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.Context;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.stark.picselect.activity.PictureSelectActivity;

public final class b_2 implements
        CallbackToFutureAdapter.Resolver,
        androidx.arch.core.util.Function,
        androidx.core.util.Predicate,
        io.reactivex.ObservableOnSubscribe,
        com.stark.usersysui.lib.usercenter.UserCenterModifyNickDialog.Listener {

    // Selects which captured target the callback works on.
    public final int kind;
    /**
     * Held as Object, so each entry point casts it back to the type its constructor took. A method
     * must therefore be called only on an instance built with the matching constructor, or the
     * cast throws ClassCastException.
     */
    public final Object target;

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Tags 0 to 4 each pick their own helper. Every other tag takes the default branch, which
        // treats target as a YuvToJpegProcessor; for example, an instance built from a
        // YuvToJpegProcessor has tag 5 and lands there.
        switch (kind) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) target, completer);

            case 1:
                return androidx.camera.core.impl.CameraRepository.a((CameraRepository) target, completer);

            case 2:
                return androidx.camera.core.impl.DeferrableSurface.b((DeferrableSurface) target, completer);

            case 3:
                return androidx.camera.core.impl.LiveDataObservable.d((LiveDataObservable) target, completer);

            case 4:
                return androidx.camera.core.impl.utils.futures.Futures.a((future.InputFuture) target, completer);

            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) target, completer);
        }
    }

    @Override
    public Object apply(Object input) {
        // The tag is not checked here, so target must be the Context from the tag-6 constructor.
        // The input is cast to CameraX before both go to the provider helper.
        return androidx.camera.lifecycle.ProcessCameraProvider.d((Context) target, (androidx.camera.core.CameraX) input);
    }

    @Override
    public boolean test(Object input) {
        // The result is whatever the captured predicate returns for the input, once that input is
        // cast to ClipData.Item.
        return ((java.util.function.Predicate) target).test((android.content.ClipData.Item) input);
    }

    /**
     * Each constructor writes the tag and the target together. Tags follow declaration order from
     * 0 through 9, and no two constructors share a tag.
     */
    public b_2(WaitForRepeatingRequestStart waitForRepeatingRequestStart) {
        this.kind = 0;
        this.target = waitForRepeatingRequestStart;
    }

    public b_2(CameraRepository cameraRepository) {
        this.kind = 1;
        this.target = cameraRepository;
    }

    public b_2(DeferrableSurface deferrableSurface) {
        this.kind = 2;
        this.target = deferrableSurface;
    }

    public b_2(LiveDataObservable liveDataObservable) {
        this.kind = 3;
        this.target = liveDataObservable;
    }

    public b_2(future.InputFuture inputFuture) {
        this.kind = 4;
        this.target = inputFuture;
    }

    public b_2(YuvToJpegProcessor yuvToJpegProcessor) {
        this.kind = 5;
        this.target = yuvToJpegProcessor;
    }

    public b_2(Context context) {
        this.kind = 6;
        this.target = context;
    }

    public b_2(java.util.function.Predicate predicate) {
        this.kind = 7;
        this.target = predicate;
    }

    public b_2(PictureSelectActivity pictureSelectActivity) {
        this.kind = 8;
        this.target = pictureSelectActivity;
    }

    public b_2(com.stark.usersysui.lib.base.BaseUserCenterFragment baseUserCenterFragment) {
        this.kind = 9;
        this.target = baseUserCenterFragment;
    }


    @Override
    public void subscribe(io.reactivex.ObservableEmitter observableEmitter) {
        // Passes the activity and the emitter to the activity's static helper, so target must come
        // from the tag-8 constructor.
        PictureSelectActivity.emitPictures((PictureSelectActivity) this.target, observableEmitter);
    }


}
