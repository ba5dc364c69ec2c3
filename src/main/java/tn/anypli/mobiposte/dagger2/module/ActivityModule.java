/*
 * Dagger module tied to one AppCompatActivity that exposes that activity, both as itself and as a
 * Context, and maps each presenter or view contract interface to a concrete presenter class. Every
 * binding method takes an instance Dagger has already built for the concrete type and returns it
 * unchanged, so the parameter type alone fixes which class backs each interface. The activity is
 * passed once through the constructor and stored, so the module has to be created with it before
 * the component that uses it is built. The Provides*Factory classes beside it each wrap one method
 * of this module and call it on every request.
 */
package tn.anypli.mobiposte.dagger2.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

import tn.anypli.mobiposte.contract.AccountSettingsView;
import tn.anypli.mobiposte.contract.ActivityPresenter;
import tn.anypli.mobiposte.contract.ActivityView;
import tn.anypli.mobiposte.contract.AddressPresenter;
import tn.anypli.mobiposte.contract.AddressView;
import tn.anypli.mobiposte.contract.BalancePresenter;
import tn.anypli.mobiposte.contract.BalanceView;
import tn.anypli.mobiposte.contract.CameraPresenter;
import tn.anypli.mobiposte.contract.CameraView2;
import tn.anypli.mobiposte.contract.CardView;
import tn.anypli.mobiposte.contract.ClearablePresenter;
import tn.anypli.mobiposte.contract.ClearableView;
import tn.anypli.mobiposte.contract.ClearableView2;
import tn.anypli.mobiposte.contract.ConfirmationView;
import tn.anypli.mobiposte.contract.ConnectView;
import tn.anypli.mobiposte.contract.ContactPresenter;
import tn.anypli.mobiposte.contract.ContactView;
import tn.anypli.mobiposte.contract.CounterView;
import tn.anypli.mobiposte.contract.DeliveryPresenter;
import tn.anypli.mobiposte.contract.DeliveryView;
import tn.anypli.mobiposte.contract.DetailPresenter;
import tn.anypli.mobiposte.contract.DetailView;
import tn.anypli.mobiposte.contract.DetailView2;
import tn.anypli.mobiposte.contract.FilterPresenter;
import tn.anypli.mobiposte.contract.FilterView;
import tn.anypli.mobiposte.contract.FilterView2;
import tn.anypli.mobiposte.contract.HelpPresenter;
import tn.anypli.mobiposte.contract.HistoryPresenter;
import tn.anypli.mobiposte.contract.HistoryView;
import tn.anypli.mobiposte.contract.HistoryView2;
import tn.anypli.mobiposte.contract.HomePresenter;
import tn.anypli.mobiposte.contract.HomeView;
import tn.anypli.mobiposte.contract.InvoicePresenter;
import tn.anypli.mobiposte.contract.InvoiceView;
import tn.anypli.mobiposte.contract.ItemDetailView;
import tn.anypli.mobiposte.contract.ListDisplayView;
import tn.anypli.mobiposte.contract.ListPresenter;
import tn.anypli.mobiposte.contract.ListView;
import tn.anypli.mobiposte.contract.LoginPresenter;
import tn.anypli.mobiposte.contract.LoginView;
import tn.anypli.mobiposte.contract.MapMarkerPresenter;
import tn.anypli.mobiposte.contract.MapMarkerView;
import tn.anypli.mobiposte.contract.MapPresenter;
import tn.anypli.mobiposte.contract.MapView;
import tn.anypli.mobiposte.contract.MessageView;
import tn.anypli.mobiposte.contract.NotePresenter;
import tn.anypli.mobiposte.contract.NoteView;
import tn.anypli.mobiposte.contract.OrderPresenter;
import tn.anypli.mobiposte.contract.OrderView;
import tn.anypli.mobiposte.contract.ParcelPresenter;
import tn.anypli.mobiposte.contract.ParcelView;
import tn.anypli.mobiposte.contract.PaymentPresenter;
import tn.anypli.mobiposte.contract.PaymentView;
import tn.anypli.mobiposte.contract.PaymentView2;
import tn.anypli.mobiposte.contract.PickupPresenter;
import tn.anypli.mobiposte.contract.PickupView;
import tn.anypli.mobiposte.contract.ProfileEditPresenter;
import tn.anypli.mobiposte.contract.ProfilePresenter;
import tn.anypli.mobiposte.contract.ProfileView;
import tn.anypli.mobiposte.contract.ProgressView;
import tn.anypli.mobiposte.contract.ReceiptPresenter;
import tn.anypli.mobiposte.contract.ReceiptView;
import tn.anypli.mobiposte.contract.RecipientView;
import tn.anypli.mobiposte.contract.RegisterPresenter;
import tn.anypli.mobiposte.contract.RegisterView;
import tn.anypli.mobiposte.contract.ReportPresenter;
import tn.anypli.mobiposte.contract.ReportView;
import tn.anypli.mobiposte.contract.ScanView;
import tn.anypli.mobiposte.contract.ScannerPresenter;
import tn.anypli.mobiposte.contract.ScannerView;
import tn.anypli.mobiposte.contract.SearchPresenter;
import tn.anypli.mobiposte.contract.SearchView;
import tn.anypli.mobiposte.contract.ShipmentPresenter;
import tn.anypli.mobiposte.contract.ShipmentView;
import tn.anypli.mobiposte.contract.SignInView;
import tn.anypli.mobiposte.contract.StatusPresenter;
import tn.anypli.mobiposte.contract.StatusView;
import tn.anypli.mobiposte.contract.StudentView;
import tn.anypli.mobiposte.contract.SupportPresenter;
import tn.anypli.mobiposte.contract.SupportView;
import tn.anypli.mobiposte.contract.TrackingPresenter;
import tn.anypli.mobiposte.contract.TrackingView;
import tn.anypli.mobiposte.contract.TransactionListView;
import tn.anypli.mobiposte.contract.TransferView;

