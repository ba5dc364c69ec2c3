/*
 * Marker view that adds nothing to BaseView, for screens that need no extra callbacks.
 */
package tn.anypli.mobiposte.contract;

public interface EmptyView extends BaseView {

}
