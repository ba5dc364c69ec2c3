/*
 * Resolves the result of a scan request to an image URI off the main thread and shows it. On
 * creation, it passes two values from ServiceApi to the view.
 */
package tn.anypli.mobiposte.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.CameraPresenter;
import tn.anypli.mobiposte.contract.CameraView2;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.util.ProgressHelper;

/**
 * Presenter that is responsible for processing QR scanner request(s).
 */
public class QrScanPresenter<V extends CameraView2> extends BasePresenter<V> implements CameraPresenter<V> {
  private ServiceApi scanUseCase;

  @Inject
  public QrScanPresenter(ServiceApi scanUseCase) {
    this.scanUseCase = scanUseCase;
  }

  @Override
  public void onScanResult(int requestCode, Intent intent, Boolean permissionGranted) {
    getView().showLoading();

    // Resolution runs on the I/O scheduler and results come back on the main thread; loading is
    // hidden on both success and error.
    ProgressHelper.resolveResultUri(requestCode, intent, permissionGranted)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(uri -> {
          getView().hideLoading();
          // Uri.EMPTY marks a result with no image, so nothing is shown then; the comparison is by
          // reference.
          if (uri != Uri.EMPTY) {
            getView().showProfilePicture(uri.toString());
          }
        }, throwable -> getView().hideLoading());
  }

  @Override
  public void onCreate(Bundle bundle) {
    getView().showFullName(scanUseCase.getVersion(), scanUseCase.getSessionId());
  }
}
