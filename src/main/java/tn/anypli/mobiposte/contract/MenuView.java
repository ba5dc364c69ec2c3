/*
 * View callbacks that open a summary or an add-amount screen for a key.
 */
package tn.anypli.mobiposte.contract;

public interface MenuView extends BaseView {

    void openSummary(String key);

    void openAddAmount(String key);
}
