/*
 * View callbacks to set a step number and show CardInfo.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.data.CardInfo;

public interface StudentView extends BaseView {
    void setStep(int step);
    void showStudent(CardInfo value);

}