import tn.anypli.mobiposte.presenter.AccountListPresenter;
import tn.anypli.mobiposte.presenter.BillPaymentPresenter;
import tn.anypli.mobiposte.presenter.CardAuthenticationPresenter;
import tn.anypli.mobiposte.presenter.ChatPresenter;
import tn.anypli.mobiposte.presenter.CodeVerificationPresenter;
import tn.anypli.mobiposte.presenter.ConfigurePasswordPresenter;
import tn.anypli.mobiposte.presenter.ConfirmPresenter;
import tn.anypli.mobiposte.presenter.ContactPickerPresenter;
import tn.anypli.mobiposte.presenter.FormFieldsPresenter;
import tn.anypli.mobiposte.presenter.InfoPresenter;
import tn.anypli.mobiposte.presenter.InfoPresenter2;
import tn.anypli.mobiposte.presenter.MobileRefillPresenter;
import tn.anypli.mobiposte.presenter.PhonePresenter;
import tn.anypli.mobiposte.presenter.PinPresenter;
import tn.anypli.mobiposte.presenter.QrPaymentPresenter;
import tn.anypli.mobiposte.presenter.QrPresenter;
import tn.anypli.mobiposte.presenter.QrScanPresenter;
import tn.anypli.mobiposte.presenter.RechargePresenter;
import tn.anypli.mobiposte.presenter.ReferencePresenter;
import tn.anypli.mobiposte.presenter.RegistrationPresenter;
import tn.anypli.mobiposte.presenter.SplashPresenter;
import tn.anypli.mobiposte.presenter.SubmitPresenter;
import tn.anypli.mobiposte.presenter.TransactionPresenter;
import tn.anypli.mobiposte.presenter.TransferConfirmPresenter;
import tn.anypli.mobiposte.presenter.TransferPresenter2;
import tn.anypli.mobiposte.presenter.TransferPresenter3;
import tn.anypli.mobiposte.presenter.WebPresenter;
import tn.anypli.mobiposte.pinconfirm.PinConfirmPresenter;
import tn.anypli.mobiposte.pinconfirm.RechargeCardPresenter;
import tn.anypli.mobiposte.pinconfirm.RegisterSummaryPresenter;
import tn.anypli.mobiposte.pinconfirm.SelfiePresenter;
import tn.anypli.mobiposte.transfer.RecipientEditPresenter;
import tn.anypli.mobiposte.transfer.RecipientListPresenter;
import tn.anypli.mobiposte.transfer.TransferPresenter;

@Module
public class ActivityModule {

    /**
     * The only state the module holds. It is set only in the constructor, and provideActivity and
     * provideContext both return this same reference, so every consumer of either binding shares
     * one activity object.
     */
    private AppCompatActivity activity;

    /**
     * Stores the activity without checking it, so a null passed here is not rejected at this point
     * and would be handed to every consumer of the activity and Context bindings.
     */
    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Exposes the stored activity under its own type for classes that need AppCompatActivity APIs.
     * It is the same object that provideContext returns.
     */
    @Provides
    public AppCompatActivity provideActivity() {
        return activity;
    }

    /**
     * Returns the activity rather than an application context. Any injected Context from this
     * module is therefore the activity itself, and whatever keeps it also keeps a reference to
     * that activity.
     */
    @Provides
    public Context provideContext() {
        return activity;
    }

