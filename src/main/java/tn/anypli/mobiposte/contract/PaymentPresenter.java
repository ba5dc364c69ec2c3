package tn.anypli.mobiposte.contract;

/**
 * Payment presenter. The card fields arrive as raw strings from the form.
 */
public interface PaymentPresenter<V extends PaymentView> extends MvpPresenter<V> {

    void submitCard(String cardNumberStr, String monthStr, String yearStr, String code3dStr, boolean isEmptyCardList);

    void showStep(int stepNumber);

}
