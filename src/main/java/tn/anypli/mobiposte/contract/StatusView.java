package tn.anypli.mobiposte.contract;

/**
 * Status view. Each show method stands for one status, and hideStatus hides them all.
 */
public interface StatusView extends BaseView {

    void showElapsedDays(long elapsedDays);

    void showPending();

    void showInProgress();

    void showDelivered();

    void showReturned();

    void showCancelled();

    void hideStatus();
}
