/*
 * Presenter contract created from a Bundle that reacts to a type choice given as amount text and
 * four boolean flags.
 */
package tn.anypli.mobiposte.contract;

import android.os.Bundle;

public interface FilterPresenter<V extends FilterView> extends MvpPresenter<V> {

    void onCreate(Bundle bundle);

    void onTypeSelected(String amountText, boolean isDagma, boolean isResto, boolean isMutuelle, boolean isPetrole);
}
