package tn.anypli.mobiposte.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tn.anypli.mobiposte.contract.AccountMvpPresenter;
import tn.anypli.mobiposte.contract.AccountMvpView;
import tn.anypli.mobiposte.contract.ActivationAccountMvpPresenter;
import tn.anypli.mobiposte.contract.ActivationAccountMvpView;
import tn.anypli.mobiposte.contract.AddAmountMvpPresenter;
import tn.anypli.mobiposte.contract.AddAmountMvpView;
import tn.anypli.mobiposte.contract.AddDeadlineAmountMvpPresenter;
import tn.anypli.mobiposte.contract.AddDeadlineAmountMvpView;
import tn.anypli.mobiposte.contract.CardBlockMvpPresenter;
import tn.anypli.mobiposte.contract.CardBlockMvpView;
import tn.anypli.mobiposte.contract.CardRenewalMvpPresenter;
import tn.anypli.mobiposte.contract.CardRenewalMvpView;
import tn.anypli.mobiposte.contract.CardUnsubscribeMvpPresenter;
import tn.anypli.mobiposte.contract.CardUnsubscribeMvpView;
import tn.anypli.mobiposte.contract.CashMandateConfirmationMvpPresenter;
import tn.anypli.mobiposte.contract.CashMandateConfirmationMvpView;
import tn.anypli.mobiposte.contract.CashingMandateMvpPresenter;
import tn.anypli.mobiposte.contract.CashingMandateMvpView;
import tn.anypli.mobiposte.contract.ChangePasswordMvpPresenter;
import tn.anypli.mobiposte.contract.ChangePasswordMvpView;
import tn.anypli.mobiposte.contract.ChangeUserNameMvpPresenter;
import tn.anypli.mobiposte.contract.ChangeUserNameMvpView;
import tn.anypli.mobiposte.contract.ChatMvpPresenter;
import tn.anypli.mobiposte.contract.ChatMvpView;
import tn.anypli.mobiposte.contract.ConfigurePasswordMvpPresenter;
import tn.anypli.mobiposte.contract.ConfigurePasswordMvpView;
import tn.anypli.mobiposte.contract.ConnectionMvpPresenter;
import tn.anypli.mobiposte.contract.ConnectionMvpView;
import tn.anypli.mobiposte.contract.DeadlineMvpPresenter;
import tn.anypli.mobiposte.contract.DeadlineMvpView;
import tn.anypli.mobiposte.contract.DetailRecipientMvpPresenter;
import tn.anypli.mobiposte.contract.DetailRecipientMvpView;
import tn.anypli.mobiposte.contract.EmissionMandateMvpPresenter;
import tn.anypli.mobiposte.contract.EmissionMandateMvpView;
import tn.anypli.mobiposte.contract.FamilyServiceJournalMvpPresenter;
import tn.anypli.mobiposte.contract.FamilyServiceJournalMvpView;
import tn.anypli.mobiposte.contract.FamilyServiceMvpPresenter;
import tn.anypli.mobiposte.contract.FamilyServiceMvpView;
import tn.anypli.mobiposte.contract.FeedCardMvpPresenter;
import tn.anypli.mobiposte.contract.FeedCardMvpView;
import tn.anypli.mobiposte.contract.FeedCardSummaryMvpPresenter;
import tn.anypli.mobiposte.contract.FeedCardSummaryMvpView;
import tn.anypli.mobiposte.contract.HistoricalMvpPresenter;
import tn.anypli.mobiposte.contract.HistoricalMvpView;
import tn.anypli.mobiposte.contract.ImfMvpPresenter;
import tn.anypli.mobiposte.contract.ImfMvpView;
import tn.anypli.mobiposte.contract.InvoicesMvpPresenter;
import tn.anypli.mobiposte.contract.InvoicesMvpView;
import tn.anypli.mobiposte.contract.MainMvpPresenter;
import tn.anypli.mobiposte.contract.MainMvpView;
import tn.anypli.mobiposte.contract.MandateConfirmationMvpPresenter;
import tn.anypli.mobiposte.contract.MandateConfirmationMvpView;
import tn.anypli.mobiposte.contract.MobileAmountRefillMvpPresenter;
import tn.anypli.mobiposte.contract.MobileAmountRefillMvpView;
import tn.anypli.mobiposte.contract.MyProfileMvpPresenter;
import tn.anypli.mobiposte.contract.MyProfileMvpView;
import tn.anypli.mobiposte.contract.ReceivedMvpPresenter;
import tn.anypli.mobiposte.contract.ReceivedMvpView;
import tn.anypli.mobiposte.contract.RechargeCardRegisterMvpPresenter;
import tn.anypli.mobiposte.contract.RechargeCardRegisterMvpView;
import tn.anypli.mobiposte.contract.RecipientListMvpPresenter;
import tn.anypli.mobiposte.contract.RecipientListMvpView;
import tn.anypli.mobiposte.contract.RegisterCameraImageCaptureMvpPresenter;
import tn.anypli.mobiposte.contract.RegisterCameraImageCaptureMvpView;
import tn.anypli.mobiposte.contract.RegisterPINConfirmationMvpPresenter;
import tn.anypli.mobiposte.contract.RegisterPINConfirmationMvpView;
import tn.anypli.mobiposte.contract.RegisterSelfieMvpPresenter;
import tn.anypli.mobiposte.contract.RegisterSelfieMvpView;
import tn.anypli.mobiposte.contract.RegisterSummaryMvpPresenter;
import tn.anypli.mobiposte.contract.RegisterSummaryMvpView;
import tn.anypli.mobiposte.contract.RegisterWithCardMvpPresenter;
import tn.anypli.mobiposte.contract.RegisterWithCardMvpView;
import tn.anypli.mobiposte.contract.RegisterWithoutCardMvpPresenter;
import tn.anypli.mobiposte.contract.RegisterWithoutCardMvpView;
import tn.anypli.mobiposte.contract.SplashScreenMvpPresenter;
import tn.anypli.mobiposte.contract.SplashScreenMvpView;
import tn.anypli.mobiposte.contract.StudentInscriptionConfirmationMvpPresenter;
import tn.anypli.mobiposte.contract.StudentInscriptionConfirmationMvpView;
import tn.anypli.mobiposte.contract.StudentInscriptionMvpPresenter;
import tn.anypli.mobiposte.contract.StudentInscriptionMvpView;
import tn.anypli.mobiposte.contract.SummaryMvpPresenter;
import tn.anypli.mobiposte.contract.SummaryMvpView;
import tn.anypli.mobiposte.contract.TransferConfirmationMvpPresenter;
import tn.anypli.mobiposte.contract.TransferConfirmationMvpView;
import tn.anypli.mobiposte.dagger2.module.ActivityModule;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideAccountPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideActivationAccountPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideAddAmountPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideAddDeadlineAmountPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideCardBlockPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideCardRenewalPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideCardUnsubscribePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideCashMandateConfirmationPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideCashingMandatePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideChangePasswordPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideChangeUserNamePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideChatPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideConfigurePasswordPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideConnectionPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideDeadlinePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideDetailRecipientPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideEmissionMandatePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideFamilyServiceJournalPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideFamilyServicePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideFeedCardPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideFeedCardSummaryPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideHistoricalPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideImfPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideInvoicesPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideMainPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideMandateConfirmationPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideMobileAmountRefillPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideMyProfilePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideReceivedPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideRechargeCardRegisterPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideRecipientListPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideRegisterCameraImageCapturePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideRegisterPINConfirmationPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideRegisterSelfiePresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideRegisterSummaryPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideRegisterWithCardPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideRegisterWithoutCardPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideSplashScreenPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideStudentInscriptionConfirmationPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideStudentInscriptionPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideSummaryPresenterFactory;
import tn.anypli.mobiposte.dagger2.module.ActivityModule_ProvideTransferConfirmationPresenterFactory;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.presenter.AccountPresenter_Factory;
import tn.anypli.mobiposte.presenter.ActivationAccountPresenter_Factory;
import tn.anypli.mobiposte.presenter.AddAmountPresenter_Factory;
import tn.anypli.mobiposte.presenter.AddDeadlineAmountPresenter_Factory;
import tn.anypli.mobiposte.presenter.CardBlockPresenter_Factory;
import tn.anypli.mobiposte.presenter.CardRenewalPresenter_Factory;
import tn.anypli.mobiposte.presenter.CardUnsubscribePresenter_Factory;
import tn.anypli.mobiposte.presenter.CashMandateConfirmationPresenter_Factory;
import tn.anypli.mobiposte.presenter.CashingMandatePresenter_Factory;
import tn.anypli.mobiposte.presenter.ChangePasswordPresenter_Factory;
import tn.anypli.mobiposte.presenter.ChangeUserNamePresenter_Factory;
import tn.anypli.mobiposte.presenter.ChatPresenter_Factory;
import tn.anypli.mobiposte.presenter.ConfigurePasswordPresenter_Factory;
import tn.anypli.mobiposte.presenter.ConnectionPresenter_Factory;
import tn.anypli.mobiposte.presenter.DeadlinePresenter_Factory;
import tn.anypli.mobiposte.presenter.EmissionMandatePresenter_Factory;
import tn.anypli.mobiposte.presenter.FamilyServiceJournalPresenter_Factory;
import tn.anypli.mobiposte.presenter.FeedCardPresenter_Factory;
import tn.anypli.mobiposte.presenter.FeedCardSummaryPresenter_Factory;
import tn.anypli.mobiposte.presenter.HistoricalPresenter_Factory;
import tn.anypli.mobiposte.presenter.ImfPresenter_Factory;
import tn.anypli.mobiposte.presenter.InvoicesPresenter_Factory;
import tn.anypli.mobiposte.presenter.MainPresenter_Factory;
import tn.anypli.mobiposte.presenter.MandateConfirmationPresenter_Factory;
import tn.anypli.mobiposte.presenter.MobileAmountRefillPresenter_Factory;
import tn.anypli.mobiposte.presenter.MyProfilePresenter_Factory;
import tn.anypli.mobiposte.presenter.ReceivedPresenter_Factory;
import tn.anypli.mobiposte.presenter.RegisterWithCardPresenter_Factory;
import tn.anypli.mobiposte.presenter.SplashScreenPresenter_Factory;
import tn.anypli.mobiposte.presenter.StudentInscriptionConfirmationPresenter_Factory;
import tn.anypli.mobiposte.presenter.StudentInscriptionPresenter_Factory;
import tn.anypli.mobiposte.presenter.SummaryPresenter_Factory;
import tn.anypli.mobiposte.presenter.TransferConfirmationPresenter_Factory;
import tn.anypli.mobiposte.presenter.family.DetailRecipientPresenter_Factory;
import tn.anypli.mobiposte.presenter.family.FamilyServicePresenter_Factory;
import tn.anypli.mobiposte.presenter.family.RecipientListPresenter_Factory;
import tn.anypli.mobiposte.presenter.signup.RechargeCardRegisterPresenter_Factory;
import tn.anypli.mobiposte.presenter.signup.RegisterCameraImageCapturePresenter_Factory;
import tn.anypli.mobiposte.presenter.signup.RegisterPINConfirmationPresenter_Factory;
import tn.anypli.mobiposte.presenter.signup.RegisterSelfiePresenter_Factory;
import tn.anypli.mobiposte.presenter.signup.RegisterSummaryPresenter_Factory;
import tn.anypli.mobiposte.presenter.signup.RegisterWithoutCardPresenter_Factory;
import tn.anypli.mobiposte.remote.api.ApiService;
import tn.anypli.mobiposte.remote.repository.impl.AccountRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.ActivationRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.BalanceRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.CardRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.CashRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.ChatRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.DeadlineRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.ImfRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.InvoiceRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.JournalRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.MandateRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.PasswordRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.RecipientRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.RefillRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.SettingsRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.StudentRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.SummaryRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.TransferRepositoryImpl_Factory;
import tn.anypli.mobiposte.remote.repository.impl.UserRepositoryImpl_Factory;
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
 * Injects activities with a presenter and with a Lazy from glideManagerProvider. The API service,
 * database, ApiRepository and glideManagerProvider value are not owned here; they are fetched from
 * the AppComponent given to the builder each time they are asked for. The only way to get an
 * instance is builder().build(), which refuses to run until both the ActivityModule and the
 * AppComponent are set.
 */
