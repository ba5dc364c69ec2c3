/*
 * Presenter contract that filters by a query string and clears it, for CounterView views.
 */
package tn.anypli.mobiposte.contract;

public interface FilterView2<V extends CounterView> extends MvpPresenter<V> {
    void applyFilter(String query);

    void clear();
}
