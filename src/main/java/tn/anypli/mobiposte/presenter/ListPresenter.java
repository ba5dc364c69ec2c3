/*
 * Shows a list taken from the creation Bundle, if one is present.
 */
package tn.anypli.mobiposte.presenter;

import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

import tn.anypli.mobiposte.contract.HelpPresenter;
import tn.anypli.mobiposte.contract.ListDisplayView;

public class ListPresenter<V extends ListDisplayView> extends BasePresenter<V> implements HelpPresenter<V> {

    @Inject
    public ListPresenter() {
    }

    @Override
    public void onCreate(Bundle args) {
        // Null args or a missing list_key leave the view untouched. A stored value that is not a
        // List throws ClassCastException at the cast.
        if (args != null) {
            if (args.containsKey("list_key")) {
                List items = (List) args.getSerializable("list_key");
                getView().showItems(items);
            }
        }
    }
}
