package tn.anypli.mobiposte.contract;

/**
 * Filter view with separate loading, empty and retry states.
 */
public interface FilterView extends BaseView {

    void showFilter(String filter);

    void showCount(int total);

    void showLoadingView();

    void showEmpty();

    void showRetry();

    void hideLoadingView();
}
