/*
 * Presenter contract for a CameraView2 screen, created from a Bundle and given scan results with a
 * boxed Boolean permission flag.
 */
package tn.anypli.mobiposte.contract;

import android.content.Intent;
import android.os.Bundle;

public interface CameraPresenter<V extends CameraView2> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void onScanResult(int requestCode, Intent intent, Boolean permissionGranted);

}
