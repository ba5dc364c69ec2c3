/*
 * View callbacks for an integer code error, or opening password setup with CardInfo and a token.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.data.CardInfo;

public interface SearchView extends BaseView {

    void showCodeError(int code);

    void openConfigurePassword(CardInfo data, String token);
}
