/*
 * Groups a name, a count and a list of strings.
 */
package tn.anypli.mobiposte.response.account;

import java.util.ArrayList;
import java.util.List;

public class AccountSummary {

    private String name;
    private int count;
    private List<String> items;

    /**
     * The count is passed in, not taken from items.size(). The ArrayList is kept by reference, so
     * the caller's later edits show through getItems.
     */
    public AccountSummary(String name, int count, ArrayList<String> items) {
        this.name = name;
        this.count = count;
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
