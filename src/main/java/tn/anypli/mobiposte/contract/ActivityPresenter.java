/*
 * Presenter contract for an ActivityView screen that takes creation state, selfie actions and
 * forwarded activity results.
 */
package tn.anypli.mobiposte.contract;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityPresenter<V extends ActivityView> extends MvpPresenter<V> {

    void confirmSelfie();

    void onCreate(Bundle bundle);

    void showSelfieState();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
