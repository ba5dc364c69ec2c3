package tn.anypli.mobiposte.contract;

/**
 * Menu view. It shows and highlights the same selected item string.
 */
public interface MenuView extends BaseView {

    void showSelectedItem(String selectedItem);

    void highlightItem(String selectedItem);
}
