/*
 * Sets ChatActivity's presenter field, typed DetailView2<AccountSettingsView>, from a provider.
 * injectMembers asks the provider for a new value each time it runs and stores it through
 * injectPresenter. injectPresenter writes the field directly and can also be called on its own.
 */
package tn.anypli.mobiposte.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.AccountSettingsView;
import tn.anypli.mobiposte.contract.DetailView2;

/**
 * Dagger member injector for the presenter field of ChatActivity.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    private final Provider<DetailView2<AccountSettingsView>> presenterProvider;

    public ChatActivity_MembersInjector(Provider<DetailView2<AccountSettingsView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ChatActivity instance, DetailView2<AccountSettingsView> presenter) {
        instance.presenter = presenter;
    }
}
