/*
 * Drives one chat conversation with a single phone number: it gets a receiver token, polls the
 * server for the thread, merges local pending messages into the shown list, and sends or retries
 * outgoing messages. onCreate reads the contact and chat flags from the arguments, onStart either
 * syncs at once or first fetches a token, and onStop clears the subscriptions, which also ends the
 * polling loop. The token, sync and send paths share messages, receiverToken, lastStatusCode and
 * messageSummary. messages stays null until the first list is applied, and that null check decides
 * how errors and warnings are shown. Network calls run on the IO scheduler and results are handled
 * on the main scheduler, and the mapper steps that change messages hop to the main scheduler and
 * wait.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.MobiPostApplication;
import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.AccountSettingsView;
import tn.anypli.mobiposte.contract.DetailView2;
import tn.anypli.mobiposte.data.TokenResponse;
import tn.anypli.mobiposte.data.model.Message;
import tn.anypli.mobiposte.data.model.MessageBundle;
import tn.anypli.mobiposte.data.model.MessageListResponse;
import tn.anypli.mobiposte.data.model.MessageSummary;
import tn.anypli.mobiposte.data.model.StringTriple;
import tn.anypli.mobiposte.repository.OrderApi;
import tn.anypli.mobiposte.util.AppUtils;
import tn.anypli.mobiposte.util.Logger;

public class ChatPresenter<V extends AccountSettingsView> extends BasePresenter<V> implements DetailView2<V> {
    /**
     * Set true by a token success, a token error, a full sync or a first load failure; showLabel
     * refuses to send until then.
     */
    private boolean hasLoadedMessages;
    /**
     * Null until the first list is applied, and several handlers use that null to tell a first
     * load from a refresh. The attempts value of a local outgoing message is 0 (in flight, from
     * createOutgoingMessage or a retry), 1 (delivered, from buildDeliveryMapper) or 2 (failed,
     * from handleResendError).
     */
    private List<Message> messages;
    /**
     * Unread message ids of this thread joined with '|', rebuilt on each server fetch; when it is
     * empty, refreshSummary has nothing to send.
     */
    private String messageSummary = "";
    private String phoneNumber;
    private boolean tokenExpired;
    private boolean isNewChat;
    private OrderApi chatService;
    /**
     * Null or empty means a token must be fetched before sending; markTokenExpired and
     * handleTokenError reset it to empty.
     */
    private String receiverToken;
    /**
     * resumed and waitedMillis pace waitForSync: resumed cuts the current wait short, and
     * waitedMillis counts the time slept in the current wait.
     */
    private boolean resumed;
    private long waitedMillis;
    private boolean isDefaultChat;
    /**
     * Code of the last MessageListResponse, set in threadListMapper and cleared by
     * handleLoadError. A non-'00' value that arrives before any messages are loaded stops the
     * polling and shows a warning.
     */
    private String lastStatusCode;

    @Inject
    public ChatPresenter(OrderApi chatService) {
        this.chatService = chatService;
    }

    /**
     * Runs after each full sync: with no unread ids it only hides loading; otherwise
     * registerNewToken sends the ids and hides loading when that call succeeds.
     */
    private void refreshSummary() {
        if (TextUtils.isEmpty(messageSummary)) {
            getView().hideLoading();
        } else {
            registerNewToken(messageSummary);
        }
    }

    private void applyTokenResponse(TokenResponse response) {
        hasLoadedMessages = true;
        receiverToken = response.getToken();
        tokenExpired = false;
        getView().hideList();
    }

    /**
     * Clearing the token and setting tokenExpired also makes isBlockedState true, so a running
     * syncMessages loop stops after its current cycle.
     */
    private void markTokenExpired() {
        receiverToken = "";
        tokenExpired = true;
        getView().navigateHome();
    }

    /**
     * Codes other than '00' and '13' leave the token as it was. syncMessages starts in every case,
     * and after '13' it runs exactly one cycle before isBlockedState stops it.
     */
    private void handleTokenResponse(TokenResponse response) {
        if ("00".equals(response.getReturnCode())) {
            applyTokenResponse(response);
        } else if ("13".equals(response.getReturnCode())) {
            markTokenExpired();
        }

        syncMessages();
    }

    /**
     * Falls back to the locally stored items for this number after a load or token error; the
     * result goes through applyMessageList.
     */
    private void loadThreadList() {
        disposables.add(Single.fromCallable((Callable<List>) () -> chatService.listItemsFor(phoneNumber))
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::applyMessageList, this::handleNetworkError));
    }

    /**
     * Polling loop: each cycle waits in waitForSync, then fetches the thread summary, records
     * lastStatusCode and the unread-id summary, reads this number's items and passes them to
     * loadMessages. repeatUntil checks isBlockedState only after each wait completes, so at least
     * one cycle always runs. Unless it is blocked, the loop lasts until onStop clears the
     * disposables.
     */
    private void syncMessages() {
        getView().showLoading();
        disposables.add(Single.fromCallable(this::waitForSync)
                .repeatUntil(this::isBlockedState)
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(none -> disposables.add(chatService.fetchOrderSummary(AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                        .map(threadListMapper())
                        .map(list -> {
                            messageSummary = buildMessageSummary(list);
                            return list;
                        })
                        .map(list -> chatService.listItemsFor(phoneNumber))
                        .subscribeOn(getIoScheduler())
                        .observeOn(getMainScheduler())
                        .subscribe(this::loadMessages, this::handleLoadError))));
    }

    /**
     * One-shot form of the fetch in syncMessages, with no waiting. Its results go to
     * handleFetchedMessages, which treats any non-'00' code as a warning even when messages are
     * already shown.
     */
    private void refreshMessagesFromServer() {
        disposables.add(chatService.fetchOrderSummary(AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .map(threadListMapper())
                .map(list -> {
                    messageSummary = buildMessageSummary(list);
                    return list;
                })
                .map(list -> chatService.listItemsFor(phoneNumber))
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::handleFetchedMessages, this::handleLoadMessagesError));
    }

    /**
     * Prefixes each unread id with '|', taking only bundles whose header's first value equals
     * phoneNumber, then drops the first '|'. For example, unread ids a and b give '|a|b' and then
     * 'a|b'; no match gives an empty string.
     */
    private String buildMessageSummary(ArrayList<MessageBundle> list) {
        StringBuilder summaryBuilder = new StringBuilder();
        for (MessageBundle bundle : list) {
            if (bundle.getHeader().getFirst().equals(phoneNumber)) {
                for (Message item : bundle.getMessages()) {
                    if (item.isUnread()) {
                        summaryBuilder.append("|");
                        summaryBuilder.append(item.getMessageId());
                    }
                }
            }
        }

        return new StringBuilder(summaryBuilder.toString().replaceFirst("\\|", "")).toString();
    }

    /**
     * Deferred call to deleteOrder for this number, which scheduleStatusUpdate runs on the IO
     * scheduler after every full sync.
     */
    private Action buildStatusCompletable() {
        return () -> chatService.deleteOrder(phoneNumber);
    }

    private void logStatusUpdateSuccess() {
        Logger.log("onSuccessUpdateMessageState", "onSuccessUpdateMessageState");
    }

    private void logStatusUpdateError(Throwable throwable) {
        Logger.log("onFailUpdateMessageState", throwable.toString());
    }

    /**
     * Errors are shown only when a list is already on screen. SSLPeerUnverifiedException and
     * SocketTimeoutException are both IOException subclasses, so they are tested first, and a
     * timeout is reported as SERVER rather than NETWORK.
     */
    private void handleLoadMessagesError(Throwable throwable) {
        getView().hideLoading();
        if (messages != null) {
            if (throwable instanceof SSLPeerUnverifiedException) {
                getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
            } else if (throwable instanceof SocketTimeoutException) {
                getView().showError(ErrorType.SERVER);
            } else if (throwable instanceof IOException) {
                getView().showError(ErrorType.NETWORK);
            } else {
                getView().showError(ErrorType.SERVER);
            }
        }
    }

    /**
     * Ends the polling loop once the token has expired, or once a non-'00' status has arrived
     * before any messages were loaded.
     */
    private boolean isBlockedState() {
        return tokenExpired || (!TextUtils.isEmpty(lastStatusCode) && !"00".equals(lastStatusCode) && messages == null);
    }

    /**
     * Sleeps in 100 ms steps until resumed is set or 15000 ms have passed, which is at most 150
     * steps, then resets both fields. onStart sets resumed first, so the first cycle returns at
     * once; later cycles poll about every 15 seconds unless hideLoader or close sets resumed
     * again.
     */
    private Boolean waitForSync() throws InterruptedException {
        while (!resumed && waitedMillis < 15 * 1000L) {
            Thread.sleep(100L);
            waitedMillis += 100L;
        }

        resumed = false;
        waitedMillis = 0L;
        return true;
    }

    /**
     * Records the response code as a side effect. Only '00' is turned into bundles by loadOrders;
     * any other code yields an empty list, which also leaves the unread summary empty.
     */
    private Function<MessageListResponse, ArrayList<MessageBundle>> threadListMapper() {
        return response -> {
            lastStatusCode = response.getCode();
            if ("00".equals(lastStatusCode)) {
                return chatService.loadOrders(response);
            }

            return new ArrayList<>();
        };
    }

    /**
     * Retries a message: resets the matching entry's attempts to 0 so it shows as pending. It then
     * resends at once if a token is held, or fetches one first through retryMessage.
     */
    @Override
    public void displayInvoice(Message message) {
        for (Message item : messages) {
            if (Objects.equals(message.getMessageId(), item.getMessageId())) {
                item.setAttempts(0);
            }
        }

        getView().showList(messages);
        if (TextUtils.isEmpty(receiverToken)) {
            retryMessage(message);
        } else {
            sendRetriedMessage(message);
        }
    }

    /**
     * Gets a token and resends on '00'. '13' marks the token expired, other codes do nothing
     * further, and errors go to handleTokenError.
     */
    private void retryMessage(Message message) {
        disposables.add(chatService.fetchOrder(phoneNumber, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(response -> {
                    if ("00".equals(response.getReturnCode())) {
                        receiverToken = response.getToken();
                        onResendSuccess(message, response);
                    } else if ("13".equals(response.getReturnCode())) {
                        markTokenExpired();
                    }
                }, this::handleTokenError));
    }

    /**
     * Resends with the held token. Both mappers run before the result reaches onStatusUpdated, and
     * a failure marks the message failed in handleResendError.
     */
    private void sendRetriedMessage(Message message) {
        disposables.add(chatService.fetchTrackingDetails(receiverToken, message.getText(), AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .map(buildResendMapper(message))
                .map(buildDeliveryMapper(message))
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::onStatusUpdated, message1 -> handleResendError(message, message1)));
    }

    /**
     * Same send as sendRetriedMessage but after a fresh token; on success, onSendSuccess also
     * restarts syncMessages.
     */
    private void onResendSuccess(Message message, TokenResponse response) {
        applyTokenResponse(response);
        disposables.add(chatService.fetchTrackingDetails(receiverToken, message.getText(), AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .map(buildResendMapper(message))
                .map(buildDeliveryMapper(message))
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::onSendSuccess, message1 -> handleResendError(message, message1)));
    }

    /**
     * On '00' it resets the matching message's attempts to 0 on the main scheduler and waits for
     * that to finish, so the shared list is changed where the view callbacks run rather than on
     * the mapper's thread. buildDeliveryMapper, which runs next in both resend chains, then sets
     * the value to 1.
     */
    private Function<MessageSummary, MessageSummary> buildResendMapper(Message message) {
        return summary -> {
            if ("00".equals(summary.getCode())) {
                Completable.fromAction(() -> {
                    for (Message item : messages) {
                        if (Objects.equals(message.getMessageId(), item.getMessageId())) {
                            item.setAttempts(0);
                        }
                    }
                }).subscribeOn(getMainScheduler()).blockingAwait();
            }
            return summary;
        };
    }

    /**
     * Clears the token, shows the error and falls back to the stored items through loadThreadList.
     * It also sets hasLoadedMessages, so showLabel is no longer held back by that flag.
     */
    private void handleTokenError(Throwable throwable) {
        getView().hideLoading();
        receiverToken = "";
        hasLoadedMessages = true;

        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        } else if (throwable instanceof IOException) {
            getView().showError(ErrorType.NETWORK);
        } else {
            getView().showError(ErrorType.SERVER);
        }

        loadThreadList();
    }

    /**
     * Picks the next step from the current state. With no token it fetches one; with no list yet
     * it restarts polling; the default chat uses a fixed token and refreshes once; otherwise it
     * requests a new token, and onStatusResult refreshes on success. Only the first three branches
     * set resumed, which lets a pending waitForSync return early.
     */
    @Override
    public void hideLoader() {
        if (TextUtils.isEmpty(receiverToken)) {
            resumed = true;
            fetchTokenForPhone(phoneNumber);
        } else if (messages == null) {
            resumed = true;
            syncMessages();
        } else {
            if (isDefaultChat) {
                receiverToken = "999999999999";
                resumed = true;
                getView().showLoading();
                refreshMessagesFromServer();
            } else {
                getView().showLoading();
                disposables.add(chatService.fetchOrder(phoneNumber, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                        .subscribeOn(getIoScheduler())
                        .observeOn(getMainScheduler())
                        .subscribe(this::onStatusResult, this::handleTokenError));
            }
        }
    }

    /**
     * Sets resumed first, so a loop already waiting in waitForSync ends its wait, then fetches a
     * token or syncs.
     */
    @Override
    public void close() {
        resumed = true;
        if (TextUtils.isEmpty(receiverToken)) {
            fetchTokenForPhone(phoneNumber);
        } else {
            syncMessages();
        }
    }

    /**
     * receiver_token is read only for new or default chats; other chats leave receiverToken null
     * and fetch one in onStart.
     */
    @Override
    public void onCreate(Bundle args) {
        getView().showLoading();
        phoneNumber = args.getString("phone_number");
        String contactName = args.getString("contact_name");
        String avatarPath = args.getString("receiver_picture_path");

        getView().showDetails(contactName, phoneNumber, avatarPath);
        isNewChat = args.getBoolean("is_new_chat");
        isDefaultChat = args.getBoolean("is_default_chat");
        if (isNewChat || isDefaultChat) {
            receiverToken = args.getString("receiver_token");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * resumed is set before anything starts, so the first waitForSync returns at once. New and
     * default chats sync with the token from the arguments, and other chats fetch a token first.
     */
    @Override
    public void onStart() {
        resumed = true;
        if (isNewChat || isDefaultChat) {
            syncMessages();
        } else {
            fetchTokenForPhone(phoneNumber);
        }
    }

    /**
     * Clearing the subscriptions also ends the polling loop started by syncMessages and drops any
     * pending sends.
     */
    @Override
    public void onStop() {
        disposables.clear();
    }

    /**
     * A non-'00' code blocks the first load with a warning. Once a list exists, such codes are
     * ignored and the newly read items are applied.
     */
    private void loadMessages(List<Message> messages) {
        if (!TextUtils.isEmpty(lastStatusCode) && !"00".equals(lastStatusCode) && this.messages == null) {
            getView().hideLoading();
            getView().showWarningMessage(lastStatusCode);
        } else {
            applyFullSync(messages);
        }
    }

    /**
     * Pending local messages are added to list before the empty check, so an existing list is kept
     * only when the read returned nothing and nothing is pending.
     */
    private void applyMessageList(List<Message> list) {
        getView().hideLoading();
        collectPendingMessages(list);
        if (messages != null && list.isEmpty()) {
            return;
        }

        if (messages == null) {
            this.messages = new ArrayList<>();
        }

        messages.clear();
        messages.addAll(list);
        getView().showList(messages);
    }

    /**
     * For non-'00' codes it shows a warning on the first load and a heading afterwards, and it
     * skips the sync.
     */
    private void handleFetchedMessages(List<Message> list) {
        if (!TextUtils.isEmpty(lastStatusCode) && !"00".equals(lastStatusCode)) {
            getView().hideLoading();
            if (messages == null) {
                getView().showWarningMessage(lastStatusCode);
            } else {
                getView().showHeading(lastStatusCode);
            }
        } else {
            applyFullSync(list);
        }
    }

    /**
     * Runs after a good fetch: sends the unread summary, carries over pending local messages,
     * replaces the list contents in place, and schedules deleteOrder.
     */
    private void applyFullSync(List<Message> list) {
        refreshSummary();
        hasLoadedMessages = true;
        collectPendingMessages(list);

        if (messages == null) {
            messages = new ArrayList<>();
        }

        messages.clear();
        messages.addAll(list);
        scheduleStatusUpdate();
        getView().showList(messages);
    }

    private void scheduleStatusUpdate() {
        disposables.add(Completable.fromAction(buildStatusCompletable())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(this::logStatusUpdateSuccess, this::logStatusUpdateError));
    }

    /**
     * Appends current messages whose attempts are 0 or 2 to the incoming list, so unconfirmed
     * local messages survive the replacement; this changes the list passed in. Example: local
     * attempts 1, 0, 2 plus 5 fetched items give a list of 7.
     */
    private void collectPendingMessages(List<Message> list) {
        if (messages != null) {
            for (Message message : messages) {
                if (message.getAttempts() == 0 || message.getAttempts() == 2) {
                    list.add(message);
                }
            }
        }
    }

    /**
     * On '00' it marks the matching message delivered (attempts 1) with the server date, then
     * stores a copy through saveSentMessage. If the shown list holds exactly one message,
     * insertOrder also stores a StringTriple of the number, contact name and contact photo. As in
     * buildResendMapper, the list is read and changed on the main scheduler behind a blocking
     * wait.
     */
    private Function<MessageSummary, MessageSummary> buildDeliveryMapper(Message message) {
        return summary -> {
            if ("00".equals(summary.getCode())) {
                boolean firstMessage = Single.fromCallable(() -> {
                    for (Message item : messages) {
                        if (Objects.equals(message.getMessageId(), item.getMessageId())) {
                            item.setAttempts(1);
                            item.setDate(summary.getDate());
                        }
                    }
                    return messages.size() == 1;
                }).subscribeOn(getMainScheduler()).blockingGet();

                if (firstMessage) {
                    chatService.insertOrder(new StringTriple(phoneNumber, AppUtils.getContactName(MobiPostApplication.getInstance(), phoneNumber), AppUtils.getContactPhoto(MobiPostApplication.getInstance(), phoneNumber)));
                }

                saveSentMessage(summary, message.getText());
            }
            return summary;
        };
    }

    /**
     * Builds the stored copy from the server's id and date. The timestamp is the 'dd/MM/yyyy
     * HH:mm:ss' date in whole seconds. A date that fails to parse leaves the timestamp unset, but
     * the message is still inserted.
     */
    private void saveSentMessage(MessageSummary summary, String content) {
        Message message = new Message();
        message.setText(content);
        message.setMessageId(summary.getMessageId());
        message.setDate(summary.getDate());
        message.setExtra(phoneNumber);
        message.setReceiver(phoneNumber);
        message.setPriority(1);
        message.setAttempts(1);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());

        try {
            message.setTimestamp(sdf.parse(summary.getDate()).getTime() / 1000L);
        } catch (ParseException parseError) {
            parseError.printStackTrace();
        }

        message.setDirection(1);
        chatService.insertItem(message);
    }

    private void onStatusUpdated(MessageSummary summary) {
        if ("00".equals(summary.getCode())) {
            getView().showList(messages);
            getView().showEmptyState();
        } else {
            getView().showNotice(summary.getCode());
        }
    }

    /**
     * Unlike onStatusUpdated, a successful resend after a fresh token also restarts the polling
     * loop.
     */
    private void onSendSuccess(MessageSummary summary) {
        if ("00".equals(summary.getCode())) {
            getView().showList(messages);
            getView().showEmptyState();
            syncMessages();
        } else {
            getView().showNotice(summary.getCode());
        }
    }

    /**
     * Marks the matching message failed (attempts 2) so later merges keep it as pending. Only an
     * SSL peer error gets a dialog; other errors just redraw the list.
     */
    private void handleResendError(Message message, Throwable throwable) {
        for (Message item : messages) {
            if (Objects.equals(message.getMessageId(), item.getMessageId())) {
                item.setAttempts(2);
            }
        }

        getView().showList(messages);
        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        }
    }

    /**
     * The default chat skips the request and uses a fixed token. Other chats ask fetchOrder for a
     * token and handle the reply in handleTokenResponse.
     */
    private void fetchTokenForPhone(String phone) {
        if (isDefaultChat) {
            receiverToken = "999999999999";
            syncMessages();
        } else {
            getView().showLoading();
            disposables.add(chatService.fetchOrder(phone, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                    .subscribeOn(getIoScheduler())
                    .observeOn(getMainScheduler())
                    .subscribe(this::handleTokenResponse, this::handleTokenError));
        }
    }

    /**
     * Clearing lastStatusCode stops an earlier code from blocking later loads through
     * isBlockedState and loadMessages. Errors are shown only before the first list, and the stored
     * items are loaded either way.
     */
    private void handleLoadError(Throwable throwable) {
        lastStatusCode = "";
        if (messages == null) {
            hasLoadedMessages = true;
            if (throwable instanceof SSLPeerUnverifiedException) {
                getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
            } else if (throwable instanceof IOException) {
                getView().showError(ErrorType.NETWORK);
            } else {
                getView().showError(ErrorType.SERVER);
            }
        }

        loadThreadList();
    }

    /**
     * SSL peer errors are IOExceptions, so here they are reported as NETWORK.
     */
    private void handleNetworkError(Throwable throwable) {
        getView().hideLoading();
        if (throwable instanceof IOException) {
            getView().showError(ErrorType.NETWORK);
        } else {
            getView().showError(ErrorType.SERVER);
        }
    }

    /**
     * Sends only when a list exists, hasLoadedMessages is set and the trimmed text is not blank.
     * The message is added with attempts 0 before the request so it appears at once, and only
     * buildDeliveryMapper runs on the reply.
     */
    @Override
    public void showLabel(String message) {
        if (messages != null && hasLoadedMessages && !TextUtils.isEmpty(message.trim())) {
            Message task = createOutgoingMessage(message.trim());
            messages.add(task);
            getView().showList(messages);
            disposables.add(chatService.fetchTrackingDetails(receiverToken, message.trim(), AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                    .map(buildDeliveryMapper(task))
                    .subscribeOn(getIoScheduler())
                    .observeOn(getMainScheduler())
                    .subscribe(summary -> handleSendResult(summary, task), throwable -> handleResendError(task, throwable)));
        }
    }

    /**
     * On '13' the token is dropped and the just-added message is removed from the list. Other
     * non-'00' codes leave it in place with attempts 0 and show a notice.
     */
    private void handleSendResult(MessageSummary summary, Message message) {
        if ("00".equals(summary.getCode())) {
            getView().showList(messages);
            getView().showEmptyState();
        } else if ("13".equals(summary.getCode())) {
            markTokenExpired();
            messages.remove(message);
            getView().showList(messages);
        } else {
            getView().showNotice(summary.getCode());
        }
    }

    /**
     * Codes other than '00' and '13' do nothing here, so the loader that hideLoader showed stays
     * visible.
     */
    private void onStatusResult(TokenResponse response) {
        if ("00".equals(response.getReturnCode())) {
            applyTokenResponse(response);
            refreshMessagesFromServer();
        } else if ("13".equals(response.getReturnCode())) {
            getView().hideLoading();
            markTokenExpired();
        }
    }

    /**
     * Both the id and the timestamp come from System.currentTimeMillis(), and the id is what
     * retries and delivery updates match on.
     */
    private Message createOutgoingMessage(String message) {
        Message task = new Message();
        task.setText(message);
        task.setDirection(1);
        task.setAttempts(0);
        task.setTimestamp(System.currentTimeMillis());
        task.setMessageId(String.valueOf(System.currentTimeMillis()));
        task.setReceiver(phoneNumber);
        return task;
    }

    /**
     * Only an SSL peer error is reported; any other failure of the receipt call just hides
     * loading.
     */
    private void handleSslError(Throwable throwable) {
        getView().hideLoading();
        if (throwable instanceof SSLPeerUnverifiedException) {
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        }
    }

    /**
     * Sends the unread-id summary with the current token through fetchReceipt; success only hides
     * loading.
     */
    private void registerNewToken(String messageSummary) {
        disposables.add(chatService.fetchReceipt(receiverToken, messageSummary, AppUtils.getAndroidId(), AppUtils.getPlatformName(), AppUtils.getSdkVersion())
                .subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
                .subscribe(result -> getView().hideLoading(), this::handleSslError));
    }
}
