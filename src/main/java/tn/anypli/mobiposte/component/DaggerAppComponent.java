/*
 * Builds the object graph for the app's activities and fills in their injected members on request.
 * A Builder collects an ActivityModule and an AppComponent, and build refuses to run until both
 * are set. initialize then wires the factories in dependency order. Four adapters pull the shared
 * ApiService, MobiPosteDatabase, ApiRepository and Glide RequestManager from the AppComponent;
 * repository factories consume the first three, and presenter factories consume repositories. Each
 * presenter then goes through a module factory and is wrapped in DoubleCheck. Every public inject
 * overload passes its activity to a private injectX method, which sets a lazily fetched
 * RequestManager and, for most screens, a presenter that is created on first use and reused for
 * the life of this component instance.
 */
package tn.anypli.mobiposte.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.ListPresenter;
import tn.anypli.mobiposte.contract.ListView;
import tn.anypli.mobiposte.contract.SearchPresenter;
import tn.anypli.mobiposte.contract.SearchView;
import tn.anypli.mobiposte.contract.FilterPresenter;
import tn.anypli.mobiposte.contract.FilterView;
import tn.anypli.mobiposte.contract.TrackingPresenter;
import tn.anypli.mobiposte.contract.TrackingView;
import tn.anypli.mobiposte.contract.ClearablePresenter;
import tn.anypli.mobiposte.contract.ClearableView;
import tn.anypli.mobiposte.contract.NotePresenter;
import tn.anypli.mobiposte.contract.NoteView;
import tn.anypli.mobiposte.contract.FilterView2;
import tn.anypli.mobiposte.contract.CounterView;
import tn.anypli.mobiposte.contract.RegisterPresenter;
import tn.anypli.mobiposte.contract.RegisterView;
import tn.anypli.mobiposte.contract.MapMarkerPresenter;
import tn.anypli.mobiposte.contract.MapMarkerView;
import tn.anypli.mobiposte.contract.ProfileEditPresenter;
import tn.anypli.mobiposte.contract.ProgressView;
import tn.anypli.mobiposte.contract.ConnectView;
import tn.anypli.mobiposte.contract.MessageView;
import tn.anypli.mobiposte.contract.DetailView2;
import tn.anypli.mobiposte.contract.AccountSettingsView;
import tn.anypli.mobiposte.contract.ContactPresenter;
import tn.anypli.mobiposte.contract.ContactView;
import tn.anypli.mobiposte.contract.DetailPresenter;
import tn.anypli.mobiposte.contract.DetailView;
import tn.anypli.mobiposte.contract.OrderPresenter;
import tn.anypli.mobiposte.contract.OrderView;
import tn.anypli.mobiposte.contract.ParcelPresenter;
import tn.anypli.mobiposte.contract.ParcelView;
import tn.anypli.mobiposte.contract.MapPresenter;
import tn.anypli.mobiposte.contract.MapView;
import tn.anypli.mobiposte.contract.HomePresenter;
import tn.anypli.mobiposte.contract.HomeView;
import tn.anypli.mobiposte.contract.ShipmentPresenter;
import tn.anypli.mobiposte.contract.ShipmentView;
import tn.anypli.mobiposte.contract.ReportPresenter;
import tn.anypli.mobiposte.contract.ReportView;
import tn.anypli.mobiposte.contract.PickupPresenter;
import tn.anypli.mobiposte.contract.PickupView;
import tn.anypli.mobiposte.contract.HelpPresenter;
import tn.anypli.mobiposte.contract.ListDisplayView;
import tn.anypli.mobiposte.contract.HistoryView2;
import tn.anypli.mobiposte.contract.RecipientView;
import tn.anypli.mobiposte.contract.TransferView;
import tn.anypli.mobiposte.contract.ClearableView2;
import tn.anypli.mobiposte.contract.LoginPresenter;
import tn.anypli.mobiposte.contract.LoginView;
import tn.anypli.mobiposte.contract.HistoryPresenter;
import tn.anypli.mobiposte.contract.HistoryView;
import tn.anypli.mobiposte.contract.AddressPresenter;
import tn.anypli.mobiposte.contract.AddressView;
import tn.anypli.mobiposte.contract.CameraPresenter;
import tn.anypli.mobiposte.contract.CameraView2;
import tn.anypli.mobiposte.contract.DeliveryPresenter;
import tn.anypli.mobiposte.contract.DeliveryView;
import tn.anypli.mobiposte.contract.SignInView;
import tn.anypli.mobiposte.contract.ConfirmationView;
import tn.anypli.mobiposte.contract.ItemDetailView;
import tn.anypli.mobiposte.contract.TransactionListView;
import tn.anypli.mobiposte.contract.PaymentView2;
import tn.anypli.mobiposte.contract.CardView;
import tn.anypli.mobiposte.contract.ScanView;
import tn.anypli.mobiposte.contract.StudentView;
import tn.anypli.mobiposte.contract.ActivityPresenter;
import tn.anypli.mobiposte.contract.ActivityView;
import tn.anypli.mobiposte.contract.ProfilePresenter;
import tn.anypli.mobiposte.contract.ProfileView;
import tn.anypli.mobiposte.contract.PaymentPresenter;
import tn.anypli.mobiposte.contract.PaymentView;
import tn.anypli.mobiposte.contract.ReceiptPresenter;
import tn.anypli.mobiposte.contract.ReceiptView;
import tn.anypli.mobiposte.contract.StatusPresenter;
import tn.anypli.mobiposte.contract.StatusView;
import tn.anypli.mobiposte.contract.ScannerPresenter;
import tn.anypli.mobiposte.contract.ScannerView;
import tn.anypli.mobiposte.contract.InvoicePresenter;
import tn.anypli.mobiposte.contract.InvoiceView;
import tn.anypli.mobiposte.contract.BalancePresenter;
import tn.anypli.mobiposte.contract.BalanceView;
import tn.anypli.mobiposte.contract.SupportPresenter;
import tn.anypli.mobiposte.contract.SupportView;
import tn.anypli.mobiposte.dagger2.module.ActivityModule;
import tn.anypli.mobiposte.dagger2.module.ProvidesListPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesSearchPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesFilterPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesTrackingPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideClearablePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideNotePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideFilterView2Factory;
import tn.anypli.mobiposte.dagger2.module.ProvideRegisterPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideMapMarkerPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideProfileEditPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideConnectViewFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideDetailView2Factory;
import tn.anypli.mobiposte.dagger2.module.ProvideContactPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideDetailPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideOrderPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideParcelPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideMapPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideHomePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideShipmentPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesReportPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesPickupPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesHelpPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesHistoryView2Factory;
import tn.anypli.mobiposte.dagger2.module.ProvidesTransferViewFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesLoginPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesHistoryPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesAddressPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesCameraPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesDeliveryPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideSignInViewFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideItemDetailViewFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidePaymentView2Factory;
import tn.anypli.mobiposte.dagger2.module.ProvideScanViewFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideActivityPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideProfilePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidePaymentPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideReceiptPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideStatusPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideScannerPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvidesInvoicePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideBalancePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ProvideSupportPresenterFactory;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.presenter.TransactionPresenterFactory;
import tn.anypli.mobiposte.presenter.SingleDependencyPresenterFactory;
import tn.anypli.mobiposte.presenter.FormFieldsPresenterFactory;
import tn.anypli.mobiposte.presenter.TransferConfirmPresenterFactory;
import tn.anypli.mobiposte.presenter.PinPresenterFactory;
import tn.anypli.mobiposte.presenter.RechargePresenterFactory;
import tn.anypli.mobiposte.presenter.CodeVerificationPresenterFactory;
import tn.anypli.mobiposte.presenter.TransferPresenterFactory;
import tn.anypli.mobiposte.presenter.DefaultPresenterFactory;
import tn.anypli.mobiposte.presenter.RegisterPresenterFactory;
import tn.anypli.mobiposte.presenter.PresenterFactory;
import tn.anypli.mobiposte.presenter.ServicePresenterFactory;
import tn.anypli.mobiposte.presenter.ConfigurePasswordPresenterFactory;
import tn.anypli.mobiposte.presenter.SubmitPresenterFactory;
import tn.anypli.mobiposte.presenter.TransferPresenterFactory3;
import tn.anypli.mobiposte.presenter.ContactPickerPresenterFactory;
import tn.anypli.mobiposte.presenter.AccountListPresenterFactory;
import tn.anypli.mobiposte.presenter.PhonePresenterFactory;
import tn.anypli.mobiposte.presenter.WebPresenterFactory;
import tn.anypli.mobiposte.presenter.ListPresenterFactory;
import tn.anypli.mobiposte.presenter.InfoPresenterFactory;
import tn.anypli.mobiposte.presenter.PaymentPresenterFactory;
import tn.anypli.mobiposte.presenter.PaymentPresenterFactory2;
import tn.anypli.mobiposte.presenter.BillPaymentPresenterFactory;
import tn.anypli.mobiposte.presenter.DualDependencyPresenterFactory;
import tn.anypli.mobiposte.presenter.QrScanPresenterFactory;
import tn.anypli.mobiposte.presenter.ReceiptPresenterFactory;
import tn.anypli.mobiposte.presenter.RegistrationPresenterFactory;
import tn.anypli.mobiposte.presenter.SplashPresenterFactory;
import tn.anypli.mobiposte.presenter.QrPresenterFactory;
import tn.anypli.mobiposte.presenter.ReferencePresenterFactory;
import tn.anypli.mobiposte.presenter.QrPaymentPresenterFactory;
import tn.anypli.mobiposte.presenter.TransferPresenterFactory2;
import tn.anypli.mobiposte.transfer.RecipientEditPresenterFactory;
import tn.anypli.mobiposte.transfer.RecipientListPresenterFactory;
import tn.anypli.mobiposte.pinconfirm.RechargeCardPresenterFactory;
import tn.anypli.mobiposte.pinconfirm.CameraPresenterFactory;
import tn.anypli.mobiposte.pinconfirm.PinConfirmPresenter_Factory;
import tn.anypli.mobiposte.pinconfirm.SelfiePresenterFactory;
import tn.anypli.mobiposte.pinconfirm.RegisterSummaryPresenterFactory;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.remote.repository.impl.AccountRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.ActivationRepositoryImpl_Factory;
import tn.anypli.mobiposte.api.impl.UserServiceImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.CardRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.CashRepositoryImpl_Factory;
import tn.anypli.mobiposte.api.impl.OrderApiImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.DeadlineRepositoryImpl_Factory;
import tn.anypli.mobiposte.api.impl.ProfileRepositoryFactory;
import tn.anypli.mobiposte.api.impl.InvoiceRepositoryFactory2;
import tn.anypli.mobiposte.api.impl.AccountStatementRepositoryFactory;
import tn.anypli.mobiposte.remote.repository.impl.MandateRepositoryImpl_Factory;
import tn.anypli.mobiposte.api.impl.AuthRepositoryFactory;
import tn.anypli.mobiposte.api.impl.ParcelRepositoryFactory;
import tn.anypli.mobiposte.remote.repository.impl.RefillRepositoryImpl_Factory;
import tn.anypli.mobiposte.api.impl.SessionRepositoryFactory2;
import tn.anypli.mobiposte.remote.repository.impl.StudentRepositoryImpl_Factory;
import tn.anypli.mobiposte.api.impl.AccountApiImpl_Factory;
import tn.anypli.mobiposte.api.impl.ProductApiImpl_Factory;
import tn.anypli.mobiposte.api.impl.GatewayRepositoryFactory;
import tn.anypli.mobiposte.ui.activity.AddAmountActivity;
import tn.anypli.mobiposte.ui.activity.AddAmountActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.AddDeadlineAmountActivity;
import tn.anypli.mobiposte.ui.activity.AddDeadlineAmountActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.BaseActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.CashMandateConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.CashMandateConfirmationActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.CashingMandateActivity;
import tn.anypli.mobiposte.ui.activity.CashingMandateActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.CguActivity;
import tn.anypli.mobiposte.ui.activity.ChatActivity;
import tn.anypli.mobiposte.ui.activity.ChatActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.ConnectionActivity;
import tn.anypli.mobiposte.ui.activity.ConnectionActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.DeadlineActivity;
import tn.anypli.mobiposte.ui.activity.DeadlineActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.DetailRecipientActivity;
import tn.anypli.mobiposte.ui.activity.DetailRecipientActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.EmissionMandateActivity;
import tn.anypli.mobiposte.ui.activity.EmissionMandateActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.FamilyServiceActivity;
import tn.anypli.mobiposte.ui.activity.FamilyServiceActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.FamilyServiceJournal;
import tn.anypli.mobiposte.ui.activity.FamilyServiceJournal_MembersInjector;
import tn.anypli.mobiposte.ui.activity.FeedCardActivity;
import tn.anypli.mobiposte.ui.activity.FeedCardActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.FeedCardSummaryActivity;
import tn.anypli.mobiposte.ui.activity.FeedCardSummaryActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.HelpAndSupportActivity;
import tn.anypli.mobiposte.ui.activity.ImfActivity;
import tn.anypli.mobiposte.ui.activity.ImfActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.MainActivity;
import tn.anypli.mobiposte.ui.activity.MainActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.MandateConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.MandateConfirmationActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.MobileAmountRefillActivity;
import tn.anypli.mobiposte.ui.activity.MobileAmountRefillActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.ReceivedActivity;
import tn.anypli.mobiposte.ui.activity.ReceivedActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.RecipientListActivity;
import tn.anypli.mobiposte.ui.activity.RecipientListActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.ServicesActivity;
import tn.anypli.mobiposte.ui.activity.SplashScreenActivity;
import tn.anypli.mobiposte.ui.activity.SplashScreenActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.SummaryActivity;
import tn.anypli.mobiposte.ui.activity.SummaryActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.account.AccountActivity;
import tn.anypli.mobiposte.ui.activity.account.AccountActivityInjector;
import tn.anypli.mobiposte.ui.activity.account.CardBlockActivity;
import tn.anypli.mobiposte.ui.activity.account.CardBlockActivityInjector;
import tn.anypli.mobiposte.ui.activity.account.CardRenewalActivity;
import tn.anypli.mobiposte.ui.activity.account.CardRenewalActivityInjector;
import tn.anypli.mobiposte.ui.activity.account.CardUnsubscribeActivity;
import tn.anypli.mobiposte.ui.activity.account.CardUnsubscribeActivityInjector;
import tn.anypli.mobiposte.ui.activity.account.ChangePasswordActivity;
import tn.anypli.mobiposte.ui.activity.account.ChangePasswordActivityInjector;
import tn.anypli.mobiposte.ui.activity.account.ChangeUserNameActivity;
import tn.anypli.mobiposte.ui.activity.account.ChangeUserNameActivityInjector;
import tn.anypli.mobiposte.ui.activity.account.HistoricalActivity;
import tn.anypli.mobiposte.ui.activity.account.HistoricalActivityInjector;
import tn.anypli.mobiposte.ui.activity.account.MyProfileActivity;
import tn.anypli.mobiposte.ui.activity.account.MyProfileActivityInjector;
import tn.anypli.mobiposte.ui.activity.home.InvoicesActivity;
import tn.anypli.mobiposte.ui.activity.home.InvoicesActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.home.QRCodeScannerActivity;
import tn.anypli.mobiposte.ui.activity.home.TransferConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.home.TransferConfirmationActivity_MembersInjector;
import tn.anypli.mobiposte.ui.activity.registration.ActivationAccountActivity;
import tn.anypli.mobiposte.ui.activity.registration.ActivationAccountActivityInjector;
import tn.anypli.mobiposte.ui.activity.registration.ConfigurePasswordActivity;
import tn.anypli.mobiposte.ui.activity.registration.ConfigurePasswordActivityInjector;
import tn.anypli.mobiposte.ui.activity.registration.RegisterWithCardActivity;
import tn.anypli.mobiposte.ui.activity.registration.RegisterWithCardActivityInjector;
import tn.anypli.mobiposte.ui.activity.signup2.RechargeCardRegisterActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RechargeCardRegisterActivityMembersInjector;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterCameraImageCaptureActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterCameraImageCaptureActivityMembersInjector;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterPINConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterPINConfirmationActivityMembersInjector;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterSelfieActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterSelfieActivityMembersInjector;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterSummaryActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterSummaryActivityMembersInjector;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterWithoutCardActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterWithoutCardActivityMembersInjector;
import tn.anypli.mobiposte.ui.activity.signup2.WelcomeActivity;
import tn.anypli.mobiposte.ui.activity.student.StudentInscriptionActivity;
import tn.anypli.mobiposte.ui.activity.student.StudentInscriptionActivityMembersInjector;
import tn.anypli.mobiposte.ui.activity.student.StudentInscriptionConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.student.StudentInscriptionConfirmationActivityMembersInjector;
import tn.anypli.mobiposte.util.ApiRepository;

