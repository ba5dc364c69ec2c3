package tn.anypli.mobiposte.contract;

/**
 * Parcel view. updateStatus receives an int value and closeScreen ends the screen.
 */
public interface ParcelView extends BaseView {

    void showForm();

    void showSuccess();

    void updateStatus(int value);

    void closeScreen();
}