public final class DaggerAppComponent implements ActivityComponent {
  /**
   * Read only by the inject helpers, which wrap it in a new Lazy for each activity.
   */
  private GlideManagerProvider glideManagerProvider;

  /**
   * Passed as the first argument to every repository factory.
   */
  private RepositoryProvider repositoryProvider;

  /**
   * Passed as the second argument to every repository factory.
   */
  private DatabaseProvider databaseProvider;

  /**
   * Passed as the third argument to every repository factory.
   */
  private NetworkHelperProvider networkHelperProvider;

  /**
   * No repository factory is wrapped in DoubleCheck, so nothing in this class caches a repository.
   * A single factory object is shared by every presenter factory that lists it. For example,
   * cardRepositoryImplProvider feeds eighteen presenters.
   */
  private AccountRepositoryImpl_Factory accountRepositoryImplProvider;

  private CardRepositoryImpl_Factory cardRepositoryImplProvider;

  private AccountPresenter_Factory accountPresenterProvider;

  /**
   * Each Provider<...MvpPresenter<...MvpView>> field holds a DoubleCheck wrapper. The first get()
   * builds the presenter through ActivityModule, and every later get() returns that same object,
   * even when two threads call it at once. A presenter therefore lives as long as this component
   * instance, not as long as one activity.
   */
  private Provider<AccountMvpPresenter<AccountMvpView>> provideAccountPresenterProvider;

