package tn.anypli.mobiposte.presenter;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLPeerUnverifiedException;

import tn.anypli.mobiposte.callback.ErrorType;
import tn.anypli.mobiposte.contract.BaseView;
import tn.anypli.mobiposte.contract.MvpPresenter;

/**
 * Base for the presenters. It holds the current view, and getView() returns null after detach() or
 * onDestroy(), so any callback that can arrive later must check it.
 */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {

    private V view;

    public CompositeDisposable disposables = new CompositeDisposable();

    public V getView() {
        return view;
    }

    protected Scheduler getIoScheduler(){ return Schedulers.io();}

    protected Scheduler getMainScheduler(){ return AndroidSchedulers.mainThread();}

    @Override
    public void setView(V view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // The view reference is dropped before disposables.clear() runs.
        detach();
        disposables.clear();
    }

    @Override
    public void detach() {
        this.view = null;
    }

    /**
     * The SSL and timeout checks must stay ahead of the IOException branch, because both exception
     * types are IOException subclasses and would otherwise show as NETWORK. The view must still be
     * set.
     */
    protected void handleError(Throwable t) {
        if (t instanceof SSLPeerUnverifiedException)
            getView().showDialog(ErrorType.SSL_PEER_UNVERIFIED);
        else if (t instanceof SocketTimeoutException)
            getView().showDialog(ErrorType.TIMEOUT);
        else if (t instanceof IOException)
            getView().showDialog(ErrorType.NETWORK);
        else
            getView().showDialog(ErrorType.SERVER);
    }
}
