/*
 * View callback that displays a URL string.
 */
package tn.anypli.mobiposte.contract;

public interface PickupView extends BaseView {

    void showUrl(String url);

}