  private CardUnsubscribePresenter_Factory cardUnsubscribePresenterProvider;

  private Provider<CardUnsubscribeMvpPresenter<CardUnsubscribeMvpView>> provideCardUnsubscribePresenterProvider;

  private ActivationRepositoryImpl_Factory activationRepositoryImplProvider;

  private ActivationAccountPresenter_Factory activationAccountPresenterProvider;

  private Provider<ActivationAccountMvpPresenter<ActivationAccountMvpView>> provideActivationAccountPresenterProvider;

  private PasswordRepositoryImpl_Factory passwordRepositoryImplProvider;

  private ConfigurePasswordPresenter_Factory configurePasswordPresenterProvider;

  private Provider<ConfigurePasswordMvpPresenter<ConfigurePasswordMvpView>> provideConfigurePasswordPresenterProvider;

  private DeadlineRepositoryImpl_Factory deadlineRepositoryImplProvider;

  private AddDeadlineAmountPresenter_Factory addDeadlineAmountPresenterProvider;

  private Provider<AddDeadlineAmountMvpPresenter<AddDeadlineAmountMvpView>> provideAddDeadlineAmountPresenterProvider;

  private DeadlinePresenter_Factory deadlinePresenterProvider;

  private Provider<DeadlineMvpPresenter<DeadlineMvpView>> provideDeadlinePresenterProvider;

  private CardBlockPresenter_Factory cardBlockPresenterProvider;

  private Provider<CardBlockMvpPresenter<CardBlockMvpView>> provideCardBlockPresenterProvider;

  private CardRenewalPresenter_Factory cardRenewalPresenterProvider;

  private Provider<CardRenewalMvpPresenter<CardRenewalMvpView>> provideCardRenewalPresenterProvider;

  private UserRepositoryImpl_Factory userRepositoryImplProvider;

  private ChangePasswordPresenter_Factory changePasswordPresenterProvider;

  private Provider<ChangePasswordMvpPresenter<ChangePasswordMvpView>> provideChangePasswordPresenterProvider;

  private SettingsRepositoryImpl_Factory settingsRepositoryImplProvider;

  private SplashScreenPresenter_Factory splashScreenPresenterProvider;

  private Provider<SplashScreenMvpPresenter<SplashScreenMvpView>> provideSplashScreenPresenterProvider;

  private MyProfilePresenter_Factory myProfilePresenterProvider;

  private Provider<MyProfileMvpPresenter<MyProfileMvpView>> provideMyProfilePresenterProvider;

  private ChangeUserNamePresenter_Factory changeUserNamePresenterProvider;

  private Provider<ChangeUserNameMvpPresenter<ChangeUserNameMvpView>> provideChangeUserNamePresenterProvider;

  /**
   * No presenter factory field is kept for this type, because its factory takes no inputs and is
   * created inline.
   */
  private Provider<HistoricalMvpPresenter<HistoricalMvpView>> provideHistoricalPresenterProvider;

  private InvoiceRepositoryImpl_Factory invoiceRepositoryImplProvider;

  private InvoicesPresenter_Factory invoicesPresenterProvider;

  private Provider<InvoicesMvpPresenter<InvoicesMvpView>> provideInvoicesPresenterProvider;

  private TransferRepositoryImpl_Factory transferRepositoryImplProvider;

  private TransferConfirmationPresenter_Factory transferConfirmationPresenterProvider;

  private Provider<TransferConfirmationMvpPresenter<TransferConfirmationMvpView>> provideTransferConfirmationPresenterProvider;

