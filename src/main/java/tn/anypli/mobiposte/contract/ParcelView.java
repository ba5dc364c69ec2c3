/*
 * View callbacks to populate fields and report an add, an update, or a field error.
 */
package tn.anypli.mobiposte.contract;

public interface ParcelView extends BaseView {

    void populateFields();

    void showAddSuccess();

    void showFieldError(int resource);

    void showUpdateSuccess();
}
