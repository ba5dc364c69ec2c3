/*
 * Provides user and session data: a session is fetched from the service or read and saved through
 * preferences, and loadUserDetails merges a session fetch with two card lookups into one result.
 * The remote calls send the stored token as their first argument. The card lookups run
 * synchronously inside a callable, so they execute only when the combined Observable is
 * subscribed, on the subscriber's scheduler.
 */
package tn.anypli.mobiposte.api.impl;

import android.text.TextUtils;

import javax.inject.Inject;

import io.reactivex.Observable;

import retrofit2.Response;
import tn.anypli.mobiposte.data.db.MobiPosteDatabase;
import tn.anypli.mobiposte.api.service.ApiService;
import tn.anypli.mobiposte.repository.BaseService;
import tn.anypli.mobiposte.repository.UserService;
import tn.anypli.mobiposte.data.BalanceResponse2;
import tn.anypli.mobiposte.data.CardLookupResponse;
import tn.anypli.mobiposte.data.CardResponse;
import tn.anypli.mobiposte.data.ItemDetail;
import tn.anypli.mobiposte.data.ItemMerchantPair;
import tn.anypli.mobiposte.util.ApiRepository;
import tn.anypli.mobiposte.util.AppUtils;

public class UserServiceImpl extends BaseService implements UserService {

    @Inject public UserServiceImpl(ApiService api, MobiPosteDatabase database, ApiRepository prefs) {
        super(api, database, prefs);
    }

    @Override
    public String getUserId() {
        return getPrefs().getUserId();
    }



    @Override
    public Observable<BalanceResponse2> fetchSession(String userId, String merchantId, String accountId) {
        return getApi().fetchSession(getPrefs().getToken(), userId, merchantId, accountId);
    }

    @Override
    public BalanceResponse2 getSession() {
        // Reads the inherited field directly, which is the same field getPrefs() returns.
        return prefs.getSession();
    }

    @Override
    public void saveSession(BalanceResponse2 balanceResponse2) {
        prefs.saveSession(balanceResponse2);
    }



    @Override
    public Observable<ItemMerchantPair> loadUserDetails(String itemId, String userMail, String userProfile) {
        // The stored token is held under the name merchantId and sent as the first argument of all
        // three service calls below.
        String merchantId = getPrefs().getToken();

        Observable<BalanceResponse2> apiResponseObservable = getApi()
                .fetchSession(merchantId, itemId, userMail, userProfile);

        // blocking calls run inside the callable
        Observable<ItemDetail> cardDetailsObservable = Observable.fromCallable(() -> {
            ItemDetail itemDetail = new ItemDetail();

            // execute() blocks until the response arrives, and a thrown IOException fails the
            // callable and with it the whole zipped result.
            Response<CardLookupResponse> cardLookupResponse = getApi()
                    .lookupCard(merchantId, itemId, userMail, userProfile)
                    .execute();
            // Title and image are set only for a successful body with return code "00" and a
            // non-empty card value; otherwise they stay unset, and the second lookup still runs.
            if(cardLookupResponse.isSuccessful()&& cardLookupResponse.body()!=null&& cardLookupResponse.body().getReturnCode().equals("00") &&
                    !TextUtils.isEmpty(cardLookupResponse.body().getCard())) {
                itemDetail.setTitle(cardLookupResponse.body().getReturnCode());
                itemDetail.setImage(AppUtils.downloadBitmap(cardLookupResponse.body().getCard(),"userCardImage.jpg"));
            }
            Response<CardResponse> cardResponse = getApi()
                    .fetchCardInfo(merchantId, itemId, userMail, userProfile)
                    .execute();

            if(cardResponse.isSuccessful()&& cardResponse.body()!=null&& cardResponse.body().getReturnCode().equals("00")
                   ) {
                itemDetail.setSubtitle(cardResponse.body().getReturnCode());
                itemDetail.setNote(cardResponse.body().getCard());
            }
            return itemDetail;
        });

        // zip waits for one value from each source and emits a single pair; if either source
        // errors, the result errors.
        return Observable.zip(apiResponseObservable, cardDetailsObservable, (balance, itemDetail) -> new ItemMerchantPair(itemDetail, balance));
    }
}
