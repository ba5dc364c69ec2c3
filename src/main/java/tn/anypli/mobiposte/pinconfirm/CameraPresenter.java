/*
 * Drives a camera capture screen for a photo that can become the pending selfie. The view hands a
 * captured photo to showResult, which writes it to images/temps/cache.jpg on the io scheduler and
 * then reloads it so the view can show its uri. showFirstPage and showSecondPage each step a small
 * state machine. getTransformer turns filterMode into a flash selector for the camera. openForm
 * discards the capture, showSettings moves it to selfie_cache.jpg, and showHome chooses between
 * discarding and calling showLoginScreen. onCreate must run before the others, since it seeds the
 * modes and flash support that they read.
 */
package tn.anypli.mobiposte.pinconfirm;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import io.fotoapparat.result.PhotoResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import tn.anypli.mobiposte.contract.CardView;
import tn.anypli.mobiposte.contract.PaymentView2;
import tn.anypli.mobiposte.presenter.BasePresenter;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;
import tn.anypli.mobiposte.util.ProgressHelper;

public class CameraPresenter<V extends CardView>
        extends BasePresenter<V>
        implements PaymentView2<V> {

    private static final String TAG = "w";

    /**
     * Holds 0 or 1. onCreate sets it from view.isActive(), showFirstPage flips it, and openForm
     * turns loading back on only when it is 1.
     */
    private int recordingState;
    /**
     * Cycles 0 → 2 → 1 → 0 through showSecondPage, and getTransformer maps it to off, auto or on
     * flash.
     */
    private int filterMode;
    /**
     * Holds the result of AppUtils.hasCameraFlash() taken in onCreate, and gates both setLoading
     * calls.
     */
    private boolean supportsVideo;
    /**
     * Becomes true once a non-empty uri is loaded, and openForm clears it. showHome reads it to
     * decide whether there is a capture to discard.
     */
    private boolean photoCaptured = false;

    @Inject
    public CameraPresenter() {
    }

    /**
     * Asks ProgressHelper.loadImage for the "cache" image with RESULT_OK and no intent, loads it
     * on an io thread and delivers it on the main thread. A returned Uri.EMPTY means nothing was
     * loaded, so photoCaptured stays false and the view is not told.
     */
    private void loadCapturedPhoto() {
        disposables.add(ProgressHelper.loadImage(Activity.RESULT_OK, null, true,
                "cache")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> {
                    if (uri != Uri.EMPTY) {
                        photoCaptured = true;
                        getView().showMessage(uri.toString());
                    }
                }));
    }

    @Override
    public void showFirstPage() {
        // Example: starting at 0, the first call shows success and moves to 1, and the second
        // calls hideRetry and returns to 0.
        if (recordingState == 0) {
            getView().showSuccess();
            getView().setLoading(supportsVideo);
            recordingState = 1;
        } else {
            getView().hideRetry();
            recordingState = 0;
        }
    }

    @Override
    public void showSecondPage() {
        // From 0 the view shows the disclaimer and the mode moves to 2. From 2 it hides the
        // keyboard and moves to 1. From 1, or any other value, it shows retry and resets to 0.
        if (filterMode == 0) {
            getView().showDisclaimer();
            filterMode = 2;
        } else if (filterMode == 2) {
            getView().hideKeyboard();
            filterMode = 1;
        } else {
            getView().showRetry();
            filterMode = 0;
        }
    }

    @Override
    public void openForm() {
        photoCaptured = false;

        getView().showError();
        // Loading is re-enabled only in state 1 with flash support, matching what showFirstPage
        // set on its first step.
        if (recordingState == 1 && supportsVideo) {
            getView().setLoading(true);
        }
        // Removing the cached file leaves no stale capture that showSettings could later move into
        // the selfie slot.
        ProgressHelper.deleteFile("images/temps/cache.jpg");
    }

    @Override
    public void showHome() {
        if (photoCaptured) {
            openForm();
        } else {
            getView().showLoginScreen();
        }
    }

    @Override
    public void showSettings() {
        getView().showCancel();

        // Replace the cached selfie with the captured photo
        File cache = ProgressHelper.getFile("images/temps/cache.jpg");
        File selfie = ProgressHelper.getFile("images/temps/selfie_cache.jpg");
        // The existing selfie cache is removed first so that renameTo, which can fail when the
        // target exists, has a free destination.
        if (selfie.exists()) {
            selfie.delete();
        }
        cache.renameTo(selfie);
    }

    @Override
    public void showResult(PhotoResult decoder) {
        // The images directory must exist before saveToFile writes into its temps path.
        File dir = ProgressHelper.getImagesDirectory();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = ProgressHelper.getFile("images/temps/cache.jpg");
        // saveToFile returns a pending result, which is adapted into a Completable from its
        // future. On completion the file is reloaded through loadCapturedPhoto, and a failure is
        // only logged.
        disposables.add(decoder.saveToFile(file)
                .adapt(future -> io.reactivex.Completable.fromFuture(future)
                        .subscribeOn(getIoScheduler())
                        .observeOn(getMainScheduler())
                        .subscribe(() -> CameraPresenter.this.loadCapturedPhoto(), error -> {
                            Logger.log(TAG, error.getMessage());
                        })));
    }

    @Override
    public Function1<? super Iterable<? extends io.fotoapparat.parameter.Flash>,
            ? extends io.fotoapparat.parameter.Flash> getTransformer() {
        // Example: filterMode 1 matches neither branch and falls through to on().
        if (filterMode == 0) {
            return io.fotoapparat.selector.FlashSelectorsKt.off();
        } else if (filterMode == 2) {
            return io.fotoapparat.selector.FlashSelectorsKt.autoFlash();
        }

        return io.fotoapparat.selector.FlashSelectorsKt.on();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        filterMode = 0;
        supportsVideo = AppUtils.hasCameraFlash();
        // An active view starts in state 0, anything else in state 1.
        recordingState = getView().isActive() ? 0 : 1;
    }

}