/**
 * Implements ActivityComponent with one inject overload per activity type. Its state is the set of
 * provider fields filled once by initialize. Nothing is reassigned after construction, so two
 * inject calls on the same component read the same providers. Separate DaggerAppComponent
 * instances share nothing except what their AppComponent hands out.
 */
public final class DaggerAppComponent implements ActivityComponent {
  /**
   * Adapter over AppComponent.provideRequestManager. It is not wrapped in DoubleCheck, so each
   * call to its get asks the AppComponent again. Every injectX method wraps it in a fresh Lazy
   * rather than calling get itself.
   */
  private GlideManagerProvider glideManagerProvider;

  /**
   * Adapter returning the ApiService from AppComponent.provideCache. It is the first argument to
   * every repository factory created in initialize, so changing it changes the network access of
   * all repositories here.
   */
  private RepositoryProvider repositoryProvider;

  /**
   * Adapter returning the MobiPosteDatabase from AppComponent.provideDatabase. Every repository
   * factory receives it as its second argument.
   */
  private DatabaseProvider databaseProvider;

  /**
   * Adapter returning the ApiRepository from AppComponent.provideRepository. Every repository
   * factory receives it as its third argument, after the ApiService and the database.
   */
  private NetworkHelperProvider networkHelperProvider;

  /**
   * Repository factory built from the three adapters. Like the other repository factory fields, it
   * is stored without DoubleCheck, so this component adds no caching of its own; whether two gets
   * yield one object or two is decided inside the factory.
   */
  private AccountRepositoryImpl_Factory accountRepositoryImplProvider;

  /**
   * The repository factory with the widest reach in this class. The presenter factories for
   * accounts, card unsubscribe, password setup, deadlines, card block and renewal, invoices,
   * transfer confirmation, card registration, mandates, student confirmation, cash mandates,
   * summary, feed card, family service, mobile refill and PIN confirmation all receive it, so a
   * change here affects all of those screens.
   */
  private CardRepositoryImpl_Factory cardRepositoryImplProvider;

