/*
 * Keeps a local cart of payment-session items in the app database and sends orders to the server.
 * Adding, listing, updating and removing items all go through the database's recipient DAO.
 * submitOrder goes straight to the API service without touching the database. getToken hands the
 * stored auth token to callers.
 */
package tn.anypli.mobiposte.api.impl;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.CartApi;
import tn.anypli.mobiposte.response.payment.PaymentResponse;
import tn.anypli.mobiposte.response.payment.PaymentSession;
import tn.anypli.mobiposte.util.ApiRepository;

public class ParcelRepository extends BaseService implements CartApi {

    @Inject
    public ParcelRepository(ApiService api, MobiPosteDatabase db, ApiRepository prefs) {
        super(api,db,prefs);
    }

    /**
     * The DAO work happens through the returned Completable, so callers must subscribe to it.
     */
    @Override public Completable addItem(PaymentSession item) {
        return getDatabase().recipientDao().insert(item);
    }

    @Override public Observable<List<PaymentSession>> listItems() {
        // The DAO's getAll result is turned into an Observable so that callers get the same Rx
        // type as the network calls.
        return getDatabase().recipientDao().getAll().toObservable();
    }

    @Override public Completable updateItem(PaymentSession item) {
        return getDatabase().recipientDao().update(item);
    }

    @Override
    public String getToken() {
        // This reads the prefs field directly rather than through getPrefs, unlike the other
        // methods here.
        return this.prefs.getAuthToken();
    }

    @Override
    public Observable<PaymentResponse> submitOrder(String admission, String mode, String keyword,
                                          double pcount, String oAddress, String oPhone, String oName,
                                          String oCity, String cAddress, String cPhone, String cName,
                                          String cCity, String cNote) {
        // No auth token is added. All thirteen values are passed on in the caller's order, with
        // the parcel count as a double.
        return this.getApi().postOrder(admission, mode,keyword, pcount, oAddress, oPhone, oName,
                oCity, cAddress, cPhone, cName, cCity, cNote);
    }
    @Override public Completable removeItem(PaymentSession value) {
        return getDatabase().recipientDao().delete(value);
    }
}
