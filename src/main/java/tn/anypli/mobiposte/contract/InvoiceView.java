/*
 * View callbacks that show a BeneficiaryResponse or an integer-coded error.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.data.BeneficiaryResponse;

public interface InvoiceView extends BaseView {

    void showBeneficiary(BeneficiaryResponse beneficiaryResponse);

    void showCodeError(int errorCode);
}
