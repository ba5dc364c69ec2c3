package tn.anypli.mobiposte.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Map presenter. The host forwards its Bundle to onCreate and its activity results to
 * handleActivityResult, since this interface has no lifecycle of its own.
 */
public interface MapPresenter<V extends MapView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void pickContact();

    void submit(boolean isPhone, String userId, String mobile, String phone, String fax, String email);

    void onLocateClicked();

    void toggleView(View view, boolean isOpen);

    void onCancelClicked();

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
