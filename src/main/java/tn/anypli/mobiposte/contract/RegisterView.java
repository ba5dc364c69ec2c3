package tn.anypli.mobiposte.contract;

/**
 * Register view with submit enabling, date picking and button text control.
 */
public interface RegisterView extends BaseView {

    void setFormVisibility(int formVisibility);

    void setButtonText(String btnText);

    void disableButton(String id, int disabledBtnTextColor);

    void showDatePicker();

    void showDate(String date);

    void enableSubmit();

    void disableSubmit();
}
