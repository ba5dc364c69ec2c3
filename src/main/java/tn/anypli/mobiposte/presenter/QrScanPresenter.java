package tn.anypli.mobiposte.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import c.b.q.b.a_2;
import c.b.w.b_2;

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

    ProgressHelper.resolveResultUri(requestCode, intent, permissionGranted)
        .b(b_2.a())
        .a(a_2.a())
        .b(uri -> {
          getView().hideLoading();
          if (uri != Uri.EMPTY) {
            getView().onQrCodeRead(uri.toString());
          }
        });
  }

  @Override
  public void onCreate(Bundle bundle) {
    getView().showVersionInfo(scanUseCase.getVersion(), scanUseCase.getSessionId());
  }
}
