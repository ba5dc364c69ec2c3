package tn.anypli.mobiposte.ui.activity.account;

import dagger.MembersInjector;

import tn.anypli.mobiposte.contract.CameraPresenter;
import tn.anypli.mobiposte.contract.CameraView2;

/**
 * Dagger member injector that assigns the CameraPresenter directly to the activity's public
 * presenter field.
 */
public final class MyProfileActivityInjector implements MembersInjector<MyProfileActivity> {
    public static void injectPresenter(final MyProfileActivity instance, final CameraPresenter<CameraView2> mPresenter) {
        instance.presenter = mPresenter;
    }
}
