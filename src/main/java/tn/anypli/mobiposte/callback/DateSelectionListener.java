/*
 * Callback delivering a picked date as separate year, month and day integers.
 */
package tn.anypli.mobiposte.callback;

public interface DateSelectionListener {
    void onDateSelected(int year, int month, int day);
}