  /**
   * Unscoped presenter factory. Like every such presenter factory field in this class, it is read
   * only in initialize, where it is handed to a module factory; the inject methods only read the
   * DoubleCheck-wrapped fields.
   */
  private TransactionPresenterFactory accountPresenterProvider;

  /**
   * Each Provider field of this shape pairs a presenter contract with the view contract it is
   * typed for. initialize assigns it as DoubleCheck.provider(...), so its first get stores a
   * result that later gets return.
   */
  private Provider<ListPresenter<ListView>> provideAccountPresenterProvider;

  /**
   * Takes only the card repository, so card unsubscribe reads no other repository factory built
   * here.
   */
  private CodeVerificationPresenterFactory cardUnsubscribePresenterProvider;

  private Provider<FilterView2<CounterView>> provideCardUnsubscribePresenterProvider;

  /**
   * Activation repository factory, read by the account activation presenter and by the password
   * configuration presenter.
   */
  private ActivationRepositoryImpl_Factory activationRepositoryImplProvider;

  private SingleDependencyPresenterFactory activationAccountPresenterProvider;

  private Provider<SearchPresenter<SearchView>> provideActivationAccountPresenterProvider;

  /**
   * Holds an AuthRepositoryFactory despite its field name. Only the password configuration
   * presenter factory reads it.
   */
  private AuthRepositoryFactory passwordRepositoryImplProvider;

  private ConfigurePasswordPresenterFactory configurePasswordPresenterProvider;

  private Provider<ContactPresenter<ContactView>> provideConfigurePasswordPresenterProvider;

  /**
   * Deadline repository factory, shared by the add-deadline-amount and deadline presenter
   * factories.
   */
  private DeadlineRepositoryImpl_Factory deadlineRepositoryImplProvider;

  private TransferConfirmPresenterFactory addDeadlineAmountPresenterProvider;

  private Provider<TrackingPresenter<TrackingView>> provideAddDeadlineAmountPresenterProvider;

  private TransferPresenterFactory3 deadlinePresenterProvider;

  private Provider<OrderPresenter<OrderView>> provideDeadlinePresenterProvider;

  private PinPresenterFactory cardBlockPresenterProvider;

  private Provider<ClearablePresenter<ClearableView>> provideCardBlockPresenterProvider;

  private RechargePresenterFactory cardRenewalPresenterProvider;

  private Provider<NotePresenter<NoteView>> provideCardRenewalPresenterProvider;

  /**
   * Holds a GatewayRepositoryFactory. Ten presenter factories receive it: change password, splash,
   * my profile, change user name, register with card, connection, main, register without card,
   * recharge card registration and PIN confirmation.
   */
  private GatewayRepositoryFactory userRepositoryImplProvider;

  private RegisterPresenterFactory changePasswordPresenterProvider;

  private Provider<ProfileEditPresenter<ProgressView>> provideChangePasswordPresenterProvider;

  /**
   * Holds a SessionRepositoryFactory2. Only the splash presenter factory reads it, together with
   * the gateway repository.
   */
  private SessionRepositoryFactory2 settingsRepositoryImplProvider;

  private SplashPresenterFactory splashScreenPresenterProvider;

  private Provider<StatusPresenter<StatusView>> provideSplashScreenPresenterProvider;

  private QrScanPresenterFactory myProfilePresenterProvider;

  private Provider<CameraPresenter<CameraView2>> provideMyProfilePresenterProvider;

  private PresenterFactory changeUserNamePresenterProvider;

  private Provider<ConnectView<MessageView>> provideChangeUserNamePresenterProvider;

  /**
   * Has no separate factory field. Its presenter factory is created inline in initialize from
   * ListPresenterFactory.create(), which takes no repository.
   */
  private Provider<HelpPresenter<ListDisplayView>> provideHistoricalPresenterProvider;

  /**
   * Invoice repository factory, paired with the card repository in the invoices presenter.
   */
  private InvoiceRepositoryFactory2 invoiceRepositoryImplProvider;

  private PaymentPresenterFactory invoicesPresenterProvider;

  private Provider<TransferView<ClearableView2>> provideInvoicesPresenterProvider;

  /**
   * Holds a ProductApiImpl_Factory. Both the transfer confirmation presenter and the family
   * service presenter read it, so those two screens draw on the same factory object.
   */
  private ProductApiImpl_Factory transferRepositoryImplProvider;

  private TransferPresenterFactory2 transferConfirmationPresenterProvider;

  private Provider<SupportPresenter<SupportView>> provideTransferConfirmationPresenterProvider;

  private RegistrationPresenterFactory registerWithCardPresenterProvider;

  private Provider<PaymentPresenter<PaymentView>> provideRegisterWithCardPresenterProvider;

  private SubmitPresenterFactory connectionPresenterProvider;

  private Provider<DetailPresenter<DetailView>> provideConnectionPresenterProvider;

  private MandateRepositoryImpl_Factory mandateRepositoryImplProvider;

  private BillPaymentPresenterFactory mandateConfirmationPresenterProvider;

  private Provider<HistoryPresenter<HistoryView>> provideMandateConfirmationPresenterProvider;

  /**
   * Student repository factory, shared by the inscription presenter and the inscription
   * confirmation presenter.
   */
  private StudentRepositoryImpl_Factory studentRepositoryImplProvider;

  private ReferencePresenterFactory studentInscriptionPresenterProvider;

  private Provider<InvoicePresenter<InvoiceView>> provideStudentInscriptionPresenterProvider;

  private QrPresenterFactory studentInscriptionConfirmationPresenterProvider;

  private Provider<ScannerPresenter<ScannerView>> provideStudentInscriptionConfirmationPresenterProvider;

  private CashRepositoryImpl_Factory cashRepositoryImplProvider;

  private TransferPresenterFactory cashMandateConfirmationPresenterProvider;

  private Provider<RegisterPresenter<RegisterView>> provideCashMandateConfirmationPresenterProvider;

  /**
   * This field and the next three wrap presenter factories that take no repository. The factories
   * are created inline in initialize, so no unscoped field is kept for them.
   */
  private Provider<MapPresenter<MapView>> provideEmissionMandatePresenterProvider;

  private Provider<MapMarkerPresenter<MapMarkerView>> provideCashingMandatePresenterProvider;

  private Provider<PickupPresenter<PickupView>> provideFeedCardSummaryPresenterProvider;

  private Provider<DeliveryPresenter<DeliveryView>> provideReceivedPresenterProvider;

  /**
   * Holds an AccountApiImpl_Factory. Only the summary presenter reads it.
   */
  private AccountApiImpl_Factory summaryRepositoryImplProvider;

  private QrPaymentPresenterFactory summaryPresenterProvider;

  private Provider<BalancePresenter<BalanceView>> provideSummaryPresenterProvider;

  private PhonePresenterFactory feedCardPresenterProvider;

  private Provider<ReportPresenter<ReportView>> provideFeedCardPresenterProvider;

  /**
   * Holds a UserServiceImpl_Factory, read by the main presenter and the add-amount presenter.
   */
  private UserServiceImpl_Factory balanceRepositoryImplProvider;

  private PaymentPresenterFactory2 mainPresenterProvider;

  private Provider<LoginPresenter<LoginView>> provideMainPresenterProvider;

  /**
   * Holds a ProfileRepositoryFactory. Only the IMF presenter reads it.
   */
  private ProfileRepositoryFactory imfRepositoryImplProvider;

  private InfoPresenterFactory imfPresenterProvider;

  private Provider<HistoryView2<RecipientView>> provideImfPresenterProvider;

  private FormFieldsPresenterFactory addAmountPresenterProvider;

  private Provider<FilterPresenter<FilterView>> provideAddAmountPresenterProvider;

  /**
   * Holds an OrderApiImpl_Factory. Only the chat presenter reads it.
   */
  private OrderApiImpl_Factory chatRepositoryImplProvider;

  private ServicePresenterFactory chatPresenterProvider;

  private Provider<DetailView2<AccountSettingsView>> provideChatPresenterProvider;

  /**
   * Holds a ParcelRepositoryFactory. The family service, recipient detail and recipient list
   * presenters all read it.
   */
  private ParcelRepositoryFactory recipientRepositoryImplProvider;

  /**
   * Written with its package because the simple name TransferPresenterFactory already refers to
   * the imported class from the presenter package, which the cash mandate confirmation presenter
   * uses.
   */
  private tn.anypli.mobiposte.transfer.TransferPresenterFactory familyServicePresenterProvider;

  private Provider<ShipmentPresenter<ShipmentView>> provideFamilyServicePresenterProvider;

  private RecipientEditPresenterFactory detailRecipientPresenterProvider;

  private Provider<ParcelPresenter<ParcelView>> provideDetailRecipientPresenterProvider;

  private RecipientListPresenterFactory recipientListPresenterProvider;

  private Provider<ItemDetailView<TransactionListView>> provideRecipientListPresenterProvider;

  /**
   * Holds an AccountStatementRepositoryFactory. Only the family service journal presenter reads
   * it.
   */
  private AccountStatementRepositoryFactory journalRepositoryImplProvider;

  private AccountListPresenterFactory familyServiceJournalPresenterProvider;

  private Provider<HomePresenter<HomeView>> provideFamilyServiceJournalPresenterProvider;

  private RefillRepositoryImpl_Factory refillRepositoryImplProvider;

