// Stand-in for the picture picker's PictureSelectActivity (not served): only the emitter of the device's pictures.
package com.stark.picselect.activity;

import android.app.Activity;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import io.reactivex.ObservableEmitter;
import picker.MediaSelector;

public class PictureSelectActivity extends Activity {

    // Loads every picture on the device and hands the list to the subscriber.
    public static void emitPictures(PictureSelectActivity activity, ObservableEmitter<List<SelectMediaEntity>> emitter) {
        emitter.onNext(MediaSelector.select(activity, 1));
        emitter.onComplete();
    }
}
