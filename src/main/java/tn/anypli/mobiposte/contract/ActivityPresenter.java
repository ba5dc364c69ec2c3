package tn.anypli.mobiposte.contract;

import android.content.Intent;
import android.os.Bundle;

/**
 * Presenter for a page screen. The host forwards activity results to handleActivityResult.
 */
public interface ActivityPresenter<V extends ActivityView> extends MvpPresenter<V> {

    void loadPage();

    void onCreate(Bundle bundle);

    void onCloseClicked();

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
