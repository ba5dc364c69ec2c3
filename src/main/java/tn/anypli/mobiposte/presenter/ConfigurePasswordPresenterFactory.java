/*
 * Dagger factory that builds a new ConfigurePasswordPresenter on every get(), fetching
 * NotificationApi, SyncApi and AuthApi from their providers at that moment. create is a static
 * shorthand for the constructor.
 */
package tn.anypli.mobiposte.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ContactView;
import tn.anypli.mobiposte.repository.AuthApi;
import tn.anypli.mobiposte.repository.NotificationApi;
import tn.anypli.mobiposte.repository.SyncApi;

public final class ConfigurePasswordPresenterFactory<V extends ContactView>
        implements Factory<ConfigurePasswordPresenter<V>> {
    private final Provider<NotificationApi> serviceProvider;
    private final Provider<SyncApi> sessionProvider;
    /**
     * Supplies the AuthApi passed as the presenter's third constructor argument.
     */
    private final Provider<AuthApi> dataProvider;

    public ConfigurePasswordPresenterFactory(
            Provider<NotificationApi> serviceProvider,
            Provider<SyncApi> sessionProvider,
            Provider<AuthApi> dataProvider) {
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
    }

    public static <V extends ContactView> ConfigurePasswordPresenterFactory<V> create(
            Provider<NotificationApi> serviceProvider,
            Provider<SyncApi> sessionProvider,
            Provider<AuthApi> dataProvider) {
        return new ConfigurePasswordPresenterFactory<V>(
                serviceProvider, sessionProvider, dataProvider);
    }

    @Override
    public ConfigurePasswordPresenter<V> get() {
        // Argument order must match the presenter constructor: notification service, then SyncApi,
        // then AuthApi.
        return new ConfigurePasswordPresenter<V>(
                serviceProvider.get(),
                sessionProvider.get(),
                dataProvider.get());
    }


}
