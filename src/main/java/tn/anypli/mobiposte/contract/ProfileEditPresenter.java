/*
 * Presenter contract that validates a client id with a previous and a next PIN before registering.
 */
package tn.anypli.mobiposte.contract;

public interface ProfileEditPresenter<V extends ProgressView> extends MvpPresenter<V> {

    void validateAndRegister(String clientId, String previousPin, String nextPin);

}
