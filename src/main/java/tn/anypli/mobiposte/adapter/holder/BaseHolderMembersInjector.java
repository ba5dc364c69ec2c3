/*
 * Supplies a BaseHolder with its lazily created Glide RequestManager, either from a Provider
 * through injectMembers or from a value passed directly to the static injectRequestManager.
 */
package tn.anypli.mobiposte.adapter.holder;

import com.bumptech.glide.RequestManager;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHolderMembersInjector implements MembersInjector<BaseHolder> {
  private final Provider<Lazy<RequestManager>> requestManagerLazyProvider;

  public BaseHolderMembersInjector(Provider<Lazy<RequestManager>> requestManagerLazyProvider) {
    this.requestManagerLazyProvider = requestManagerLazyProvider;
  }

  @Override
  public void injectMembers(BaseHolder instance) {
    // Each call asks the provider for a Lazy wrapper, so no RequestManager is built until
    // getRequestManager calls get on it.
    instance.requestManagerLazy = requestManagerLazyProvider.get();
  }

  public static void injectRequestManager(
      BaseHolder instance, Lazy<RequestManager> requestManagerLazy) {
    instance.requestManagerLazy = requestManagerLazy;
  }
}
