/*
 * Presenter contract for logout and resume handling, with string getters for device details and a
 * config value.
 */
package tn.anypli.mobiposte.contract;

public interface LoginPresenter<V extends LoginView> extends MvpPresenter<V> {

    void logout();

    String getDeviceDescription();

    String getDeviceIdentifier();

    String getConfigValue();

    void onResume();
}