    /**
     * Every method below follows this pattern: the parameter's concrete type decides which class
     * backs the interface. For example, a field asking for ContactPresenter<ContactView> receives
     * the ConfigurePasswordPresenter<ContactView> Dagger built. Dagger must be able to construct
     * the parameter type itself. The type argument is part of the key, so
     * ContactPresenter<ContactView> and ContactPresenter<SomeOtherView> would be separate
     * bindings.
     */
    @Provides
    public ContactPresenter<ContactView> provideContactPresenter(ConfigurePasswordPresenter<ContactView> presenter) {
        return presenter;
    }

    /**
     * The activity presenter implementation comes from the pinconfirm package. Swapping it means
     * changing only this parameter type, because callers depend on
     * ActivityPresenter<ActivityView>.
     */
    @Provides
    public ActivityPresenter<ActivityView> provideActivityPresenter(SelfiePresenter<ActivityView> presenter) {
        return presenter;
    }

    @Provides
    public ListPresenter<ListView> provideListPresenter(TransactionPresenter<ListView> presenter) {
        return presenter;
    }

    @Provides
    public DetailPresenter<DetailView> provideDetailPresenter(SubmitPresenter<DetailView> presenter) {
        return presenter;
    }

    @Provides
    public LoginPresenter<LoginView> provideLoginPresenter(InfoPresenter2<LoginView> presenter) {
        return presenter;
    }

    @Provides
    public ProfilePresenter<ProfileView> provideProfilePresenter(RegisterSummaryPresenter<ProfileView> presenter) {
        return presenter;
    }

    @Provides
    public SearchPresenter<SearchView> provideSearchPresenter(CardAuthenticationPresenter<SearchView> presenter) {
        return presenter;
    }

    @Provides
    public OrderPresenter<OrderView> provideOrderPresenter(TransferPresenter3<OrderView> presenter) {
        return presenter;
    }

    @Provides
    public HistoryPresenter<HistoryView> provideHistoryPresenter(BillPaymentPresenter<HistoryView> presenter) {
        return presenter;
    }

    @Provides
    public PaymentPresenter<PaymentView> providePaymentPresenter(RegistrationPresenter<PaymentView> presenter) {
        return presenter;
    }

    @Provides
    public FilterPresenter<FilterView> provideFilterPresenter(FormFieldsPresenter<FilterView> presenter) {
        return presenter;
    }

    @Provides
    public ParcelPresenter<ParcelView> provideParcelPresenter(RecipientEditPresenter<ParcelView> presenter) {
        return presenter;
    }

    @Provides
    public AddressPresenter<AddressView> provideAddressPresenter(MobileRefillPresenter<AddressView> presenter) {
        return presenter;
    }

    /**
     * The parameter is fully qualified because the simple name RegisterPresenter already refers to
     * the contract interface imported above. The implementation here is
     * pinconfirm.RegisterPresenter.
     */
    @Provides
    public ReceiptPresenter<ReceiptView> provideReceiptPresenter(tn.anypli.mobiposte.pinconfirm.RegisterPresenter<ReceiptView> presenter) {
        return presenter;
    }

    @Provides
    public TrackingPresenter<TrackingView> provideTrackingPresenter(TransferConfirmPresenter<TrackingView> presenter) {
        return presenter;
    }

    @Provides
    public MapPresenter<MapView> provideMapPresenter(ContactPickerPresenter<MapView> presenter) {
        return presenter;
    }

    @Provides
    public StatusPresenter<StatusView> provideStatusPresenter(SplashPresenter<StatusView> presenter) {
        return presenter;
    }

    @Provides
    public ShipmentPresenter<ShipmentView> provideShipmentPresenter(TransferPresenter<ShipmentView> presenter) {
        return presenter;
    }

    /**
     * CameraPresenter and ScannerPresenter are backed by two distinct classes, QrScanPresenter and
     * QrPresenter, so changing one binding does not affect the other.
     */
    @Provides
    public CameraPresenter<CameraView2> provideCameraPresenter(QrScanPresenter<CameraView2> presenter) {
        return presenter;
    }

    @Provides
    public ScannerPresenter<ScannerView> provideScannerPresenter(QrPresenter<ScannerView> presenter) {
        return presenter;
    }

    @Provides
    public ClearablePresenter<ClearableView> provideClearablePresenter(PinPresenter<ClearableView> presenter) {
        return presenter;
    }

    @Provides
    public HomePresenter<HomeView> provideHomePresenter(AccountListPresenter<HomeView> presenter) {
        return presenter;
    }

    @Provides
    public InvoicePresenter<InvoiceView> provideInvoicePresenter(ReferencePresenter<InvoiceView> presenter) {
        return presenter;
    }

    @Provides
    public NotePresenter<NoteView> provideNotePresenter(RechargePresenter<NoteView> presenter) {
        return presenter;
    }

    @Provides
    public ReportPresenter<ReportView> provideReportPresenter(PhonePresenter<ReportView> presenter) {
        return presenter;
    }

