/*
 * View callbacks for query text, a selected index and clearing, used by TransferView presenters.
 */
package tn.anypli.mobiposte.contract;

public interface ClearableView2 extends BaseView {
    void setQuery(String text);

    void setSelectedIndex(int ns);

    void clear();

    void showTooManyAttempts();
}
