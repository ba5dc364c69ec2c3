/*
 * View callbacks for an integer-coded validation error, or success with an expiry date string.
 */
package tn.anypli.mobiposte.contract;

public interface NoteView extends BaseView {

    void showValidationError(int error);

    void showSuccess(String expiryDate);

}