  private DualDependencyPresenterFactory mobileAmountRefillPresenterProvider;

  private Provider<AddressPresenter<AddressView>> provideMobileAmountRefillPresenterProvider;

  /**
   * Written with its package because the simple name RegisterPresenterFactory is already imported
   * from the presenter package for the change password screen.
   */
  private tn.anypli.mobiposte.pinconfirm.RegisterPresenterFactory registerWithoutCardPresenterProvider;

  private Provider<ReceiptPresenter<ReceiptView>> provideRegisterWithoutCardPresenterProvider;

  private RechargeCardPresenterFactory rechargeCardRegisterPresenterProvider;

  private Provider<SignInView<ConfirmationView>> provideRechargeCardRegisterPresenterProvider;

  /**
   * Like the two selfie and camera providers below, its presenter factory is obtained with
   * getInstance and has no field of its own.
   */
  private Provider<ProfilePresenter<ProfileView>> provideRegisterSummaryPresenterProvider;

  private PinConfirmPresenter_Factory registerPINConfirmationPresenterProvider;

  private Provider<ScanView<StudentView>> provideRegisterPINConfirmationPresenterProvider;

  private Provider<ActivityPresenter<ActivityView>> provideRegisterSelfiePresenterProvider;

  private Provider<PaymentView2<CardView>> provideRegisterCameraImageCapturePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected an unset module
   * or app graph. The builder is read during initialize and not kept afterwards.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder with both fields unset. appModule and appGraph must each be supplied
   * before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. Each create call receives the current value of the fields it names,
   * so an assignment must come after every field it reads; reading a field before it is assigned
   * would pass null into the factory. initialize itself calls no get, so within this class the
   * AppComponent methods run only when a later get reaches the adapter classes at the bottom.
   */
  private void initialize(final Builder builder) {
    // The four adapters come first because every repository factory below takes three of them and
    // every inject method reads the fourth.
    this.glideManagerProvider = new GlideManagerProvider(builder.appGraph);
    this.repositoryProvider = new RepositoryProvider(builder.appGraph);
    this.databaseProvider = new DatabaseProvider(builder.appGraph);
    this.networkHelperProvider = new NetworkHelperProvider(builder.appGraph);
    // Each repository factory receives the same three adapters in the same order: ApiService,
    // database, ApiRepository.
    this.accountRepositoryImplProvider
        = AccountRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.cardRepositoryImplProvider
        = CardRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // The raw Provider casts drop the generic element type. The compiler therefore does not check
    // that this factory's parameters match the repository types, and a mismatch would surface only
    // when a value is used.
    this.accountPresenterProvider
        = TransactionPresenterFactory.create((Provider) accountRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    // builder.appModule decides, through its provide method, what is returned for the
    // ListPresenter<ListView> type. DoubleCheck then keeps that result, so every
    // AccountActivity injected by this component, including a recreated one, receives the same
    // presenter.
    this.provideAccountPresenterProvider
        = DoubleCheck.provider(ProvidesListPresenterFactory.create(builder.appModule, accountPresenterProvider));
    // Takes the card repository alone, so the unsubscribe screen's presenter depends on nothing
    // else built here.
    this.cardUnsubscribePresenterProvider
        = CodeVerificationPresenterFactory.create((Provider) cardRepositoryImplProvider);
    this.provideCardUnsubscribePresenterProvider
        = DoubleCheck.provider(ProvideFilterView2Factory.create(builder.appModule, cardUnsubscribePresenterProvider));
    this.activationRepositoryImplProvider
        = ActivationRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Passed without a cast, unlike most calls here, so this argument keeps its compile-time type
    // check.
    this.activationAccountPresenterProvider
        = SingleDependencyPresenterFactory.create(activationRepositoryImplProvider);
    this.provideActivationAccountPresenterProvider
        = DoubleCheck.provider(ProvidesSearchPresenterFactory.create(builder.appModule, activationAccountPresenterProvider));
    this.passwordRepositoryImplProvider
        = AuthRepositoryFactory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Needs three repositories, so the activation, card and auth repository factories must all be
    // assigned before this line.
    this.configurePasswordPresenterProvider
        = ConfigurePasswordPresenterFactory.create((Provider) activationRepositoryImplProvider,
            (Provider) cardRepositoryImplProvider,
            (Provider) passwordRepositoryImplProvider);
    this.provideConfigurePasswordPresenterProvider
        = DoubleCheck.provider(ProvideContactPresenterFactory.create(builder.appModule, configurePasswordPresenterProvider));
    this.deadlineRepositoryImplProvider
        = DeadlineRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Mixes a typed argument (deadline) with a raw-cast one (card). Only the first is
    // type-checked.
    this.addDeadlineAmountPresenterProvider
        = TransferConfirmPresenterFactory.create(deadlineRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideAddDeadlineAmountPresenterProvider
        = DoubleCheck.provider(ProvidesTrackingPresenterFactory.create(builder.appModule, addDeadlineAmountPresenterProvider));
    // Reuses the same deadline and card repository factory objects as the add-deadline-amount
    // presenter above. Those two presenters are still cached separately.
    this.deadlinePresenterProvider
        = TransferPresenterFactory3.create((Provider) deadlineRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideDeadlinePresenterProvider
        = DoubleCheck.provider(ProvideOrderPresenterFactory.create(builder.appModule, deadlinePresenterProvider));
    this.cardBlockPresenterProvider
        = PinPresenterFactory.create((Provider) cardRepositoryImplProvider);
    this.provideCardBlockPresenterProvider
        = DoubleCheck.provider(ProvideClearablePresenterFactory.create(builder.appModule, cardBlockPresenterProvider));
    this.cardRenewalPresenterProvider
        = RechargePresenterFactory.create((Provider) cardRepositoryImplProvider);
    this.provideCardRenewalPresenterProvider
        = DoubleCheck.provider(ProvideNotePresenterFactory.create(builder.appModule, cardRenewalPresenterProvider));
    // Assigned here, before the splash, profile, connection, main and registration presenters that
    // read it further down.
    this.userRepositoryImplProvider
        = GatewayRepositoryFactory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.changePasswordPresenterProvider
        = RegisterPresenterFactory.create((Provider) userRepositoryImplProvider);
    this.provideChangePasswordPresenterProvider
        = DoubleCheck.provider(ProvideProfileEditPresenterFactory.create(builder.appModule, changePasswordPresenterProvider));
    this.settingsRepositoryImplProvider
        = SessionRepositoryFactory2.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Takes two repositories, the gateway one and the session one, so both must be assigned first.
    this.splashScreenPresenterProvider
        = SplashPresenterFactory.create((Provider) userRepositoryImplProvider, (Provider) settingsRepositoryImplProvider);
    this.provideSplashScreenPresenterProvider
        = DoubleCheck.provider(ProvideStatusPresenterFactory.create(builder.appModule, splashScreenPresenterProvider));
    this.myProfilePresenterProvider
        = QrScanPresenterFactory.create((Provider) userRepositoryImplProvider);
    this.provideMyProfilePresenterProvider
        = DoubleCheck.provider(ProvidesCameraPresenterFactory.create(builder.appModule, myProfilePresenterProvider));
    this.changeUserNamePresenterProvider
        = PresenterFactory.create((Provider) userRepositoryImplProvider);
    this.provideChangeUserNamePresenterProvider
        = DoubleCheck.provider(ProvideConnectViewFactory.create(builder.appModule, changeUserNamePresenterProvider));
    // ListPresenterFactory.create() is called inline. The factory it returns is held only inside
    // the DoubleCheck chain and cannot be reached from any field.
    this.provideHistoricalPresenterProvider
        = DoubleCheck.provider(ProvidesHelpPresenterFactory.create(builder.appModule, ListPresenterFactory.create()));
    this.invoiceRepositoryImplProvider
        = InvoiceRepositoryFactory2.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.invoicesPresenterProvider
        = PaymentPresenterFactory.create((Provider) invoiceRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideInvoicesPresenterProvider
        = DoubleCheck.provider(ProvidesTransferViewFactory.create(builder.appModule, invoicesPresenterProvider));
    // Must precede both the transfer confirmation presenter and the family service presenter at
    // the later step, since both read this field.
    this.transferRepositoryImplProvider
        = ProductApiImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.transferConfirmationPresenterProvider
        = TransferPresenterFactory2.create((Provider) transferRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideTransferConfirmationPresenterProvider
        = DoubleCheck.provider(ProvideSupportPresenterFactory.create(builder.appModule, transferConfirmationPresenterProvider));
    this.registerWithCardPresenterProvider
        = RegistrationPresenterFactory.create((Provider) userRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideRegisterWithCardPresenterProvider
        = DoubleCheck.provider(ProvidePaymentPresenterFactory.create(builder.appModule, registerWithCardPresenterProvider));
    this.connectionPresenterProvider
        = SubmitPresenterFactory.create((Provider) userRepositoryImplProvider);
    this.provideConnectionPresenterProvider
        = DoubleCheck.provider(ProvideDetailPresenterFactory.create(builder.appModule, connectionPresenterProvider));
    this.mandateRepositoryImplProvider
        = MandateRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.mandateConfirmationPresenterProvider
        = BillPaymentPresenterFactory.create(mandateRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideMandateConfirmationPresenterProvider
        = DoubleCheck.provider(ProvidesHistoryPresenterFactory.create(builder.appModule, mandateConfirmationPresenterProvider));
    this.studentRepositoryImplProvider
        = StudentRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.studentInscriptionPresenterProvider
        = ReferencePresenterFactory.create(studentRepositoryImplProvider);
    this.provideStudentInscriptionPresenterProvider
        = DoubleCheck.provider(ProvidesInvoicePresenterFactory.create(builder.appModule, studentInscriptionPresenterProvider));
    this.studentInscriptionConfirmationPresenterProvider
        = QrPresenterFactory.create((Provider) studentRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideStudentInscriptionConfirmationPresenterProvider
        = DoubleCheck.provider(ProvideScannerPresenterFactory.create(builder.appModule, studentInscriptionConfirmationPresenterProvider));
    this.cashRepositoryImplProvider
        = CashRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Uses the imported TransferPresenterFactory, not the package-qualified one of the same simple
    // name used later for the family service presenter.
    this.cashMandateConfirmationPresenterProvider
        = TransferPresenterFactory.create((Provider) cashRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideCashMandateConfirmationPresenterProvider
        = DoubleCheck.provider(ProvideRegisterPresenterFactory.create(builder.appModule, cashMandateConfirmationPresenterProvider));
    // This presenter factory and the next three take no arguments. Their presenters therefore read
    // no repository from this component.
    this.provideEmissionMandatePresenterProvider
        = DoubleCheck.provider(ProvideMapPresenterFactory.create(builder.appModule, ContactPickerPresenterFactory.create()));
    // Obtained through getInstance rather than create, so this component keeps no factory object
    // of its own for it.
    this.provideCashingMandatePresenterProvider
        = DoubleCheck.provider(ProvideMapMarkerPresenterFactory.create(builder.appModule, DefaultPresenterFactory.getInstance()));
    this.provideFeedCardSummaryPresenterProvider
        = DoubleCheck.provider(ProvidesPickupPresenterFactory.create(builder.appModule, WebPresenterFactory.create()));
    this.provideReceivedPresenterProvider
        = DoubleCheck.provider(ProvidesDeliveryPresenterFactory.create(builder.appModule, ReceiptPresenterFactory.create()));
    this.summaryRepositoryImplProvider
        = AccountApiImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.summaryPresenterProvider
        = QrPaymentPresenterFactory.create((Provider) summaryRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideSummaryPresenterProvider
        = DoubleCheck.provider(ProvideBalancePresenterFactory.create(builder.appModule, summaryPresenterProvider));
    this.feedCardPresenterProvider
        = PhonePresenterFactory.create((Provider) cardRepositoryImplProvider);
    this.provideFeedCardPresenterProvider
        = DoubleCheck.provider(ProvidesReportPresenterFactory.create(builder.appModule, feedCardPresenterProvider));
    this.balanceRepositoryImplProvider
        = UserServiceImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Combines the gateway and user service repositories; both fields are assigned earlier in this
    // method.
    this.mainPresenterProvider
        = PaymentPresenterFactory2.create((Provider) userRepositoryImplProvider, (Provider) balanceRepositoryImplProvider);
    this.provideMainPresenterProvider
        = DoubleCheck.provider(ProvidesLoginPresenterFactory.create(builder.appModule, mainPresenterProvider));
    this.imfRepositoryImplProvider
        = ProfileRepositoryFactory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.imfPresenterProvider
        = InfoPresenterFactory.create(imfRepositoryImplProvider);
    this.provideImfPresenterProvider
        = DoubleCheck.provider(ProvidesHistoryView2Factory.create(builder.appModule, imfPresenterProvider));
    // Reads the user service repository assigned at the main presenter step, so it must stay after
    // that assignment.
    this.addAmountPresenterProvider
        = FormFieldsPresenterFactory.create((Provider) balanceRepositoryImplProvider);
    this.provideAddAmountPresenterProvider
        = DoubleCheck.provider(ProvidesFilterPresenterFactory.create(builder.appModule, addAmountPresenterProvider));
    this.chatRepositoryImplProvider
        = OrderApiImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.chatPresenterProvider
        = ServicePresenterFactory.create((Provider) chatRepositoryImplProvider);
    this.provideChatPresenterProvider
        = DoubleCheck.provider(ProvideDetailView2Factory.create(builder.appModule, chatPresenterProvider));
    this.recipientRepositoryImplProvider
        = ParcelRepositoryFactory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Needs the parcel repository assigned just above, the card repository, and the product API
    // repository assigned much earlier at the transfer confirmation step.
    this.familyServicePresenterProvider
        = tn.anypli.mobiposte.transfer.TransferPresenterFactory.create((Provider) recipientRepositoryImplProvider,
            (Provider) cardRepositoryImplProvider,
            (Provider) transferRepositoryImplProvider);
    this.provideFamilyServicePresenterProvider
        = DoubleCheck.provider(ProvideShipmentPresenterFactory.create(builder.appModule, familyServicePresenterProvider));
    this.detailRecipientPresenterProvider
        = RecipientEditPresenterFactory.create((Provider) recipientRepositoryImplProvider);
    this.provideDetailRecipientPresenterProvider
        = DoubleCheck.provider(ProvideParcelPresenterFactory.create(builder.appModule, detailRecipientPresenterProvider));
    this.recipientListPresenterProvider
        = RecipientListPresenterFactory.create((Provider) recipientRepositoryImplProvider);
    this.provideRecipientListPresenterProvider
        = DoubleCheck.provider(ProvideItemDetailViewFactory.create(builder.appModule, recipientListPresenterProvider));
    this.journalRepositoryImplProvider
        = AccountStatementRepositoryFactory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Passed without a cast, so this argument is type-checked at compile time.
    this.familyServiceJournalPresenterProvider
        = AccountListPresenterFactory.create(journalRepositoryImplProvider);
    this.provideFamilyServiceJournalPresenterProvider
        = DoubleCheck.provider(ProvideHomePresenterFactory.create(builder.appModule, familyServiceJournalPresenterProvider));
    this.refillRepositoryImplProvider
        = RefillRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.mobileAmountRefillPresenterProvider
        = DualDependencyPresenterFactory.create((Provider) refillRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideMobileAmountRefillPresenterProvider
        = DoubleCheck.provider(ProvidesAddressPresenterFactory.create(builder.appModule, mobileAmountRefillPresenterProvider));
    // The package-qualified RegisterPresenterFactory, which takes only the gateway repository.
    this.registerWithoutCardPresenterProvider
        = tn.anypli.mobiposte.pinconfirm.RegisterPresenterFactory.create((Provider) userRepositoryImplProvider);
    this.provideRegisterWithoutCardPresenterProvider
        = DoubleCheck.provider(ProvideReceiptPresenterFactory.create(builder.appModule, registerWithoutCardPresenterProvider));
    this.rechargeCardRegisterPresenterProvider
        = RechargeCardPresenterFactory.create((Provider) userRepositoryImplProvider);
    this.provideRechargeCardRegisterPresenterProvider
        = DoubleCheck.provider(ProvideSignInViewFactory.create(builder.appModule, rechargeCardRegisterPresenterProvider));
    // RegisterSummaryPresenterFactory.getInstance() supplies the presenter factory directly, so no
    // repository is involved.
    this.provideRegisterSummaryPresenterProvider
        = DoubleCheck.provider(ProvideProfilePresenterFactory.create(builder.appModule, RegisterSummaryPresenterFactory.getInstance()));
    this.registerPINConfirmationPresenterProvider
        = PinConfirmPresenter_Factory.create((Provider) userRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideRegisterPINConfirmationPresenterProvider
        = DoubleCheck.provider(ProvideScanViewFactory.create(builder.appModule, registerPINConfirmationPresenterProvider));
    this.provideRegisterSelfiePresenterProvider
        = DoubleCheck.provider(ProvideActivityPresenterFactory.create(builder.appModule, SelfiePresenterFactory.getInstance()));
    // Last assignment. After it, every provider field that an inject method reads is non-null.
    this.provideRegisterCameraImageCapturePresenterProvider
        = DoubleCheck.provider(ProvidePaymentView2Factory.create(builder.appModule, CameraPresenterFactory.getInstance()));
  }

  /**
   * Each public overload delegates to a private injectX method and discards its return value.
   * Callers see the effect only as fields set on the activity they passed in.
   */
  @Override
  public void inject(AccountActivity accountActivity) {
    injectAccountActivity(accountActivity);
  }

  @Override
  public void inject(CardUnsubscribeActivity cardUnsubscribeActivity) {
    injectCardUnsubscribeActivity(cardUnsubscribeActivity);
  }

  @Override
  public void inject(ActivationAccountActivity activationAccountActivity) {
    injectActivationAccountActivity(activationAccountActivity);
  }

  @Override
  public void inject(ConfigurePasswordActivity configurePasswordActivity) {
    injectConfigurePasswordActivity(configurePasswordActivity);
  }

  @Override
  public void inject(AddDeadlineAmountActivity addDeadlineAmountActivity) {
    injectAddDeadlineAmountActivity(addDeadlineAmountActivity);
  }

  @Override
  public void inject(DeadlineActivity deadlineActivity) {
    injectDeadlineActivity(deadlineActivity);
  }

  @Override
  public void inject(CardBlockActivity cardBlockActivity) {
    injectCardBlockActivity(cardBlockActivity);
  }

  @Override
  public void inject(CardRenewalActivity cardRenewalActivity) {
    injectCardRenewalActivity(cardRenewalActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(MyProfileActivity myProfileActivity) {
    injectMyProfileActivity(myProfileActivity);
  }

  @Override
  public void inject(ChangeUserNameActivity changeUserNameActivity) {
    injectChangeUserNameActivity(changeUserNameActivity);
  }

  @Override
  public void inject(HistoricalActivity historicalActivity) {
    injectHistoricalActivity(historicalActivity);
  }

  @Override
  public void inject(InvoicesActivity invoicesActivity) {
    injectInvoicesActivity(invoicesActivity);
  }

  @Override
  public void inject(QRCodeScannerActivity qRCodeScannerActivity) {
    injectQRCodeScannerActivity(qRCodeScannerActivity);
  }

  @Override
  public void inject(TransferConfirmationActivity transferConfirmationActivity) {
    injectTransferConfirmationActivity(transferConfirmationActivity);
  }

  @Override
  public void inject(RegisterWithCardActivity registerWithCardActivity) {
    injectRegisterWithCardActivity(registerWithCardActivity);
  }

  @Override
  public void inject(ConnectionActivity connectionActivity) {
    injectConnectionActivity(connectionActivity);
  }

  @Override
  public void inject(MandateConfirmationActivity mandateConfirmationActivity) {
    injectMandateConfirmationActivity(mandateConfirmationActivity);
  }

  @Override
  public void inject(StudentInscriptionActivity studentInscriptionActivity) {
    injectStudentInscriptionActivity(studentInscriptionActivity);
  }

  @Override
  public void inject(StudentInscriptionConfirmationActivity studentInscriptionConfirmationActivity) {
    injectStudentInscriptionConfirmationActivity(studentInscriptionConfirmationActivity);
  }

  @Override
  public void inject(CashMandateConfirmationActivity cashMandateConfirmationActivity) {
    injectCashMandateConfirmationActivity(cashMandateConfirmationActivity);
  }

  @Override
  public void inject(EmissionMandateActivity emissionMandateActivity) {
    injectEmissionMandateActivity(emissionMandateActivity);
  }

  @Override
  public void inject(CashingMandateActivity cashingMandateActivity) {
    injectCashingMandateActivity(cashingMandateActivity);
  }

  @Override
  public void inject(FeedCardSummaryActivity feedCardSummaryActivity) {
    injectFeedCardSummaryActivity(feedCardSummaryActivity);
  }

  @Override
  public void inject(ReceivedActivity receivedActivity) {
    injectReceivedActivity(receivedActivity);
  }

  @Override
  public void inject(SummaryActivity summaryActivity) {
    injectSummaryActivity(summaryActivity);
  }

  @Override
  public void inject(FeedCardActivity feedCardActivity) {
    injectFeedCardActivity(feedCardActivity);
  }

  @Override
  public void inject(HelpAndSupportActivity helpAndSupportActivity) {
    injectHelpAndSupportActivity(helpAndSupportActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(CguActivity cguActivity) {
    injectCguActivity(cguActivity);
  }

  @Override
  public void inject(ServicesActivity servicesActivity) {
    injectServicesActivity(servicesActivity);
  }

  @Override
  public void inject(ImfActivity imfActivity) {
    injectImfActivity(imfActivity);
  }

  @Override
  public void inject(AddAmountActivity addAmountActivity) {
    injectAddAmountActivity(addAmountActivity);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    injectChatActivity(chatActivity);
  }

  @Override
  public void inject(FamilyServiceActivity familyServiceActivity) {
    injectFamilyServiceActivity(familyServiceActivity);
  }

  @Override
  public void inject(DetailRecipientActivity detailRecipientActivity) {
    injectDetailRecipientActivity(detailRecipientActivity);
  }

  @Override
  public void inject(RecipientListActivity recipientListActivity) {
    injectRecipientListActivity(recipientListActivity);
  }

  @Override
  public void inject(FamilyServiceJournal familyServiceJournal) {
    injectFamilyServiceJournal(familyServiceJournal);
  }

  @Override
  public void inject(MobileAmountRefillActivity mobileAmountRefillActivity) {
    injectMobileAmountRefillActivity(mobileAmountRefillActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(RegisterWithoutCardActivity registerWithoutCardActivity) {
    injectRegisterWithoutCardActivity(registerWithoutCardActivity);
  }

  @Override
  public void inject(RechargeCardRegisterActivity rechargeCardRegisterActivity) {
    injectRechargeCardRegisterActivity(rechargeCardRegisterActivity);
  }

  @Override
  public void inject(RegisterSummaryActivity registerSummaryActivity) {
    injectRegisterSummaryActivity(registerSummaryActivity);
  }

  @Override
  public void inject(RegisterPINConfirmationActivity registerPINConfirmationActivity) {
    injectRegisterPINConfirmationActivity(registerPINConfirmationActivity);
  }

  @Override
  public void inject(RegisterSelfieActivity registerSelfieActivity) {
    injectRegisterSelfieActivity(registerSelfieActivity);
  }

  @Override
  public void inject(RegisterCameraImageCaptureActivity registerCameraImageCaptureActivity) {
    injectRegisterCameraImageCaptureActivity(registerCameraImageCaptureActivity);
  }

  /**
   * Sets the Glide member, then the presenter. DoubleCheck.lazy builds a new Lazy on every call,
   * so each activity instance fetches the RequestManager at most once, on its own first get, and
   * two activity instances do not share that Lazy. The presenter get runs the module factory only
   * on the first AccountActivity injection; a second injection returns the stored presenter.
   */
  private AccountActivity injectAccountActivity(AccountActivity accountActivity) {
    BaseActivity_MembersInjector.injectGlide(accountActivity, DoubleCheck.lazy(glideManagerProvider));
    AccountActivityInjector.injectPresenter(accountActivity, provideAccountPresenterProvider.get());
    return accountActivity;
  }

  private CardUnsubscribeActivity injectCardUnsubscribeActivity(
      CardUnsubscribeActivity cardUnsubscribeActivity) {
    // This Glide step is the same in every injectX method; only the presenter line differs between
    // screens.
    BaseActivity_MembersInjector.injectGlide(cardUnsubscribeActivity, DoubleCheck.lazy(glideManagerProvider));
    // Example: inject one CardUnsubscribeActivity, then another. The first get runs the
    // filter-view module factory and stores the result; the second returns that stored object, so
    // both screens hold one presenter.
    CardUnsubscribeActivityInjector.injectPresenter(cardUnsubscribeActivity, provideCardUnsubscribePresenterProvider.get());
    return cardUnsubscribeActivity;
  }

  private ActivationAccountActivity injectActivationAccountActivity(
      ActivationAccountActivity activationAccountActivity) {
    BaseActivity_MembersInjector.injectGlide(activationAccountActivity, DoubleCheck.lazy(glideManagerProvider));
    ActivationAccountActivityInjector.injectPresenter(activationAccountActivity, provideActivationAccountPresenterProvider.get());
    return activationAccountActivity;
  }

  private ConfigurePasswordActivity injectConfigurePasswordActivity(
      ConfigurePasswordActivity configurePasswordActivity) {
    BaseActivity_MembersInjector.injectGlide(configurePasswordActivity, DoubleCheck.lazy(glideManagerProvider));
    ConfigurePasswordActivityInjector.injectPresenter(configurePasswordActivity, provideConfigurePasswordPresenterProvider.get());
    return configurePasswordActivity;
  }

  private AddDeadlineAmountActivity injectAddDeadlineAmountActivity(
      AddDeadlineAmountActivity addDeadlineAmountActivity) {
    BaseActivity_MembersInjector.injectGlide(addDeadlineAmountActivity, DoubleCheck.lazy(glideManagerProvider));
    AddDeadlineAmountActivity_MembersInjector.injectPresenter(addDeadlineAmountActivity, provideAddDeadlineAmountPresenterProvider.get());
    return addDeadlineAmountActivity;
  }

  private DeadlineActivity injectDeadlineActivity(DeadlineActivity deadlineActivity) {
    BaseActivity_MembersInjector.injectGlide(deadlineActivity, DoubleCheck.lazy(glideManagerProvider));
    DeadlineActivity_MembersInjector.injectPresenter(deadlineActivity, provideDeadlinePresenterProvider.get());
    return deadlineActivity;
  }

  private CardBlockActivity injectCardBlockActivity(CardBlockActivity cardBlockActivity) {
    BaseActivity_MembersInjector.injectGlide(cardBlockActivity, DoubleCheck.lazy(glideManagerProvider));
    CardBlockActivityInjector.injectPresenter(cardBlockActivity, provideCardBlockPresenterProvider.get());
    return cardBlockActivity;
  }

  private CardRenewalActivity injectCardRenewalActivity(CardRenewalActivity cardRenewalActivity) {
    BaseActivity_MembersInjector.injectGlide(cardRenewalActivity, DoubleCheck.lazy(glideManagerProvider));
    CardRenewalActivityInjector.injectPresenter(cardRenewalActivity, provideCardRenewalPresenterProvider.get());
    return cardRenewalActivity;
  }

  private ChangePasswordActivity injectChangePasswordActivity(
      ChangePasswordActivity changePasswordActivity) {
    BaseActivity_MembersInjector.injectGlide(changePasswordActivity, DoubleCheck.lazy(glideManagerProvider));
    ChangePasswordActivityInjector.injectPresenter(changePasswordActivity, provideChangePasswordPresenterProvider.get());
    return changePasswordActivity;
  }

  private SplashScreenActivity injectSplashScreenActivity(
      SplashScreenActivity splashScreenActivity) {
    BaseActivity_MembersInjector.injectGlide(splashScreenActivity, DoubleCheck.lazy(glideManagerProvider));
    SplashScreenActivity_MembersInjector.injectPresenter(splashScreenActivity, provideSplashScreenPresenterProvider.get());
    return splashScreenActivity;
  }

  private MyProfileActivity injectMyProfileActivity(MyProfileActivity myProfileActivity) {
    // My profile, change password, change user name, splash and several registration screens each
    // get a different cached presenter, but all of those presenters were built over the same
    // gateway repository factory.
    BaseActivity_MembersInjector.injectGlide(myProfileActivity, DoubleCheck.lazy(glideManagerProvider));
    MyProfileActivityInjector.injectPresenter(myProfileActivity, provideMyProfilePresenterProvider.get());
    return myProfileActivity;
  }

  private ChangeUserNameActivity injectChangeUserNameActivity(
      ChangeUserNameActivity changeUserNameActivity) {
    BaseActivity_MembersInjector.injectGlide(changeUserNameActivity, DoubleCheck.lazy(glideManagerProvider));
    ChangeUserNameActivityInjector.injectPresenter(changeUserNameActivity, provideChangeUserNamePresenterProvider.get());
    return changeUserNameActivity;
  }

  /**
   * This presenter was created without a repository, so a HistoricalActivity gets a presenter
   * whose factory took no data source from this component.
   */
  private HistoricalActivity injectHistoricalActivity(HistoricalActivity historicalActivity) {
    BaseActivity_MembersInjector.injectGlide(historicalActivity, DoubleCheck.lazy(glideManagerProvider));
    HistoricalActivityInjector.injectPresenter(historicalActivity, provideHistoricalPresenterProvider.get());
    return historicalActivity;
  }

  private InvoicesActivity injectInvoicesActivity(InvoicesActivity invoicesActivity) {
    BaseActivity_MembersInjector.injectGlide(invoicesActivity, DoubleCheck.lazy(glideManagerProvider));
    InvoicesActivity_MembersInjector.injectPresenter(invoicesActivity, provideInvoicesPresenterProvider.get());
    return invoicesActivity;
  }

  private QRCodeScannerActivity injectQRCodeScannerActivity(
      QRCodeScannerActivity qRCodeScannerActivity) {
    // Gets only the Glide member. No presenter provider is read, so injecting this screen never
    // triggers presenter construction.
    BaseActivity_MembersInjector.injectGlide(qRCodeScannerActivity, DoubleCheck.lazy(glideManagerProvider));
    return qRCodeScannerActivity;
  }

  private TransferConfirmationActivity injectTransferConfirmationActivity(
      TransferConfirmationActivity transferConfirmationActivity) {
    BaseActivity_MembersInjector.injectGlide(transferConfirmationActivity, DoubleCheck.lazy(glideManagerProvider));
    // Shares the product API repository factory with FamilyServiceActivity, but the two presenters
    // are cached in separate DoubleCheck providers.
    TransferConfirmationActivity_MembersInjector.injectPresenter(transferConfirmationActivity, provideTransferConfirmationPresenterProvider.get());
    return transferConfirmationActivity;
  }

  private RegisterWithCardActivity injectRegisterWithCardActivity(
      RegisterWithCardActivity registerWithCardActivity) {
    BaseActivity_MembersInjector.injectGlide(registerWithCardActivity, DoubleCheck.lazy(glideManagerProvider));
    RegisterWithCardActivityInjector.injectPresenter(registerWithCardActivity, provideRegisterWithCardPresenterProvider.get());
    return registerWithCardActivity;
  }

  private ConnectionActivity injectConnectionActivity(ConnectionActivity connectionActivity) {
    BaseActivity_MembersInjector.injectGlide(connectionActivity, DoubleCheck.lazy(glideManagerProvider));
    ConnectionActivity_MembersInjector.injectPresenter(connectionActivity, provideConnectionPresenterProvider.get());
    return connectionActivity;
  }

  private MandateConfirmationActivity injectMandateConfirmationActivity(
      MandateConfirmationActivity mandateConfirmationActivity) {
    BaseActivity_MembersInjector.injectGlide(mandateConfirmationActivity, DoubleCheck.lazy(glideManagerProvider));
    MandateConfirmationActivity_MembersInjector.injectPresenter(mandateConfirmationActivity, provideMandateConfirmationPresenterProvider.get());
    return mandateConfirmationActivity;
  }

  private StudentInscriptionActivity injectStudentInscriptionActivity(
      StudentInscriptionActivity studentInscriptionActivity) {
    BaseActivity_MembersInjector.injectGlide(studentInscriptionActivity, DoubleCheck.lazy(glideManagerProvider));
    StudentInscriptionActivityMembersInjector.injectPresenter(studentInscriptionActivity, provideStudentInscriptionPresenterProvider.get());
    return studentInscriptionActivity;
  }

  private StudentInscriptionConfirmationActivity injectStudentInscriptionConfirmationActivity(
      StudentInscriptionConfirmationActivity studentInscriptionConfirmationActivity) {
    BaseActivity_MembersInjector.injectGlide(studentInscriptionConfirmationActivity, DoubleCheck.lazy(glideManagerProvider));
    StudentInscriptionConfirmationActivityMembersInjector.injectPresenter(studentInscriptionConfirmationActivity, provideStudentInscriptionConfirmationPresenterProvider.get());
    return studentInscriptionConfirmationActivity;
  }

  private CashMandateConfirmationActivity injectCashMandateConfirmationActivity(
      CashMandateConfirmationActivity cashMandateConfirmationActivity) {
    BaseActivity_MembersInjector.injectGlide(cashMandateConfirmationActivity, DoubleCheck.lazy(glideManagerProvider));
    CashMandateConfirmationActivity_MembersInjector.injectPresenter(cashMandateConfirmationActivity, provideCashMandateConfirmationPresenterProvider.get());
    return cashMandateConfirmationActivity;
  }

  private EmissionMandateActivity injectEmissionMandateActivity(
      EmissionMandateActivity emissionMandateActivity) {
    BaseActivity_MembersInjector.injectGlide(emissionMandateActivity, DoubleCheck.lazy(glideManagerProvider));
    // The presenter factory took no arguments, so this screen's presenter reads nothing from the
    // repositories built here.
    EmissionMandateActivity_MembersInjector.injectPresenter(emissionMandateActivity, provideEmissionMandatePresenterProvider.get());
    return emissionMandateActivity;
  }

  private CashingMandateActivity injectCashingMandateActivity(
      CashingMandateActivity cashingMandateActivity) {
    BaseActivity_MembersInjector.injectGlide(cashingMandateActivity, DoubleCheck.lazy(glideManagerProvider));
    CashingMandateActivity_MembersInjector.injectPresenter(cashingMandateActivity, provideCashingMandatePresenterProvider.get());
    return cashingMandateActivity;
  }

  private FeedCardSummaryActivity injectFeedCardSummaryActivity(
      FeedCardSummaryActivity feedCardSummaryActivity) {
    BaseActivity_MembersInjector.injectGlide(feedCardSummaryActivity, DoubleCheck.lazy(glideManagerProvider));
    FeedCardSummaryActivity_MembersInjector.injectPresenter(feedCardSummaryActivity, provideFeedCardSummaryPresenterProvider.get());
    return feedCardSummaryActivity;
  }

  private ReceivedActivity injectReceivedActivity(ReceivedActivity receivedActivity) {
    BaseActivity_MembersInjector.injectGlide(receivedActivity, DoubleCheck.lazy(glideManagerProvider));
    ReceivedActivity_MembersInjector.injectPresenter(receivedActivity, provideReceivedPresenterProvider.get());
    return receivedActivity;
  }

  private SummaryActivity injectSummaryActivity(SummaryActivity summaryActivity) {
    BaseActivity_MembersInjector.injectGlide(summaryActivity, DoubleCheck.lazy(glideManagerProvider));
    SummaryActivity_MembersInjector.injectPresenter(summaryActivity, provideSummaryPresenterProvider.get());
    return summaryActivity;
  }

  private FeedCardActivity injectFeedCardActivity(FeedCardActivity feedCardActivity) {
    BaseActivity_MembersInjector.injectGlide(feedCardActivity, DoubleCheck.lazy(glideManagerProvider));
    FeedCardActivity_MembersInjector.injectPresenter(feedCardActivity, provideFeedCardPresenterProvider.get());
    return feedCardActivity;
  }

  private HelpAndSupportActivity injectHelpAndSupportActivity(
      HelpAndSupportActivity helpAndSupportActivity) {
    // Gets only the Glide member; there is no presenter for this screen.
    BaseActivity_MembersInjector.injectGlide(helpAndSupportActivity, DoubleCheck.lazy(glideManagerProvider));
    return helpAndSupportActivity;
  }

  private MainActivity injectMainActivity(MainActivity mainActivity) {
    BaseActivity_MembersInjector.injectGlide(mainActivity, DoubleCheck.lazy(glideManagerProvider));
    // The first MainActivity injection is what creates the main presenter, using the gateway and
    // user service repositories.
    MainActivity_MembersInjector.injectPresenter(mainActivity, provideMainPresenterProvider.get());
    return mainActivity;
  }

  private CguActivity injectCguActivity(CguActivity cguActivity) {
    // Gets only the Glide member; there is no presenter for this screen.
    BaseActivity_MembersInjector.injectGlide(cguActivity, DoubleCheck.lazy(glideManagerProvider));
    return cguActivity;
  }

  private ServicesActivity injectServicesActivity(ServicesActivity servicesActivity) {
    // Gets only the Glide member; there is no presenter for this screen.
    BaseActivity_MembersInjector.injectGlide(servicesActivity, DoubleCheck.lazy(glideManagerProvider));
    return servicesActivity;
  }

  private ImfActivity injectImfActivity(ImfActivity imfActivity) {
    BaseActivity_MembersInjector.injectGlide(imfActivity, DoubleCheck.lazy(glideManagerProvider));
    ImfActivity_MembersInjector.injectPresenter(imfActivity, provideImfPresenterProvider.get());
    return imfActivity;
  }

  private AddAmountActivity injectAddAmountActivity(AddAmountActivity addAmountActivity) {
    BaseActivity_MembersInjector.injectGlide(addAmountActivity, DoubleCheck.lazy(glideManagerProvider));
    AddAmountActivity_MembersInjector.injectPresenter(addAmountActivity, provideAddAmountPresenterProvider.get());
    return addAmountActivity;
  }

  private ChatActivity injectChatActivity(ChatActivity chatActivity) {
    BaseActivity_MembersInjector.injectGlide(chatActivity, DoubleCheck.lazy(glideManagerProvider));
    ChatActivity_MembersInjector.injectPresenter(chatActivity, provideChatPresenterProvider.get());
    return chatActivity;
  }

  private FamilyServiceActivity injectFamilyServiceActivity(
      FamilyServiceActivity familyServiceActivity) {
    BaseActivity_MembersInjector.injectGlide(familyServiceActivity, DoubleCheck.lazy(glideManagerProvider));
    // The family service presenter needs three repository factories, all assigned in initialize
    // before its provider was wrapped.
    FamilyServiceActivity_MembersInjector.injectPresenter(familyServiceActivity, provideFamilyServicePresenterProvider.get());
    return familyServiceActivity;
  }

  private DetailRecipientActivity injectDetailRecipientActivity(
      DetailRecipientActivity detailRecipientActivity) {
    BaseActivity_MembersInjector.injectGlide(detailRecipientActivity, DoubleCheck.lazy(glideManagerProvider));
    DetailRecipientActivity_MembersInjector.injectPresenter(detailRecipientActivity, provideDetailRecipientPresenterProvider.get());
    return detailRecipientActivity;
  }

  private RecipientListActivity injectRecipientListActivity(
      RecipientListActivity recipientListActivity) {
    BaseActivity_MembersInjector.injectGlide(recipientListActivity, DoubleCheck.lazy(glideManagerProvider));
    RecipientListActivity_MembersInjector.injectPresenter(recipientListActivity, provideRecipientListPresenterProvider.get());
    return recipientListActivity;
  }

  private FamilyServiceJournal injectFamilyServiceJournal(
      FamilyServiceJournal familyServiceJournal) {
    BaseActivity_MembersInjector.injectGlide(familyServiceJournal, DoubleCheck.lazy(glideManagerProvider));
    FamilyServiceJournal_MembersInjector.injectPresenter(familyServiceJournal, provideFamilyServiceJournalPresenterProvider.get());
    return familyServiceJournal;
  }

  private MobileAmountRefillActivity injectMobileAmountRefillActivity(
      MobileAmountRefillActivity mobileAmountRefillActivity) {
    BaseActivity_MembersInjector.injectGlide(mobileAmountRefillActivity, DoubleCheck.lazy(glideManagerProvider));
    MobileAmountRefillActivity_MembersInjector.injectPresenter(mobileAmountRefillActivity, provideMobileAmountRefillPresenterProvider.get());
    return mobileAmountRefillActivity;
  }

  private WelcomeActivity injectWelcomeActivity(WelcomeActivity welcomeActivity) {
    // Gets only the Glide member; there is no presenter for this screen.
    BaseActivity_MembersInjector.injectGlide(welcomeActivity, DoubleCheck.lazy(glideManagerProvider));
    return welcomeActivity;
  }

  private RegisterWithoutCardActivity injectRegisterWithoutCardActivity(
      RegisterWithoutCardActivity registerWithoutCardActivity) {
    BaseActivity_MembersInjector.injectGlide(registerWithoutCardActivity, DoubleCheck.lazy(glideManagerProvider));
    RegisterWithoutCardActivityMembersInjector.injectPresenter(registerWithoutCardActivity, provideRegisterWithoutCardPresenterProvider.get());
    return registerWithoutCardActivity;
  }

  private RechargeCardRegisterActivity injectRechargeCardRegisterActivity(
      RechargeCardRegisterActivity rechargeCardRegisterActivity) {
    BaseActivity_MembersInjector.injectGlide(rechargeCardRegisterActivity, DoubleCheck.lazy(glideManagerProvider));
    RechargeCardRegisterActivityMembersInjector.injectPresenter(rechargeCardRegisterActivity, provideRechargeCardRegisterPresenterProvider.get());
    return rechargeCardRegisterActivity;
  }

  private RegisterSummaryActivity injectRegisterSummaryActivity(
      RegisterSummaryActivity registerSummaryActivity) {
    BaseActivity_MembersInjector.injectGlide(registerSummaryActivity, DoubleCheck.lazy(glideManagerProvider));
    RegisterSummaryActivityMembersInjector.injectPresenter(registerSummaryActivity, provideRegisterSummaryPresenterProvider.get());
    return registerSummaryActivity;
  }

  private RegisterPINConfirmationActivity injectRegisterPINConfirmationActivity(
      RegisterPINConfirmationActivity registerPINConfirmationActivity) {
    BaseActivity_MembersInjector.injectGlide(registerPINConfirmationActivity, DoubleCheck.lazy(glideManagerProvider));
    RegisterPINConfirmationActivityMembersInjector.injectPresenter(registerPINConfirmationActivity, provideRegisterPINConfirmationPresenterProvider.get());
    return registerPINConfirmationActivity;
  }

  private RegisterSelfieActivity injectRegisterSelfieActivity(
      RegisterSelfieActivity registerSelfieActivity) {
    BaseActivity_MembersInjector.injectGlide(registerSelfieActivity, DoubleCheck.lazy(glideManagerProvider));
    // The selfie presenter factory came from getInstance, so this presenter is built without any
    // repository from this component.
    RegisterSelfieActivityMembersInjector.injectPresenter(registerSelfieActivity, provideRegisterSelfiePresenterProvider.get());
    return registerSelfieActivity;
  }

  private RegisterCameraImageCaptureActivity injectRegisterCameraImageCaptureActivity(
      RegisterCameraImageCaptureActivity registerCameraImageCaptureActivity) {
    BaseActivity_MembersInjector.injectGlide(registerCameraImageCaptureActivity, DoubleCheck.lazy(glideManagerProvider));
    // The last injectX method. Like the others, it returns the same activity it received, after
    // setting its fields.
    RegisterCameraImageCaptureActivityMembersInjector.injectPresenter(registerCameraImageCaptureActivity, provideRegisterCameraImageCapturePresenterProvider.get());
    return registerCameraImageCaptureActivity;
  }

  /**
   * Collects the two inputs needed by initialize. Both fields start null, and each setter returns
   * the builder so calls can be chained.
   */
  public static final class Builder {
    private ActivityModule appModule;

    private AppComponent appGraph;

    private Builder() {
    }

    /**
     * Checks both inputs before construction, so initialize never sees a null module or app graph.
     * Each call creates a separate component with its own presenter caches; two builds from one
     * builder share the same module and app graph objects but not the cached presenters.
     */
    public ActivityComponent build() {
      if (appModule == null) {
        // Raised when appModule was never called. The message names the missing type by its
        // canonical class name.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Raised when appGraph was never called, after the module check has passed.
      if (appGraph == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(ActivityModule appModule) {
      // A null argument fails here through checkNotNull, not later at build. A second call
      // replaces the earlier module for any later build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appGraph(AppComponent appGraph) {
      // A null argument fails here through checkNotNull. The stored AppComponent is what all four
      // adapters query.
      this.appGraph = Preconditions.checkNotNull(appGraph);
      return this;
    }
  }

  /**
   * Turns AppComponent.provideRepository into a Provider so factories can pull the ApiRepository
   * on demand.
   */
  private static class NetworkHelperProvider implements Provider<ApiRepository> {
    private final AppComponent appComponent;

    NetworkHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiRepository get() {
      // Calls the AppComponent on every get, with no caching. A null result throws a
      // NullPointerException with this message instead of letting null reach a repository.
      return Preconditions.checkNotNull(appComponent.provideRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Turns AppComponent.provideDatabase into a Provider for the repository factories.
   */
  private static class DatabaseProvider implements Provider<MobiPosteDatabase> {
    private final AppComponent appComponent;

    DatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobiPosteDatabase get() {
      // Calls provideDatabase on every get. A null database fails here with the same message as
      // the other adapters.
      return Preconditions.checkNotNull(appComponent.provideDatabase(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ApiService, which it reads from AppComponent.provideCache.
   */
  private static class RepositoryProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      // Calls provideCache on every get, so the result is whatever the AppComponent returns at
      // that moment; null throws a NullPointerException.
      return Preconditions.checkNotNull(appComponent.provideCache(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Turns AppComponent.provideRequestManager into a Provider. Each injectX method wraps it in a
   * new Lazy.
   */
  private static class GlideManagerProvider implements Provider<com.bumptech.glide.RequestManager> {
    private final AppComponent appComponent;

    GlideManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.bumptech.glide.RequestManager get() {
      // Runs when an activity first calls get on its Lazy, not during injection. A null
      // RequestManager fails at that point with this message.
      return Preconditions.checkNotNull(appComponent.provideRequestManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
