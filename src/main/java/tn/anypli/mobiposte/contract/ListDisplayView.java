/*
 * View callback that receives a list of StatementEntry items to display.
 */
package tn.anypli.mobiposte.contract;

import java.util.List;

import tn.anypli.mobiposte.response.statement.StatementEntry;

public interface ListDisplayView extends BaseView {

    void showItems(List<StatementEntry> items);
}
