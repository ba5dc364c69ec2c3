/*
 * View callbacks for validation errors, type selection, descriptions and success, and for
 * switching between national, organization and second-field inputs.
 */
package tn.anypli.mobiposte.contract;

public interface RegisterView extends BaseView {

    void showValidationError(int what);

    void onTypeSelected(String type);

    void showDescription(String mandateKind, int selectedKind);

    void setupNationalInput();

    void showSecondField(String mandateType);

    void setupOrganizationInput();

    void showSuccessDialog();
}
