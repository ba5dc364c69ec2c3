/*
 * Manages a two-file selfie flow. A fresh capture is held in images/temps/selfie_cache.jpg, the
 * file CameraPresenter.showSettings writes, while the confirmed selfie lives at
 * ProgressHelper.getSelfieFile(). onCreate must run first, since the other methods use the two
 * files it resolves. confirmSelfie moves the temp file over the saved one and returns the fixed
 * path "images/temps/selfie.jpg". showSelfieState returns that path when a saved selfie exists and
 * cancels otherwise.
 */
package tn.anypli.mobiposte.pinconfirm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.ActivityPresenter;
import tn.anypli.mobiposte.contract.ActivityView;
import tn.anypli.mobiposte.presenter.BasePresenter;
import tn.anypli.mobiposte.util.ProgressHelper;

public class SelfiePresenter <V extends ActivityView>
        extends BasePresenter<V>
        implements ActivityPresenter<V> {

    private File selfieFile;
    private File tempSelfieFile;

    @Inject
    public SelfiePresenter() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1000 loads the "selfie_cache" image. A returned
        // Uri.EMPTY shows nothing, and a load failure shows the picture error.
        if (resultCode == Activity.RESULT_OK &&
        requestCode == 1000) {

            // Retrieve image uri and forward it to view
            disposables.add(ProgressHelper.loadImage(resultCode, data, true,
                    "selfie_cache")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uri -> {
                        if (uri != Uri.EMPTY) {
                            getView().showPicture(uri.toString());
                        }
                    }, throwable -> getView().showPictureError()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        tempSelfieFile = ProgressHelper.getFile(
                "images/temps/selfie_cache.jpg");
        selfieFile = ProgressHelper.getSelfieFile();

        // A null bundle means a fresh screen, so a temp file left from earlier is dropped. On
        // recreation it is kept, so an unconfirmed capture survives.
        if (savedInstanceState == null &&
                tempSelfieFile.exists()) {
            tempSelfieFile.delete();
        }

        // The temp picture takes precedence over the saved one, and the first two branches both
        // show it.
        if (tempSelfieFile.exists() && selfieFile.exists()) {
            // Display temp selfie
            getView().showPicture(tempSelfieFile.getAbsolutePath());
        } else if (tempSelfieFile.exists()) {
            // Display temp selfie
            getView().showPicture(tempSelfieFile.getAbsolutePath());
        } else if (selfieFile.exists()) {
            // Display saved selfie
            getView().showPicture(selfieFile.getAbsolutePath());
        }
    }

    @Override
    public void confirmSelfie() {
        // If a temp file is created, move it to destination rather than copy
        if (tempSelfieFile.exists() && selfieFile.exists()) {
            // The saved selfie is deleted first so the rename has a free destination.
            selfieFile.delete();
            tempSelfieFile.renameTo(selfieFile);

            // Forward selfie to activity
            getView().finishWithPicturePath("images/temps/selfie.jpg");
        } else if (tempSelfieFile.exists()) {
            tempSelfieFile.renameTo(selfieFile);

            // Forward selfie to activity
            getView().finishWithPicturePath("images/temps/selfie.jpg");
        } else if (selfieFile.exists()) {
            // Forward selfie to activity
            getView().finishWithPicturePath("images/temps/selfie.jpg");
        } else {
            // With neither file present there is nothing to confirm.
            getView().showPictureError();
        }
    }

    @Override
    public void showSelfieState() {
        if (selfieFile.exists()) {
            getView().finishWithPicturePath("images/temps/selfie.jpg");
        } else {
            getView().onCancelled();
        }
    }
}
