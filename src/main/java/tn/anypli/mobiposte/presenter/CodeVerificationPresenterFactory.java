/*
 * Dagger factory creating a new CodeVerificationPresenter per get(), using a SyncApi taken from
 * the provider at call time. create wraps the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.CounterView;
import tn.anypli.mobiposte.repository.SyncApi;

public final class CodeVerificationPresenterFactory<V extends CounterView>
        implements Factory<CodeVerificationPresenter<V>> {
    private final Provider<SyncApi> sessionProvider;

    public CodeVerificationPresenterFactory(Provider<SyncApi> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static <V extends CounterView> CodeVerificationPresenterFactory<V> create(
            Provider<SyncApi> sessionProvider) {
        return new CodeVerificationPresenterFactory<V>(sessionProvider);
    }

    @Override
    public CodeVerificationPresenter<V> get() {
        // Each call builds a separate presenter, so none of them share request state.
        return new CodeVerificationPresenter<V>(sessionProvider.get());
    }


}
