/*
 * View callbacks for a stepped setup: password errors, timeline progress, completion with
 * CardInfo, and a logo state.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.data.CardInfo;

public interface ContactView extends BaseView {

    void showPasswordError(int error);

    void updateTimeLine(int step, int completedStep);

    void onPasswordConfigured(CardInfo cachedCardInfo);

    void showLogoState();
}
