package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.data.CardInfo;

/**
 * Payment view. It either shows saved CardInfo or a card entry form.
 */
public interface PaymentView extends BaseView {

    void showErrors(int errorFlags);

    void showCardInfo(CardInfo cardInfo);

    void showCardForm();

    void onCardSaved();
}
