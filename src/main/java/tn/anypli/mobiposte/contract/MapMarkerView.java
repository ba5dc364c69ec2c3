/*
 * View callback that receives a validation result as an integer error code.
 */
package tn.anypli.mobiposte.contract;

public interface MapMarkerView extends BaseView {

    void onValidationResult(int errorCode);

}
