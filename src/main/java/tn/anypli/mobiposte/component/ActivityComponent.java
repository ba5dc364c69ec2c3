/*
 * Declares the Dagger component that does field injection into the app's screens, with one inject
 * overload for each activity class. Dagger builds it from ActivityModule and BindingModule
 * together with the AppComponent it depends on. A screen can therefore receive bindings made here
 * as well as those the parent component exposes. To be filled, each screen must call the overload
 * matching its own class.
 */
package tn.anypli.mobiposte.component;

import dagger.Component;

import tn.anypli.mobiposte.dagger2.module.ActivityModule;
import tn.anypli.mobiposte.dagger2.module.BindingModule;
import tn.anypli.mobiposte.ui.activity.AddAmountActivity;
import tn.anypli.mobiposte.ui.activity.AddDeadlineAmountActivity;
import tn.anypli.mobiposte.ui.activity.CashMandateConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.CashingMandateActivity;
import tn.anypli.mobiposte.ui.activity.CguActivity;
import tn.anypli.mobiposte.ui.activity.ChatActivity;
import tn.anypli.mobiposte.ui.activity.ConnectionActivity;
import tn.anypli.mobiposte.ui.activity.DeadlineActivity;
import tn.anypli.mobiposte.ui.activity.DetailRecipientActivity;
import tn.anypli.mobiposte.ui.activity.EmissionMandateActivity;
import tn.anypli.mobiposte.ui.activity.FamilyServiceActivity;
import tn.anypli.mobiposte.ui.activity.FamilyServiceJournal;
import tn.anypli.mobiposte.ui.activity.FeedCardActivity;
import tn.anypli.mobiposte.ui.activity.FeedCardSummaryActivity;
import tn.anypli.mobiposte.ui.activity.HelpAndSupportActivity;
import tn.anypli.mobiposte.ui.activity.ImfActivity;
import tn.anypli.mobiposte.ui.activity.MainActivity;
import tn.anypli.mobiposte.ui.activity.MandateConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.MobileAmountRefillActivity;
import tn.anypli.mobiposte.ui.activity.ReceivedActivity;
import tn.anypli.mobiposte.ui.activity.RecipientListActivity;
import tn.anypli.mobiposte.ui.activity.ServicesActivity;
import tn.anypli.mobiposte.ui.activity.SplashScreenActivity;
import tn.anypli.mobiposte.ui.activity.SummaryActivity;
import tn.anypli.mobiposte.ui.activity.account.AccountActivity;
import tn.anypli.mobiposte.ui.activity.account.CardBlockActivity;
import tn.anypli.mobiposte.ui.activity.account.CardRenewalActivity;
import tn.anypli.mobiposte.ui.activity.account.CardUnsubscribeActivity;
import tn.anypli.mobiposte.ui.activity.account.ChangePasswordActivity;
import tn.anypli.mobiposte.ui.activity.account.ChangeUserNameActivity;
import tn.anypli.mobiposte.ui.activity.account.HistoricalActivity;
import tn.anypli.mobiposte.ui.activity.account.MyProfileActivity;
import tn.anypli.mobiposte.ui.activity.home.InvoicesActivity;
import tn.anypli.mobiposte.ui.activity.home.QRCodeScannerActivity;
import tn.anypli.mobiposte.ui.activity.home.TransferConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.registration.ActivationAccountActivity;
import tn.anypli.mobiposte.ui.activity.registration.ConfigurePasswordActivity;
import tn.anypli.mobiposte.ui.activity.registration.RegisterWithCardActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RechargeCardRegisterActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterCameraImageCaptureActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterPINConfirmationActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterSelfieActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterSummaryActivity;
import tn.anypli.mobiposte.ui.activity.signup2.RegisterWithoutCardActivity;
import tn.anypli.mobiposte.ui.activity.signup2.WelcomeActivity;
import tn.anypli.mobiposte.ui.activity.student.StudentInscriptionActivity;
import tn.anypli.mobiposte.ui.activity.student.StudentInscriptionConfirmationActivity;

