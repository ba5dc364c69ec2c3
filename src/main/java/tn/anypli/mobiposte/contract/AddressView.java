package tn.anypli.mobiposte.contract;

/**
 * Address view. selectOption takes a radio button id.
 */
public interface AddressView extends BaseView {

    void selectOption(int radioButtonId);

    void showAddressSaved();

    void showErrors(int errorFlags);
}