  private RegisterWithCardPresenter_Factory registerWithCardPresenterProvider;

  private Provider<RegisterWithCardMvpPresenter<RegisterWithCardMvpView>> provideRegisterWithCardPresenterProvider;

  private ConnectionPresenter_Factory connectionPresenterProvider;

  private Provider<ConnectionMvpPresenter<ConnectionMvpView>> provideConnectionPresenterProvider;

  private MandateRepositoryImpl_Factory mandateRepositoryImplProvider;

  private MandateConfirmationPresenter_Factory mandateConfirmationPresenterProvider;

  private Provider<MandateConfirmationMvpPresenter<MandateConfirmationMvpView>> provideMandateConfirmationPresenterProvider;

  private StudentRepositoryImpl_Factory studentRepositoryImplProvider;

  private StudentInscriptionPresenter_Factory studentInscriptionPresenterProvider;

  private Provider<StudentInscriptionMvpPresenter<StudentInscriptionMvpView>> provideStudentInscriptionPresenterProvider;

  private StudentInscriptionConfirmationPresenter_Factory studentInscriptionConfirmationPresenterProvider;

  private Provider<StudentInscriptionConfirmationMvpPresenter<StudentInscriptionConfirmationMvpView>> provideStudentInscriptionConfirmationPresenterProvider;

  private CashRepositoryImpl_Factory cashRepositoryImplProvider;

  private CashMandateConfirmationPresenter_Factory cashMandateConfirmationPresenterProvider;

  private Provider<CashMandateConfirmationMvpPresenter<CashMandateConfirmationMvpView>> provideCashMandateConfirmationPresenterProvider;

  private Provider<EmissionMandateMvpPresenter<EmissionMandateMvpView>> provideEmissionMandatePresenterProvider;

  private Provider<CashingMandateMvpPresenter<CashingMandateMvpView>> provideCashingMandatePresenterProvider;

  private Provider<FeedCardSummaryMvpPresenter<FeedCardSummaryMvpView>> provideFeedCardSummaryPresenterProvider;

  private Provider<ReceivedMvpPresenter<ReceivedMvpView>> provideReceivedPresenterProvider;

  private SummaryRepositoryImpl_Factory summaryRepositoryImplProvider;

  private SummaryPresenter_Factory summaryPresenterProvider;

  private Provider<SummaryMvpPresenter<SummaryMvpView>> provideSummaryPresenterProvider;

  private FeedCardPresenter_Factory feedCardPresenterProvider;

  private Provider<FeedCardMvpPresenter<FeedCardMvpView>> provideFeedCardPresenterProvider;

  private BalanceRepositoryImpl_Factory balanceRepositoryImplProvider;

  private MainPresenter_Factory mainPresenterProvider;

  private Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

  private ImfRepositoryImpl_Factory imfRepositoryImplProvider;

  private ImfPresenter_Factory imfPresenterProvider;

  private Provider<ImfMvpPresenter<ImfMvpView>> provideImfPresenterProvider;

  private AddAmountPresenter_Factory addAmountPresenterProvider;

  private Provider<AddAmountMvpPresenter<AddAmountMvpView>> provideAddAmountPresenterProvider;

  private ChatRepositoryImpl_Factory chatRepositoryImplProvider;

  private ChatPresenter_Factory chatPresenterProvider;

  private Provider<ChatMvpPresenter<ChatMvpView>> provideChatPresenterProvider;

  private RecipientRepositoryImpl_Factory recipientRepositoryImplProvider;

  private FamilyServicePresenter_Factory familyServicePresenterProvider;

  private Provider<FamilyServiceMvpPresenter<FamilyServiceMvpView>> provideFamilyServicePresenterProvider;

  private DetailRecipientPresenter_Factory detailRecipientPresenterProvider;

  private Provider<DetailRecipientMvpPresenter<DetailRecipientMvpView>> provideDetailRecipientPresenterProvider;

  private RecipientListPresenter_Factory recipientListPresenterProvider;

  private Provider<RecipientListMvpPresenter<RecipientListMvpView>> provideRecipientListPresenterProvider;

  private JournalRepositoryImpl_Factory journalRepositoryImplProvider;

  private FamilyServiceJournalPresenter_Factory familyServiceJournalPresenterProvider;

  private Provider<FamilyServiceJournalMvpPresenter<FamilyServiceJournalMvpView>> provideFamilyServiceJournalPresenterProvider;

  private RefillRepositoryImpl_Factory refillRepositoryImplProvider;

  private MobileAmountRefillPresenter_Factory mobileAmountRefillPresenterProvider;

  private Provider<MobileAmountRefillMvpPresenter<MobileAmountRefillMvpView>> provideMobileAmountRefillPresenterProvider;

  private RegisterWithoutCardPresenter_Factory registerWithoutCardPresenterProvider;

  private Provider<RegisterWithoutCardMvpPresenter<RegisterWithoutCardMvpView>> provideRegisterWithoutCardPresenterProvider;

  private RechargeCardRegisterPresenter_Factory rechargeCardRegisterPresenterProvider;

  private Provider<RechargeCardRegisterMvpPresenter<RechargeCardRegisterMvpView>> provideRechargeCardRegisterPresenterProvider;

  private Provider<RegisterSummaryMvpPresenter<RegisterSummaryMvpView>> provideRegisterSummaryPresenterProvider;

  private RegisterPINConfirmationPresenter_Factory registerPINConfirmationPresenterProvider;

  private Provider<RegisterPINConfirmationMvpPresenter<RegisterPINConfirmationMvpView>> provideRegisterPINConfirmationPresenterProvider;

  private Provider<RegisterSelfieMvpPresenter<RegisterSelfieMvpView>> provideRegisterSelfiePresenterProvider;

