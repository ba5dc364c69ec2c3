package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.data.CardInfo;

/**
 * View contract for the contact screen, including card info display.
 */
public interface ContactView extends BaseView {

    void showRequiredFields(int requiredFields);

    void showNumbers(int numberFirst, int numberSecond);

    void showCardInfo(CardInfo cardInfo);

    void confirmContact();
}
