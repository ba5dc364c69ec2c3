/*
 * View callback that displays a list of statement entries.
 */
package tn.anypli.mobiposte.contract;

import tn.anypli.mobiposte.response.statement.StatementEntry;

import java.util.List;

public interface ListView extends BaseView {

    void showEntries(List<StatementEntry> entries);

}
