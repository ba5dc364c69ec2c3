/*
 * Implements FragmentComponent by building presenters for six fragment types from four objects
 * supplied by an AppComponent. The Builder collects a FragmentModule and an AppComponent, and the
 * constructor runs initialize once to wire a chain of factories. In that chain, AppComponent
 * adapters feed API and repository factories, those feed presenter factories, and each presenter
 * factory is passed with the module to a module factory wrapped in DoubleCheck. Each inject call
 * gives the fragment a fresh lazy wrapper around the request-manager adapter and the presenter
 * from the matching memoized provider. As a result, every fragment of one type injected by the
 * same component instance receives the same presenter object.
 */
package tn.anypli.mobiposte.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.CartPresenter;
import tn.anypli.mobiposte.contract.CartView;
import tn.anypli.mobiposte.contract.ContactsPresenter;
import tn.anypli.mobiposte.contract.ContactsView;
import tn.anypli.mobiposte.contract.HomeView2;
import tn.anypli.mobiposte.contract.InvoiceView2;
import tn.anypli.mobiposte.contract.MainScreenView;
import tn.anypli.mobiposte.contract.MenuPresenter;
import tn.anypli.mobiposte.contract.MenuView;
import tn.anypli.mobiposte.contract.ResumableView;
import tn.anypli.mobiposte.contract.SettingsPresenter;
import tn.anypli.mobiposte.contract.SettingsView;
import tn.anypli.mobiposte.dagger2.module.FragmentModule;
import tn.anypli.mobiposte.dagger2.module.HomeModule;
import tn.anypli.mobiposte.dagger2.module.ProvidesHomeView2Factory;
import tn.anypli.mobiposte.dagger2.module.ProvidesContactsPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesResumableViewFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesSettingsPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.QrCodeScannerModule;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.presenter.AmountPresenterFactory;
import tn.anypli.mobiposte.presenter.BalancePresenterFactory;
import tn.anypli.mobiposte.presenter.CardPresenterFactory;
import tn.anypli.mobiposte.presenter.QrPaymentPresenterFactory2;
import tn.anypli.mobiposte.presenter.QrScanPresenterFactory2;
import tn.anypli.mobiposte.presenter.SettingsPresenterFactory;
import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.repository.AuthApi;
import tn.anypli.mobiposte.repository.OrderApi;
import tn.anypli.mobiposte.repository.ProductApi;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.repository.UserService;
import tn.anypli.mobiposte.api.impl.AccountApiImpl_Factory;
import tn.anypli.mobiposte.api.impl.AccountStatementRepositoryFactory;
import tn.anypli.mobiposte.api.impl.AuthRepositoryFactory;
import tn.anypli.mobiposte.api.impl.GatewayRepositoryFactory;
import tn.anypli.mobiposte.api.impl.OrderApiImpl_Factory;
import tn.anypli.mobiposte.api.impl.ProductApiImpl_Factory;
import tn.anypli.mobiposte.api.impl.UserServiceImpl_Factory;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.ui.fragment.BaseFragment_MembersInjector;
import tn.anypli.mobiposte.ui.fragment.ChatListFragment;
import tn.anypli.mobiposte.ui.fragment.ChatListInjector;
import tn.anypli.mobiposte.ui.fragment.HistoricalFragment;
import tn.anypli.mobiposte.ui.fragment.HistoricalInjector;
import tn.anypli.mobiposte.ui.fragment.HomeFragment;
import tn.anypli.mobiposte.ui.fragment.HomeInjector;
import tn.anypli.mobiposte.ui.fragment.MerchantPaymentFragment;
import tn.anypli.mobiposte.ui.fragment.MerchantPaymentInjector;
import tn.anypli.mobiposte.ui.fragment.QRCodeScannerValidateFragment;
import tn.anypli.mobiposte.ui.fragment.QRCodeScannerValidateInjector;
import tn.anypli.mobiposte.ui.fragment.TransferMoneyFragment;
import tn.anypli.mobiposte.ui.fragment.TransferMoneyInjector;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Holds the AppComponent and calls it only on get. Each injected fragment gets its own lazy
   * holder around this adapter, not a shared instance.
   */
  private RequestManagerProvider componentSupplier;

  private ServiceProvider serviceProvider;

  private DatabaseProvider databaseProvider;

  private RepositoryProvider repositoryProvider;

  /**
   * These factories are not memoized here; only the six presenter providers below are wrapped in
   * DoubleCheck.
   */
  private UserServiceImpl_Factory userServiceFactory;

  private AuthRepositoryFactory authRepositoryFactory;

  private BalancePresenterFactory balancePresenterFactory;

  /**
   * On the first get this creates the ResumableView from balancePresenterFactory. Every later get
   * returns that same object.
   */
  private Provider<ResumableView<MainScreenView>> mainScreenPresenterProvider;

  private AccountStatementRepositoryFactory accountStatementRepositoryFactory;

  private SettingsPresenterFactory settingsPresenterFactory;

  private Provider<SettingsPresenter<SettingsView>> settingsPresenterProvider;

  /**
   * Shared by the QR payment and QR scan presenter factories, so both draw on one AccountApi
   * factory.
   */
  private AccountApiImpl_Factory accountApiFactory;

  private GatewayRepositoryFactory gatewayRepositoryFactory;

  private QrPaymentPresenterFactory2 qrPaymentPresenterFactory;

  private Provider<CartPresenter<CartView>> cartPresenterProvider;

  private ProductApiImpl_Factory productApiFactory;

  private AmountPresenterFactory amountPresenterFactory;

  private Provider<ContactsPresenter<ContactsView>> contactsPresenterProvider;

  private QrScanPresenterFactory2 qrScanPresenterFactory;

  private Provider<MenuPresenter<MenuView>> menuPresenterProvider;

  private OrderApiImpl_Factory orderApiFactory;

  private CardPresenterFactory cardPresenterFactory;

  private Provider<HomeView2<InvoiceView2>> homePresenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked that both inputs are non-null.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each create call receives fields assigned on earlier lines. Moving a
   * line above the one that sets its argument would pass a still-null field. The raw (Provider)
   * casts retype the concrete factories as providers of the interfaces the presenter factories
   * expect, which is why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The four adapter constructors only store the AppComponent, so nothing is fetched from it
    // while wiring.
    this.componentSupplier = new RequestManagerProvider(builder.appComponent);
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.databaseProvider = new DatabaseProvider(builder.appComponent);
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.userServiceFactory = UserServiceImpl_Factory.create(serviceProvider, databaseProvider, repositoryProvider);
    this.authRepositoryFactory = AuthRepositoryFactory.create(serviceProvider, databaseProvider, repositoryProvider);
    this.balancePresenterFactory = BalancePresenterFactory.create((Provider<UserService>) (Provider) userServiceFactory, (Provider<AuthApi>) (Provider) authRepositoryFactory);
    // This shows the pattern repeated below. userServiceFactory and authRepositoryFactory feed
    // balancePresenterFactory, and the module factory turns that into a
    // ResumableView<MainScreenView>. DoubleCheck makes that creation happen once, on the first
    // get, and is safe across threads.
    this.mainScreenPresenterProvider = DoubleCheck.provider(ProvidesResumableViewFactory.create(builder.appModule, balancePresenterFactory));
    this.accountStatementRepositoryFactory = AccountStatementRepositoryFactory.create(serviceProvider, databaseProvider, repositoryProvider);
    this.settingsPresenterFactory = SettingsPresenterFactory.create(accountStatementRepositoryFactory);
    this.settingsPresenterProvider = DoubleCheck.provider(ProvidesSettingsPresenterFactory.create(builder.appModule, settingsPresenterFactory));
    this.accountApiFactory = AccountApiImpl_Factory.create(serviceProvider, databaseProvider, repositoryProvider);
    this.gatewayRepositoryFactory = GatewayRepositoryFactory.create(serviceProvider, databaseProvider, repositoryProvider);
    this.qrPaymentPresenterFactory = QrPaymentPresenterFactory2.create((Provider<AccountApi>) (Provider) accountApiFactory, (Provider<ServiceApi>) (Provider) gatewayRepositoryFactory);
    this.cartPresenterProvider = DoubleCheck.provider(QrCodeScannerModule.create(builder.appModule, qrPaymentPresenterFactory));
    this.productApiFactory = ProductApiImpl_Factory.create(serviceProvider, databaseProvider, repositoryProvider);
    this.amountPresenterFactory = AmountPresenterFactory.create((Provider<ProductApi>) (Provider) productApiFactory);
    this.contactsPresenterProvider = DoubleCheck.provider(ProvidesContactsPresenterFactory.create(builder.appModule, amountPresenterFactory));
    // Reuses the accountApiFactory already built for the QR payment presenter rather than creating
    // a second one.
    this.qrScanPresenterFactory = QrScanPresenterFactory2.create((Provider<AccountApi>) (Provider) accountApiFactory);
    this.menuPresenterProvider = DoubleCheck.provider(HomeModule.create(builder.appModule, qrScanPresenterFactory));
    this.orderApiFactory = OrderApiImpl_Factory.create(serviceProvider, databaseProvider, repositoryProvider);
    this.cardPresenterFactory = CardPresenterFactory.create((Provider<OrderApi>) (Provider) orderApiFactory);
    this.homePresenterProvider = DoubleCheck.provider(ProvidesHomeView2Factory.create(builder.appModule, cardPresenterFactory));
  }

  /**
   * Each call wraps componentSupplier in a new Lazy, so the RequestManager is fetched from
   * AppComponent at most once per fragment, on that fragment's first get. The presenter, by
   * contrast, is the component-wide memoized instance.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectSupplier(instance, DoubleCheck.lazy(componentSupplier));
    HomeInjector.injectPresenter(instance, mainScreenPresenterProvider.get());
    return instance;
  }

  /**
   * Same two steps as for HomeFragment. The presenter is the SettingsPresenter<SettingsView> from
   * settingsPresenterProvider.
   */
  private HistoricalFragment injectHistoricalFragment(HistoricalFragment instance) {
    BaseFragment_MembersInjector.injectSupplier(instance, DoubleCheck.lazy(componentSupplier));
    HistoricalInjector.injectPresenter(instance, settingsPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is the memoized CartPresenter<CartView> built from the QR payment presenter
   * factory.
   */
  private MerchantPaymentFragment injectMerchantPaymentFragment(MerchantPaymentFragment instance) {
    BaseFragment_MembersInjector.injectSupplier(instance, DoubleCheck.lazy(componentSupplier));
    MerchantPaymentInjector.injectPresenter(instance, cartPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is the memoized ContactsPresenter<ContactsView> built from
   * amountPresenterFactory.
   */
  private TransferMoneyFragment injectTransferMoneyFragment(TransferMoneyFragment instance) {
    BaseFragment_MembersInjector.injectSupplier(instance, DoubleCheck.lazy(componentSupplier));
    TransferMoneyInjector.injectPresenter(instance, contactsPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is the memoized MenuPresenter<MenuView> built from the QR scan presenter
   * factory.
   */
  private QRCodeScannerValidateFragment injectQRCodeScannerValidateFragment(QRCodeScannerValidateFragment instance) {
    BaseFragment_MembersInjector.injectSupplier(instance, DoubleCheck.lazy(componentSupplier));
    QRCodeScannerValidateInjector.injectPresenter(instance, menuPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is the memoized HomeView2<InvoiceView2> built from cardPresenterFactory.
   */
  private ChatListFragment injectChatListFragment(ChatListFragment instance) {
    BaseFragment_MembersInjector.injectSupplier(instance, DoubleCheck.lazy(componentSupplier));
    ChatListInjector.injectPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  /**
   * The helper's return value is discarded because the target is filled in place.
   */
  @Override
  public void inject(HomeFragment target) {
    injectHomeFragment(target);
  }

  @Override
  public void inject(HistoricalFragment target) {
    injectHistoricalFragment(target);
  }

  @Override
  public void inject(MerchantPaymentFragment target) {
    injectMerchantPaymentFragment(target);
  }

  @Override
  public void inject(TransferMoneyFragment target) {
    injectTransferMoneyFragment(target);
  }

  @Override
  public void inject(QRCodeScannerValidateFragment target) {
    injectQRCodeScannerValidateFragment(target);
  }

  @Override
  public void inject(ChatListFragment target) {
    injectChatListFragment(target);
  }

  /**
   * Setters may be called in any order and repeated, with the last value kept.
   */
  public static final class Builder {
    private FragmentModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so when both inputs are missing the message names
     * FragmentModule.
     */
    public FragmentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException instead of leaving it for build to report.
     */
    public Builder appModule(FragmentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts provideRequestManager to a Provider without caching, so each get calls AppComponent
   * again. A null result throws NullPointerException with the given message.
   */
  private static class RequestManagerProvider implements Provider<com.bumptech.glide.RequestManager> {
    private final AppComponent appComponent;

    RequestManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.bumptech.glide.RequestManager get() {
      com.bumptech.glide.RequestManager instance = appComponent.provideRequestManager();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape. The ApiService comes from provideCache.
   */
  private static class ServiceProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      ApiService instance = appComponent.provideCache();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, for the database from provideDatabase.
   */
  private static class DatabaseProvider implements Provider<MobiPosteDatabase> {
    private final AppComponent appComponent;

    DatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobiPosteDatabase get() {
      MobiPosteDatabase instance = appComponent.provideDatabase();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, for the ApiRepository from provideRepository.
   */
  private static class RepositoryProvider implements Provider<ApiRepository> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiRepository get() {
      ApiRepository instance = appComponent.provideRepository();
      return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
    }
  }
}
