/*
 * Loads the message list for an InvoiceView2, keeps an entry whose header starts with "1828" at
 * its top, and runs a per-user lookup that ends in a confirmation or an error code. showProgress,
 * which showBackButton and onResume also use, fetches a summary whose code goes into statusCode
 * and then reads listOrders, while reload reads listOrders alone. Both paths end in
 * onMessagesLoaded, which fills the messages field. showFailure stores userId and calls
 * fetchOrder, onUpdateResponse checks that id against the loaded list, and hideProgress passes the
 * same stored id to deleteOrder. onResume clears the stored ids and status, and a prior
 * clearFields makes it call reload instead of showProgress.
 */
package tn.anypli.mobiposte.presenter;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.HomeView2;
import tn.anypli.mobiposte.contract.InvoiceView2;
import tn.anypli.mobiposte.data.TokenResponse;
import tn.anypli.mobiposte.data.model.MessageBundle;
import tn.anypli.mobiposte.data.model.MessageListResponse;
import tn.anypli.mobiposte.data.model.StringTriple;
import tn.anypli.mobiposte.repository.OrderApi;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class MessagesPresenter<V extends InvoiceView2> extends BasePresenter<V>
                          implements HomeView2<V>{

    private OrderApi messageService;
    /**
     * Stays null until the first load that reaches the list-filling step; onLoadError and
     * onMessagesLoaded use that null to tell a first load from a refresh.
     */
    private List<MessageBundle> messages;

    private String userId, channel, statusCode;
    /**
     * Set by clearFields and cleared by reload, so only the next onResume after clearFields takes
     * the reload path.
     */
    private boolean needsRefresh;

    @Inject
    public MessagesPresenter(OrderApi messageService) {

        this.messageService = messageService;
    }

    private void onUpdateResponse(TokenResponse r) {
        if (getView() == null)
            return;
        getView().hideLoading();
        // Code "15" reaches the view as "155". Any other failing code still counts as a
        // confirmation, with an empty token, when userId already appears as the first header field
        // of a loaded message.
        if ("00".equals(r.getReturnCode()))
         getView().showConfirmation(r.getToken(), userId, channel);
        else if ("15".equals(r.getReturnCode()))
            getView().showErrorCode("155");
        else if (isSelfListed())
            getView().showConfirmation(
                    "", userId, channel);
        else
        getView().showErrorCode(r.getReturnCode());
    }

    // Puts a staff entry in front of the loaded messages
    private List<MessageBundle> prependStaffEntry() {
        StringTriple header = new StringTriple("1828", "D17 staff", "");
        MessageBundle staffEntry = new MessageBundle(header, new ArrayList<>());
        // An empty field list gets the entry added in place and is itself returned. A non-empty
        // one is left untouched and a new list is returned, e.g. [A, B] gives [staff, A, B] while
        // messages stays [A, B].
        if (messages.isEmpty())
            messages.add(staffEntry);
        else {
            List<MessageBundle> newList = new ArrayList<>();
            newList.add(staffEntry);
            newList.addAll(messages);
            return newList;
        }
        return messages;
    }

    private void onStateError(Throwable e) {

        Logger.log("onFailUpdateMessageState", e.toString());
    }

    // Moves the existing staff entry to the top of the list
    private List<MessageBundle> filterStaffEntries() {
        List<MessageBundle> list = new ArrayList<>();

        for (MessageBundle item: messages) {
            // Copying the whole list after the match and then dropping the last copy of the match
            // moves the match to the front: for [A, S, B] the list grows to [S, A, S, B], and
            // removing index 2 leaves [S, A, B].
            if (item.getHeader().getFirst().equals("1828")) {
                list.add(item);

                list.addAll(messages);
                list.remove( list.lastIndexOf(item) );
            }
        }

        return list;

    }

    private void onLoadError(Throwable e) {

        if (getView() == null)
            return;
        getView().hideLoading();
        // With nothing loaded yet, the error takes the place of the list; once a list exists it
        // stays on screen and reportLoadError reports through showBalance instead.
        if (( messages == null )) {
            if (e instanceof SSLPeerUnverifiedException)
                getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
            else if (e instanceof SocketTimeoutException)
                getView().showListError(ErrorType.SERVER);
            else if (e instanceof IOException)
                getView().showListError(ErrorType.NETWORK);
            else
                getView().showListError(ErrorType.SERVER);

        } else
            reportLoadError(e);
    }

    private Function<MessageListResponse, ArrayList<MessageBundle>> parseMessages() {
        return (r ) -> {
            // statusCode is recorded here so that onMessagesLoaded can reject a failed summary; on
            // a failing code the parsed result is an empty list.
            statusCode = r.getCode();
            if ("00".equals(statusCode))
            return messageService.loadOrders(r);
          else
            return new ArrayList<>();
        };
    }

    private void onUpdateError(Throwable e) {

        if (getView() == null)
            return;
        getView().hideLoading();
        handleError(e);
    }

    private boolean isSelfListed() {
        if (messages == null)
            return false;
        for (MessageBundle item : messages)
            if (item.getHeader().getFirst().equals(userId))
                return true;

        return false;
    }

    private void reportLoadError(Throwable e) {

        if (e instanceof SSLPeerUnverifiedException)
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        else if (e instanceof SocketTimeoutException)
            getView().showBalance(ErrorType.SERVER);
        else if (e instanceof IOException)
            getView().showBalance(ErrorType.NETWORK);
        else
            getView().showBalance(ErrorType.SERVER);

    }

    private boolean hasStaffEntry() {
        if(messages == null || messages.isEmpty())
            return false;
        for (MessageBundle item : messages)
            if (item.getHeader().getFirst().equals("1828"))
                return true;
        return false;
    }

    private void onStateUpdated() {
        Logger.log("onSuccessUpdateMessageState", "onSuccessUpdateMessageState");
    }

    public void reload() {
        needsRefresh = false;
        // Failures here are only logged through onStateError, and the view is not told of them.
        disposables.add(io.reactivex.Single.fromCallable((Callable<List>) () -> messageService.listOrders())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(r -> onMessagesLoaded(r), e -> onStateError(e)));
    }

    @Override // HomeView2
    public void showTotal(String token) {
        this.channel = token;
    }

    @Override  // HomeView2
    public void showFailure(String userId) {
        if ((getView() == null))
            return;
        getView().showLoading();
        this.userId = userId;
        disposables.add(messageService.fetchOrder(userId, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
              .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(r -> onUpdateResponse(r), e -> onUpdateError(e)));
    }

    @Override
    // HomeView2
    public void onDestroy() {
        super.onDestroy();    }

    @Override  // HomeView2
    public void onResume() {
        // Clearing statusCode keeps an earlier failing code from blocking the next
        // onMessagesLoaded. Clearing userId means a later hideProgress passes "" until showFailure
        // runs again.
        userId = "";
        channel = "";
        statusCode = "";
        if (needsRefresh)
            reload();
        else
            showProgress();
    }

    @Override  // HomeView2
    public void clearFields()
    { needsRefresh = true; }

    @Override
    public void showProgress() {

        if ((getView() == null))
            return;
        getView().showLoading();
        disposables.add(messageService.fetchOrderSummary(AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .map(parseMessages())
                .map(r -> {  return messageService.listOrders();} )
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(r -> onMessagesLoaded(r), e -> onLoadError(e)
                ));
    }

    @Override
    public void showBackButton() {
        showProgress();
    }

    @Override  //HomeView2
    public void hideProgress() {
        // Marks seen the messages of the userId set by the last showFailure. After a resume that id is "".
        disposables.add(Completable.fromAction((io.reactivex.functions.Action) () -> { messageService.deleteOrder(userId); })
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(() -> onStateUpdated(), e -> onStateError(e)));
    }

    private void onMessagesLoaded(List<MessageBundle> bundles) {
        if (this.getView() == null)
            return;
        getView().hideLoading();
        // A failing summary code is shown as a title when no list exists yet, and as a message
        // over an existing list, which stays unchanged.
        if (!TextUtils.isEmpty(statusCode) && !"00".equals(statusCode)) {
            if ( messages == null)
                getView().showTitle3(statusCode);
            else
                getView().showMessage(statusCode);

            return;
        }
        // An empty result never wipes out a list already shown.
        if ((( messages != null ) && bundles.isEmpty()))
            return;
        if (( messages == null ))
           messages = new ArrayList<>();
        messages.clear();
        messages.addAll(bundles);
        // Without a staff entry, one is added in front; otherwise the existing one is moved to the
        // front.
        if (!hasStaffEntry())
            getView().showAccounts(prependStaffEntry());
        else
            getView().showAccounts(filterStaffEntries());

    }

}
