/*
 * View callbacks to show a progress percentage and to refresh.
 */
package tn.anypli.mobiposte.contract;

public interface ProgressView extends BaseView {
    void showProgress(int percent);

    void refresh();
}
