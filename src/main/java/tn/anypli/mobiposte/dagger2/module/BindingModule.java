/*
 * Dagger module that maps 19 repository interfaces to concrete implementations. Each abstract
 * @Binds method takes the implementation as its parameter and returns the interface. When code
 * asks for the interface, Dagger delegates to the binding it already has for that implementation.
 * Dagger generates no factory for these methods. Each implementation must still be constructible
 * by the graph, for example through an @Inject constructor, or the component fails to compile.
 */
package tn.anypli.mobiposte.dagger2.module;

import dagger.Binds;
import dagger.Module;

import tn.anypli.mobiposte.repository.AccountApi;
import tn.anypli.mobiposte.repository.ApiCallback;
import tn.anypli.mobiposte.repository.ApiContract;
import tn.anypli.mobiposte.repository.ApiListener;
import tn.anypli.mobiposte.repository.AuthApi;
import tn.anypli.mobiposte.repository.CardApi;
import tn.anypli.mobiposte.repository.CartApi;
import tn.anypli.mobiposte.repository.LookupApi;
import tn.anypli.mobiposte.repository.NotificationApi;
import tn.anypli.mobiposte.repository.OrderApi;
import tn.anypli.mobiposte.repository.PaymentApi;
import tn.anypli.mobiposte.repository.ProductApi;
import tn.anypli.mobiposte.repository.ProfileApi;
import tn.anypli.mobiposte.repository.RecipientApi;
import tn.anypli.mobiposte.repository.ServiceApi;
import tn.anypli.mobiposte.repository.SyncApi;
import tn.anypli.mobiposte.repository.TicketApi;
import tn.anypli.mobiposte.repository.TransferApi;
import tn.anypli.mobiposte.repository.UserService;
import tn.anypli.mobiposte.api.impl.AccountApiImpl;
import tn.anypli.mobiposte.api.impl.AccountRepository;
import tn.anypli.mobiposte.api.impl.AccountStatementRepository;
import tn.anypli.mobiposte.api.impl.AuthRepository;
import tn.anypli.mobiposte.api.impl.CardRepository;
import tn.anypli.mobiposte.api.impl.GatewayRepository;
import tn.anypli.mobiposte.api.impl.InvoiceRepository;
import tn.anypli.mobiposte.api.impl.InvoiceRepository2;
import tn.anypli.mobiposte.api.impl.OrderApiImpl;
import tn.anypli.mobiposte.api.impl.OrderRepository;
import tn.anypli.mobiposte.api.impl.ParcelRepository;
import tn.anypli.mobiposte.api.impl.PaymentRepository;
import tn.anypli.mobiposte.api.impl.ProductApiImpl;
import tn.anypli.mobiposte.api.impl.ProfileRepository;
import tn.anypli.mobiposte.api.impl.ReceiptRepository;
import tn.anypli.mobiposte.api.impl.RefundRepository;
import tn.anypli.mobiposte.api.impl.SessionRepository;
import tn.anypli.mobiposte.api.impl.TransactionRepository;
import tn.anypli.mobiposte.api.impl.UserServiceImpl;

/**
 * No scope annotation appears on these methods, so each interface shares whatever scope its
 * implementation's own binding has.
 */
@Module
public abstract class BindingModule {
  /**
   * Dagger picks the implementation by parameter type, not by method name, so renaming a method
   * changes nothing at runtime.
   */
  @Binds
  public abstract PaymentApi bindPaymentApi(PaymentRepository paymentRepository);

  /**
   * CardApi requests receive a TransactionRepository; to switch implementations, change this
   * parameter type.
   */
  @Binds
  public abstract CardApi bindCardApi(TransactionRepository transactionRepository);

  /**
   * SyncApi requests are served by CardRepository, so CardRepository must implement SyncApi or
   * this will not compile.
   */
  @Binds
  public abstract SyncApi bindSyncApi(CardRepository cardRepository);

  @Binds
  public abstract UserService bindUserService(UserServiceImpl userServiceImpl);

  @Binds
  public abstract ApiCallback bindApiCallback(
      AccountStatementRepository accountStatementRepository);

  @Binds
  public abstract LookupApi bindLookupApi(AccountRepository accountRepository);

  @Binds
  public abstract AccountApi bindAccountApi(AccountApiImpl accountApiImpl);

  @Binds
  public abstract OrderApi bindOrderApi(OrderApiImpl orderApiImpl);

  @Binds
  public abstract ProductApi bindProductApi(ProductApiImpl productApiImpl);

  /**
   * ProfileApi requests are satisfied by OrderRepository, as declared here.
   */
  @Binds
  public abstract ProfileApi bindProfileApi(OrderRepository orderRepository);

  @Binds
  public abstract ServiceApi bindServiceApi(GatewayRepository gatewayRepository);

  /**
   * NotificationApi is served by SessionRepository.
   */
  @Binds
  public abstract NotificationApi bindNotificationApi(SessionRepository sessionRepository);

  /**
   * TicketApi and RecipientApi are bound to two distinct classes, InvoiceRepository and
   * InvoiceRepository2, so each interface gets its own implementation.
   */
  @Binds
  public abstract TicketApi bindTicketApi(InvoiceRepository invoiceRepository);

  @Binds
  public abstract RecipientApi bindRecipientApi(InvoiceRepository2 invoiceRepository2);

  /**
   * ApiListener requests are satisfied by ProfileRepository.
   */
  @Binds
  public abstract ApiListener bindApiListener(ProfileRepository profileRepository);

  @Binds
  public abstract AuthApi bindAuthApi(AuthRepository authRepository);

  /**
   * CartApi requests are served by ParcelRepository.
   */
  @Binds
  public abstract CartApi bindCartApi(ParcelRepository parcelRepository);

  /**
   * TransferApi is bound to RefundRepository.
   */
  @Binds
  public abstract TransferApi bindTransferApi(RefundRepository refundRepository);

  /**
   * ApiContract requests receive a ReceiptRepository.
   */
  @Binds
  public abstract ApiContract bindApiContract(ReceiptRepository receiptRepository);
}
