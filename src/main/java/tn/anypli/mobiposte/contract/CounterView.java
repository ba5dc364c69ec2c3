/*
 * View callbacks to set or reset a count, targeted by FilterView2 presenters.
 */
package tn.anypli.mobiposte.contract;

public  interface CounterView extends BaseView {
    void setCount(int count);
    void reset();
}
