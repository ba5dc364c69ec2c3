/*
 * Passes the url from the creation Bundle straight to the view. args must not be null, and a
 * missing url key hands the view null.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.PickupPresenter;
import tn.anypli.mobiposte.contract.PickupView;

public class WebPresenter<V extends PickupView> extends BasePresenter<V> implements PickupPresenter<V> {

    @Inject
    public WebPresenter() {
    }

    @Override
    public void onCreate(Bundle args) {
        String url = args.getString("url");
        getView().showUrl(url);
    }
}