  private Provider<RegisterCameraImageCaptureMvpPresenter<RegisterCameraImageCaptureMvpView>> provideRegisterCameraImageCapturePresenterProvider;

  /**
   * Private, so the two null checks in Builder.build() always run first. When initialize starts,
   * builder.appModule and builder.appGraph are both non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set appModule(...) and appGraph(...) before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets up the whole graph once and builds no presenter. DoubleCheck.provider only wraps a
   * factory, so each presenter is made on its first get(). Each line reads fields assigned above
   * it, and a field not yet assigned is still null. Moving a factory above one of its inputs would
   * therefore store null inside it, and the failure would only show at the first injection that
   * needs it.
   */
  private void initialize(final Builder builder) {
    // The four AppComponent adapters must come first. Every repository factory below takes
    // repositoryProvider, databaseProvider and networkHelperProvider, and every inject helper
    // reads glideManagerProvider.
    this.glideManagerProvider = new GlideManagerProvider(builder.appGraph);
    this.repositoryProvider = new RepositoryProvider(builder.appGraph);
    this.databaseProvider = new DatabaseProvider(builder.appGraph);
    this.networkHelperProvider = new NetworkHelperProvider(builder.appGraph);
    // The account and card repositories are created before any presenter because
    // cardRepositoryImplProvider is an input to eighteen presenter factories further down.
    this.accountRepositoryImplProvider
        = AccountRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.cardRepositoryImplProvider
        = CardRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Takes the account repository, then the card repository. The arguments must stay in the order
    // of the factory's create parameters, because the raw casts stop the compiler from catching a
    // swap between two repositories.
    this.accountPresenterProvider
        = AccountPresenter_Factory.create((Provider) accountRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    // builder.appModule decides, through its provide method, what is returned for the
    // AccountMvpPresenter<AccountMvpView> type. DoubleCheck then keeps that result, so every
    // AccountActivity injected by this component, including a recreated one, receives the same
    // presenter.
    this.provideAccountPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideAccountPresenterFactory.create(builder.appModule, accountPresenterProvider));
    this.cardUnsubscribePresenterProvider
        = CardUnsubscribePresenter_Factory.create((Provider) cardRepositoryImplProvider);
    this.provideCardUnsubscribePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideCardUnsubscribePresenterFactory.create(builder.appModule, cardUnsubscribePresenterProvider));
    this.activationRepositoryImplProvider
        = ActivationRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.activationAccountPresenterProvider
        = ActivationAccountPresenter_Factory.create(activationRepositoryImplProvider);
    this.provideActivationAccountPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideActivationAccountPresenterFactory.create(builder.appModule, activationAccountPresenterProvider));
    this.passwordRepositoryImplProvider
        = PasswordRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Takes three repositories, in this order: activation, card, password. It must stay below the
    // activation and password repository factories, or it would be handed a null field.
    this.configurePasswordPresenterProvider
        = ConfigurePasswordPresenter_Factory.create((Provider) activationRepositoryImplProvider,
            (Provider) cardRepositoryImplProvider,
            (Provider) passwordRepositoryImplProvider);
    this.provideConfigurePasswordPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideConfigurePasswordPresenterFactory.create(builder.appModule, configurePasswordPresenterProvider));
    this.deadlineRepositoryImplProvider
        = DeadlineRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // The deadline repository is shared by AddDeadlineAmountPresenter and DeadlinePresenter, and
    // both also take the card repository. It must be assigned before either of them.
    this.addDeadlineAmountPresenterProvider
        = AddDeadlineAmountPresenter_Factory.create(deadlineRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideAddDeadlineAmountPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideAddDeadlineAmountPresenterFactory.create(builder.appModule, addDeadlineAmountPresenterProvider));
    this.deadlinePresenterProvider
        = DeadlinePresenter_Factory.create((Provider) deadlineRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideDeadlinePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideDeadlinePresenterFactory.create(builder.appModule, deadlinePresenterProvider));
    this.cardBlockPresenterProvider
        = CardBlockPresenter_Factory.create((Provider) cardRepositoryImplProvider);
    this.provideCardBlockPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideCardBlockPresenterFactory.create(builder.appModule, cardBlockPresenterProvider));
    this.cardRenewalPresenterProvider
        = CardRenewalPresenter_Factory.create((Provider) cardRepositoryImplProvider);
    this.provideCardRenewalPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideCardRenewalPresenterFactory.create(builder.appModule, cardRenewalPresenterProvider));
    // The user repository feeds the ChangePassword, SplashScreen, MyProfile, ChangeUserName,
    // RegisterWithCard, Connection, Main, RegisterWithoutCard, RechargeCardRegister and
    // RegisterPINConfirmation presenters. It has to stay above all of them.
    this.userRepositoryImplProvider
        = UserRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.changePasswordPresenterProvider
        = ChangePasswordPresenter_Factory.create((Provider) userRepositoryImplProvider);
    this.provideChangePasswordPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideChangePasswordPresenterFactory.create(builder.appModule, changePasswordPresenterProvider));
    this.settingsRepositoryImplProvider
        = SettingsRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Takes the user repository, then the settings repository. The settings repository has no
    // other consumer in this component.
    this.splashScreenPresenterProvider
        = SplashScreenPresenter_Factory.create((Provider) userRepositoryImplProvider, (Provider) settingsRepositoryImplProvider);
    this.provideSplashScreenPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideSplashScreenPresenterFactory.create(builder.appModule, splashScreenPresenterProvider));
    this.myProfilePresenterProvider
        = MyProfilePresenter_Factory.create((Provider) userRepositoryImplProvider);
    this.provideMyProfilePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideMyProfilePresenterFactory.create(builder.appModule, myProfilePresenterProvider));
    this.changeUserNamePresenterProvider
        = ChangeUserNamePresenter_Factory.create((Provider) userRepositoryImplProvider);
    this.provideChangeUserNamePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideChangeUserNamePresenterFactory.create(builder.appModule, changeUserNamePresenterProvider));
    // This presenter factory takes no inputs, so no intermediate field is kept and this step does
    // not depend on anything above it.
    this.provideHistoricalPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideHistoricalPresenterFactory.create(builder.appModule, HistoricalPresenter_Factory.create()));
    this.invoiceRepositoryImplProvider
        = InvoiceRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.invoicesPresenterProvider
        = InvoicesPresenter_Factory.create((Provider) invoiceRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideInvoicesPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideInvoicesPresenterFactory.create(builder.appModule, invoicesPresenterProvider));
    // The transfer repository is used by TransferConfirmationPresenter and, further down, by
    // FamilyServicePresenter. It must be assigned before both.
    this.transferRepositoryImplProvider
        = TransferRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.transferConfirmationPresenterProvider
        = TransferConfirmationPresenter_Factory.create((Provider) transferRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideTransferConfirmationPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideTransferConfirmationPresenterFactory.create(builder.appModule, transferConfirmationPresenterProvider));
    this.registerWithCardPresenterProvider
        = RegisterWithCardPresenter_Factory.create((Provider) userRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideRegisterWithCardPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideRegisterWithCardPresenterFactory.create(builder.appModule, registerWithCardPresenterProvider));
    this.connectionPresenterProvider
        = ConnectionPresenter_Factory.create((Provider) userRepositoryImplProvider);
    this.provideConnectionPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideConnectionPresenterFactory.create(builder.appModule, connectionPresenterProvider));
    // The mandate repository feeds only MandateConfirmationPresenter. The cash and emission
    // screens use other factories: CashRepository for the confirmation step, and no repository at
    // all for EmissionMandate and CashingMandate.
    this.mandateRepositoryImplProvider
        = MandateRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.mandateConfirmationPresenterProvider
        = MandateConfirmationPresenter_Factory.create(mandateRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideMandateConfirmationPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideMandateConfirmationPresenterFactory.create(builder.appModule, mandateConfirmationPresenterProvider));
    // The student repository backs both the inscription presenter and its confirmation presenter.
    // Only the confirmation one also takes the card repository.
    this.studentRepositoryImplProvider
        = StudentRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.studentInscriptionPresenterProvider
        = StudentInscriptionPresenter_Factory.create(studentRepositoryImplProvider);
    this.provideStudentInscriptionPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideStudentInscriptionPresenterFactory.create(builder.appModule, studentInscriptionPresenterProvider));
    this.studentInscriptionConfirmationPresenterProvider
        = StudentInscriptionConfirmationPresenter_Factory.create((Provider) studentRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideStudentInscriptionConfirmationPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideStudentInscriptionConfirmationPresenterFactory.create(builder.appModule, studentInscriptionConfirmationPresenterProvider));
    this.cashRepositoryImplProvider
        = CashRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.cashMandateConfirmationPresenterProvider
        = CashMandateConfirmationPresenter_Factory.create((Provider) cashRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideCashMandateConfirmationPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideCashMandateConfirmationPresenterFactory.create(builder.appModule, cashMandateConfirmationPresenterProvider));
    // EmissionMandate, CashingMandate, FeedCardSummary and Received presenters are built from
    // factories with no inputs. Their module wrappers still go through DoubleCheck, so each is a
    // single instance per component.
    this.provideEmissionMandatePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideEmissionMandatePresenterFactory.create(builder.appModule, EmissionMandatePresenter_Factory.create()));
    this.provideCashingMandatePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideCashingMandatePresenterFactory.create(builder.appModule, CashingMandatePresenter_Factory.create()));
    this.provideFeedCardSummaryPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideFeedCardSummaryPresenterFactory.create(builder.appModule, FeedCardSummaryPresenter_Factory.create()));
    this.provideReceivedPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideReceivedPresenterFactory.create(builder.appModule, ReceivedPresenter_Factory.create()));
    this.summaryRepositoryImplProvider
        = SummaryRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.summaryPresenterProvider
        = SummaryPresenter_Factory.create((Provider) summaryRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideSummaryPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideSummaryPresenterFactory.create(builder.appModule, summaryPresenterProvider));
    this.feedCardPresenterProvider
        = FeedCardPresenter_Factory.create((Provider) cardRepositoryImplProvider);
    this.provideFeedCardPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideFeedCardPresenterFactory.create(builder.appModule, feedCardPresenterProvider));
    // The balance repository feeds MainPresenter, paired with the user repository, and
    // AddAmountPresenter.
    this.balanceRepositoryImplProvider
        = BalanceRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.mainPresenterProvider
        = MainPresenter_Factory.create((Provider) userRepositoryImplProvider, (Provider) balanceRepositoryImplProvider);
    this.provideMainPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideMainPresenterFactory.create(builder.appModule, mainPresenterProvider));
    this.imfRepositoryImplProvider
        = ImfRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.imfPresenterProvider
        = ImfPresenter_Factory.create(imfRepositoryImplProvider);
    this.provideImfPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideImfPresenterFactory.create(builder.appModule, imfPresenterProvider));
    this.addAmountPresenterProvider
        = AddAmountPresenter_Factory.create((Provider) balanceRepositoryImplProvider);
    this.provideAddAmountPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideAddAmountPresenterFactory.create(builder.appModule, addAmountPresenterProvider));
    this.chatRepositoryImplProvider
        = ChatRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.chatPresenterProvider
        = ChatPresenter_Factory.create((Provider) chatRepositoryImplProvider);
    this.provideChatPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideChatPresenterFactory.create(builder.appModule, chatPresenterProvider));
    // One recipient repository factory backs the FamilyService, DetailRecipient and RecipientList
    // presenters.
    this.recipientRepositoryImplProvider
        = RecipientRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    // Takes the recipient, card and transfer repositories, in that order. All three must already
    // be assigned above.
    this.familyServicePresenterProvider
        = FamilyServicePresenter_Factory.create((Provider) recipientRepositoryImplProvider,
            (Provider) cardRepositoryImplProvider,
            (Provider) transferRepositoryImplProvider);
    this.provideFamilyServicePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideFamilyServicePresenterFactory.create(builder.appModule, familyServicePresenterProvider));
    this.detailRecipientPresenterProvider
        = DetailRecipientPresenter_Factory.create((Provider) recipientRepositoryImplProvider);
    this.provideDetailRecipientPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideDetailRecipientPresenterFactory.create(builder.appModule, detailRecipientPresenterProvider));
    this.recipientListPresenterProvider
        = RecipientListPresenter_Factory.create((Provider) recipientRepositoryImplProvider);
    this.provideRecipientListPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideRecipientListPresenterFactory.create(builder.appModule, recipientListPresenterProvider));
    // The journal repository has a single consumer, the FamilyServiceJournal presenter.
    this.journalRepositoryImplProvider
        = JournalRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.familyServiceJournalPresenterProvider
        = FamilyServiceJournalPresenter_Factory.create(journalRepositoryImplProvider);
    this.provideFamilyServiceJournalPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideFamilyServiceJournalPresenterFactory.create(builder.appModule, familyServiceJournalPresenterProvider));
    // The refill repository is paired with the card repository for the mobile amount refill
    // presenter only.
    this.refillRepositoryImplProvider
        = RefillRepositoryImpl_Factory.create(repositoryProvider, databaseProvider, networkHelperProvider);
    this.mobileAmountRefillPresenterProvider
        = MobileAmountRefillPresenter_Factory.create((Provider) refillRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideMobileAmountRefillPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideMobileAmountRefillPresenterFactory.create(builder.appModule, mobileAmountRefillPresenterProvider));
    this.registerWithoutCardPresenterProvider
        = RegisterWithoutCardPresenter_Factory.create((Provider) userRepositoryImplProvider);
    this.provideRegisterWithoutCardPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideRegisterWithoutCardPresenterFactory.create(builder.appModule, registerWithoutCardPresenterProvider));
    this.rechargeCardRegisterPresenterProvider
        = RechargeCardRegisterPresenter_Factory.create((Provider) userRepositoryImplProvider);
    this.provideRechargeCardRegisterPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideRechargeCardRegisterPresenterFactory.create(builder.appModule, rechargeCardRegisterPresenterProvider));
    // RegisterSummary, RegisterSelfie and RegisterCameraImageCapture presenters take no
    // repositories. In the same sign-up flow, RegisterWithoutCard and RechargeCardRegister take
    // the user repository, and RegisterPINConfirmation takes the user and card repositories.
    this.provideRegisterSummaryPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideRegisterSummaryPresenterFactory.create(builder.appModule, RegisterSummaryPresenter_Factory.create()));
    this.registerPINConfirmationPresenterProvider
        = RegisterPINConfirmationPresenter_Factory.create((Provider) userRepositoryImplProvider, (Provider) cardRepositoryImplProvider);
    this.provideRegisterPINConfirmationPresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideRegisterPINConfirmationPresenterFactory.create(builder.appModule, registerPINConfirmationPresenterProvider));
    this.provideRegisterSelfiePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideRegisterSelfiePresenterFactory.create(builder.appModule, RegisterSelfiePresenter_Factory.create()));
    this.provideRegisterCameraImageCapturePresenterProvider
        = DoubleCheck.provider(ActivityModule_ProvideRegisterCameraImageCapturePresenterFactory.create(builder.appModule, RegisterCameraImageCapturePresenter_Factory.create()));
  }

  /**
   * Each inject override delegates to a private helper of matching name. The helper's return value
   * is not used.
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

  /**
   * This screen has no presenter in this component; only the base-activity Lazy is set.
   */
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
   * Members are set in a fixed order: first the base-activity Lazy, then the presenter. A fresh
   * DoubleCheck.lazy is made on every call. Each activity instance therefore asks appGraph for the
   * glideManagerProvider value at most once, on its own first read, and never if it does not read
   * it.
   */
  private AccountActivity injectAccountActivity(AccountActivity accountActivity) {
    BaseActivity_MembersInjector.injectGlide(accountActivity, DoubleCheck.lazy(glideManagerProvider));
    // The first get() here builds the presenter through the account and card repository factories.
    // Later injections reuse it, so any state the presenter holds carries over to the next
    // AccountActivity.
    AccountActivityInjector.injectPresenter(accountActivity, provideAccountPresenterProvider.get());
    return accountActivity;
  }

  private CardUnsubscribeActivity injectCardUnsubscribeActivity(
      CardUnsubscribeActivity cardUnsubscribeActivity) {
    BaseActivity_MembersInjector.injectGlide(cardUnsubscribeActivity, DoubleCheck.lazy(glideManagerProvider));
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
   * The presenter for this screen comes from a factory with no inputs, so no repository is touched
   * when it is first built.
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

  /**
   * Only the glideManagerProvider Lazy is injected, with no presenter.
   */
  private QRCodeScannerActivity injectQRCodeScannerActivity(
      QRCodeScannerActivity qRCodeScannerActivity) {
    BaseActivity_MembersInjector.injectGlide(qRCodeScannerActivity, DoubleCheck.lazy(glideManagerProvider));
    return qRCodeScannerActivity;
  }

  private TransferConfirmationActivity injectTransferConfirmationActivity(
      TransferConfirmationActivity transferConfirmationActivity) {
    BaseActivity_MembersInjector.injectGlide(transferConfirmationActivity, DoubleCheck.lazy(glideManagerProvider));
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

  /**
   * Only the glideManagerProvider Lazy is injected, with no presenter.
   */
  private HelpAndSupportActivity injectHelpAndSupportActivity(
      HelpAndSupportActivity helpAndSupportActivity) {
    BaseActivity_MembersInjector.injectGlide(helpAndSupportActivity, DoubleCheck.lazy(glideManagerProvider));
    return helpAndSupportActivity;
  }

  /**
   * The first get() builds MainPresenter through the user and balance repository factories, and
   * every later MainActivity injected here reuses it.
   */
  private MainActivity injectMainActivity(MainActivity mainActivity) {
    BaseActivity_MembersInjector.injectGlide(mainActivity, DoubleCheck.lazy(glideManagerProvider));
    MainActivity_MembersInjector.injectPresenter(mainActivity, provideMainPresenterProvider.get());
    return mainActivity;
  }

  /**
   * Only the glideManagerProvider Lazy is injected, with no presenter.
   */
  private CguActivity injectCguActivity(CguActivity cguActivity) {
    BaseActivity_MembersInjector.injectGlide(cguActivity, DoubleCheck.lazy(glideManagerProvider));
    return cguActivity;
  }

  /**
   * Only the glideManagerProvider Lazy is injected, with no presenter.
   */
  private ServicesActivity injectServicesActivity(ServicesActivity servicesActivity) {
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

  /**
   * The first get() builds the presenter through the recipient, card and transfer repository
   * factories, and the result is reused for every later FamilyServiceActivity.
   */
  private FamilyServiceActivity injectFamilyServiceActivity(
      FamilyServiceActivity familyServiceActivity) {
    BaseActivity_MembersInjector.injectGlide(familyServiceActivity, DoubleCheck.lazy(glideManagerProvider));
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

  /**
   * Only the glideManagerProvider Lazy is injected, with no presenter. The presenter-backed
   * sign-up screens that follow each receive a shared presenter.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity welcomeActivity) {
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

  /**
   * The first get() builds the presenter through the user and card repository factories, and the
   * result is reused for every later RegisterPINConfirmationActivity.
   */
  private RegisterPINConfirmationActivity injectRegisterPINConfirmationActivity(
      RegisterPINConfirmationActivity registerPINConfirmationActivity) {
    BaseActivity_MembersInjector.injectGlide(registerPINConfirmationActivity, DoubleCheck.lazy(glideManagerProvider));
    RegisterPINConfirmationActivityMembersInjector.injectPresenter(registerPINConfirmationActivity, provideRegisterPINConfirmationPresenterProvider.get());
    return registerPINConfirmationActivity;
  }

  private RegisterSelfieActivity injectRegisterSelfieActivity(
      RegisterSelfieActivity registerSelfieActivity) {
    BaseActivity_MembersInjector.injectGlide(registerSelfieActivity, DoubleCheck.lazy(glideManagerProvider));
    RegisterSelfieActivityMembersInjector.injectPresenter(registerSelfieActivity, provideRegisterSelfiePresenterProvider.get());
    return registerSelfieActivity;
  }

  private RegisterCameraImageCaptureActivity injectRegisterCameraImageCaptureActivity(
      RegisterCameraImageCaptureActivity registerCameraImageCaptureActivity) {
    BaseActivity_MembersInjector.injectGlide(registerCameraImageCaptureActivity, DoubleCheck.lazy(glideManagerProvider));
    RegisterCameraImageCaptureActivityMembersInjector.injectPresenter(registerCameraImageCaptureActivity, provideRegisterCameraImageCapturePresenterProvider.get());
    return registerCameraImageCaptureActivity;
  }

  /**
   * Both setters are mandatory. Each rejects null at once, and build() rejects a value never set
   * with IllegalStateException.
   */
  public static final class Builder {
    private ActivityModule appModule;

    private AppComponent appGraph;

    private Builder() {
    }

    /**
     * The checks run in order, so when both values are missing the message names ActivityModule
     * first, e.g. "tn.anypli.mobiposte.dagger2.module.ActivityModule must be set". Each build()
     * makes a new component with its own set of cached presenters. Presenters are shared only
     * among activities injected through the same built instance.
     */
    public ActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appGraph == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a bad argument fails at
     * the setter rather than in build(). Calling the setter twice keeps the last module. That
     * module is handed to every presenter provide factory.
     */
    public Builder appModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * All four adapter classes keep this AppComponent and query it on every get(). It must stay
     * usable for as long as this component injects activities.
     */
    public Builder appGraph(AppComponent appGraph) {
      this.appGraph = Preconditions.checkNotNull(appGraph);
      return this;
    }
  }

  /**
   * Asks appComponent.provideRepository() on every get() and caches nothing, so whether one
   * ApiRepository is shared depends on AppComponent. A null return becomes a NullPointerException
   * with the message below, raised at the point of use rather than later inside a repository.
   */
  private static class NetworkHelperProvider implements Provider<ApiRepository> {
    private final AppComponent appComponent;

    NetworkHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiRepository get() {
      return Preconditions.checkNotNull(appComponent.provideRepository(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DatabaseProvider implements Provider<MobiPosteDatabase> {
    private final AppComponent appComponent;

    DatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MobiPosteDatabase get() {
      return Preconditions.checkNotNull(appComponent.provideDatabase(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(appComponent.provideCache(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the com.bumptech.glide.k value from appComponent.provideRequestManager(). It is
   * reached only through the per-activity DoubleCheck.lazy wrappers, so the call is deferred until
   * an activity reads its Lazy. A null result fails at that read.
   */
  private static class GlideManagerProvider implements Provider<com.bumptech.glide.k> {
    private final AppComponent appComponent;

    GlideManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.bumptech.glide.k get() {
      return Preconditions.checkNotNull(appComponent.provideRequestManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