/**
 * AppComponent is listed under dependencies rather than used as a parent subcomponent. So only the
 * bindings AppComponent exposes through its provision methods can be resolved here: the request
 * manager, Gson, ApiService, the database and the repository. Anything else that graph builds
 * stays invisible to these screens. An AppComponent instance must be supplied when this component
 * is created.
 */
@Component(dependencies = AppComponent.class,modules = {ActivityModule.class, BindingModule.class})
public interface ActivityComponent {

    // Dagger resolves members injection against the declared parameter type, so every concrete
    // activity needs its own overload. The compiler picks the overload from the caller's static
    // type. A screen held in a supertype variable would get a supertype overload, which fills only
    // that type's fields, or no overload at all.
    void inject(AddAmountActivity addAmountActivity);

    void inject(AddDeadlineAmountActivity addDeadlineAmountActivity);

    void inject(CashMandateConfirmationActivity cashMandateConfirmationActivity);

    void inject(CashingMandateActivity cashingMandateActivity);

    void inject(CguActivity cguActivity);

    void inject(ChatActivity chatActivity);

    void inject(ConnectionActivity connectionActivity);

    void inject(DeadlineActivity deadlineActivity);

    void inject(DetailRecipientActivity detailRecipientActivity);

    void inject(EmissionMandateActivity emissionMandateActivity);

    void inject(FamilyServiceActivity familyServiceActivity);

    void inject(FamilyServiceJournal familyServiceJournal);

    void inject(FeedCardActivity feedCardActivity);

    void inject(FeedCardSummaryActivity feedCardSummaryActivity);

    void inject(HelpAndSupportActivity helpAndSupportActivity);

    void inject(ImfActivity imfActivity);

    void inject(MainActivity mainActivity);

    void inject(MandateConfirmationActivity mandateConfirmationActivity);

    void inject(MobileAmountRefillActivity mobileAmountRefillActivity);

    void inject(ReceivedActivity receivedActivity);

    void inject(RecipientListActivity recipientListActivity);

    void inject(ServicesActivity servicesActivity);

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(SummaryActivity summaryActivity);

    // Screens from the account package. The grouping by package is only for reading; the order of
    // overloads has no effect on which one is chosen.
    void inject(AccountActivity accountActivity);

    void inject(CardBlockActivity cardBlockActivity);

    void inject(CardRenewalActivity cardRenewalActivity);

    void inject(CardUnsubscribeActivity cardUnsubscribeActivity);

    void inject(ChangePasswordActivity changePasswordActivity);

    void inject(ChangeUserNameActivity changeUserNameActivity);

    void inject(HistoricalActivity historicalActivity);

    void inject(MyProfileActivity myProfileActivity);

    void inject(InvoicesActivity invoicesActivity);

    void inject(QRCodeScannerActivity qrCodeScannerActivity);

    void inject(TransferConfirmationActivity transferConfirmationActivity);

    // Registration, second sign-up and student screens follow. A new screen with @Inject fields
    // needs its own overload added here, or those fields are never set.
    void inject(ActivationAccountActivity activationAccountActivity);

    void inject(ConfigurePasswordActivity configurePasswordActivity);

    void inject(RegisterWithCardActivity registerWithCardActivity);

    void inject(RechargeCardRegisterActivity rechargeCardRegisterActivity);

    void inject(RegisterCameraImageCaptureActivity registerCameraImageCaptureActivity);

    void inject(RegisterPINConfirmationActivity registerPINConfirmationActivity);

    void inject(RegisterSelfieActivity registerSelfieActivity);

    void inject(RegisterSummaryActivity registerSummaryActivity);

    void inject(RegisterWithoutCardActivity registerWithoutCardActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(StudentInscriptionActivity studentInscriptionActivity);

    void inject(StudentInscriptionConfirmationActivity studentInscriptionConfirmationActivity);
}