    @Provides
    public BalancePresenter<BalanceView> provideBalancePresenter(QrPaymentPresenter<BalanceView> presenter) {
        return presenter;
    }

    /**
     * Fully qualified because the imported TransferPresenter is the one from the transfer package,
     * which provideShipmentPresenter uses. This binding uses the presenter-package class of the
     * same simple name.
     */
    @Provides
    public RegisterPresenter<RegisterView> provideRegisterPresenter(tn.anypli.mobiposte.presenter.TransferPresenter<RegisterView> presenter) {
        return presenter;
    }

    @Provides
    public PickupPresenter<PickupView> providePickupPresenter(WebPresenter<PickupView> presenter) {
        return presenter;
    }

    /**
     * presenter.ReceiptPresenter backs DeliveryPresenter, while the imported contract
     * ReceiptPresenter is backed by pinconfirm.RegisterPresenter in provideReceiptPresenter. The
     * qualified name keeps the two apart.
     */
    @Provides
    public DeliveryPresenter<DeliveryView> provideDeliveryPresenter(tn.anypli.mobiposte.presenter.ReceiptPresenter<DeliveryView> presenter) {
        return presenter;
    }

    @Provides
    public SupportPresenter<SupportView> provideSupportPresenter(TransferPresenter2<SupportView> presenter) {
        return presenter;
    }

    @Provides
    public MapMarkerPresenter<MapMarkerView> provideMapMarkerPresenter(ConfirmPresenter<MapMarkerView> presenter) {
        return presenter;
    }

    /**
     * The qualified presenter.ListPresenter is the implementation here. It is distinct from the
     * contract ListPresenter that provideListPresenter backs with TransactionPresenter.
     */
    @Provides
    public HelpPresenter<ListDisplayView> provideHelpPresenter(tn.anypli.mobiposte.presenter.ListPresenter<ListDisplayView> presenter) {
        return presenter;
    }

    /**
     * From here on the return types carry View-style names, yet each is filled by a presenter
     * instance. A request for SignInView<ConfirmationView> receives the
     * RechargeCardPresenter<ConfirmationView> passed in, because Dagger matches on the return
     * type, not on what its name suggests.
     */
    @Provides
    public SignInView<ConfirmationView> provideSignInView(RechargeCardPresenter<ConfirmationView> presenter){
        return presenter;
    }


    @Provides
    public FilterView2<CounterView> provideFilterView2(CodeVerificationPresenter<CounterView> presenter){
        return presenter;
    }

    /**
     * Uses presenter.RegisterPresenter, which is a different class from the
     * pinconfirm.RegisterPresenter in provideReceiptPresenter and from the contract
     * RegisterPresenter interface bound in provideRegisterPresenter.
     */
    @Provides
    public ProfileEditPresenter<ProgressView> provideProfileEditPresenter(tn.anypli.mobiposte.presenter.RegisterPresenter<ProgressView> presenter){
        return presenter;
    }

    @Provides
    public ItemDetailView<TransactionListView> provideItemDetailView(RecipientListPresenter<TransactionListView> presenter){
        return presenter;
    }

    /**
     * presenter.LoginPresenter is qualified to keep it apart from the imported contract
     * LoginPresenter, which provideLoginPresenter backs with InfoPresenter2.
     */
    @Provides
    public ConnectView<MessageView> provideConnectView(tn.anypli.mobiposte.presenter.LoginPresenter<MessageView> presenter){
        return presenter;
    }

    @Provides
    public HistoryView2<RecipientView> provideHistoryView2(InfoPresenter<RecipientView> presenter){
        return presenter;
    }

    /**
     * pinconfirm.CameraPresenter here is separate from the contract CameraPresenter that
     * provideCameraPresenter backs with QrScanPresenter.
     */
    @Provides
    public PaymentView2<CardView> providePaymentView2(tn.anypli.mobiposte.pinconfirm.CameraPresenter<CardView> presenter){
        return presenter;
    }

    @Provides
    public DetailView2<AccountSettingsView> provideDetailView2(ChatPresenter<AccountSettingsView> presenter){
        return presenter;
    }


    /**
     * presenter.PaymentPresenter is qualified to keep it apart from the contract PaymentPresenter
     * interface, which providePaymentPresenter backs with RegistrationPresenter.
     */
    @Provides
    public TransferView<ClearableView2> provideTransferView(tn.anypli.mobiposte.presenter.PaymentPresenter<ClearableView2> presenter){
        return presenter;
    }

    /**
     * Like every binding here, this one has no scope annotation, so each request calls it again.
     * Whether the same PinConfirmPresenter comes back depends only on how that class itself is
     * bound.
     */
    @Provides
    public ScanView<StudentView> provideScanView(PinConfirmPresenter<StudentView> presenter){
        return presenter;
    }
}
