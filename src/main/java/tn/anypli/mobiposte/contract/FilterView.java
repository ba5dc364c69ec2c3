/*
 * View callbacks that show a filter string and a count, and disable individual options.
 */
package tn.anypli.mobiposte.contract;

public interface FilterView extends BaseView {

    void showFilter(String filter);

    void showCount(int total);

    void disableFuelOption();

    void disableRestorationOption();

    void disableMedicalOption();

    void disableCashOption();
}
