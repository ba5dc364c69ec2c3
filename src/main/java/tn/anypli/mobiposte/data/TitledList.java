/*
 * Pairs a title with an ArrayList of strings. The constructor keeps the caller's list and
 * getValues returns that same instance, so changes made through either reference are shared.
 */
package tn.anypli.mobiposte.data;

import java.util.ArrayList;

public class TitledList {
    private String title;
    private ArrayList<String> values;


    public TitledList(String title, ArrayList<String> values) {
        this.title = title;
        this.values = values;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public String getTitle() {
        return title;
    }
}
