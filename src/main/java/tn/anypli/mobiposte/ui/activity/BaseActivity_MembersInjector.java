/*
 * Gives BaseActivity a Lazy Glide RequestManager. injectMembers wraps the provider with
 * DoubleCheck.lazy, so the provider is not asked until glide.get() is first called, and later
 * calls return that same manager. injectGlide writes the field directly.
 */
package tn.anypli.mobiposte.ui.activity;

import com.bumptech.glide.RequestManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger member injector for BaseActivity's Glide request manager, held as a Lazy.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<RequestManager> glideProvider;

    public BaseActivity_MembersInjector(Provider<RequestManager> glideProvider) {
        this.glideProvider = glideProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        injectGlide(instance, DoubleCheck.lazy(glideProvider));
    }

    public static void injectGlide(BaseActivity instance, Lazy<RequestManager> glide) {
        instance.glide = glide;
    }
}
