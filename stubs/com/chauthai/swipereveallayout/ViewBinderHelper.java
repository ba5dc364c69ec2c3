/*
 * Stand-in for the swipe-reveal-layout library (com.chauthai.swipereveallayout), which no registry
 * serves: keeps the opened or closed state of swipe rows by item id, so a recycled row shows the
 * state of the item it is bound to, and can keep at most one row open.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewBinderHelper {

    private final Map<String, Boolean> openedById = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layoutById = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Ties the row to the item id and shows the item's state at once. */
    public void bind(SwipeRevealLayout layout, final String id) {
        Iterator<SwipeRevealLayout> layouts = layoutById.values().iterator();
        while (layouts.hasNext()) {
            if (layouts.next() == layout) {
                layouts.remove();
            }
        }
        layoutById.put(id, layout);

        // The row may still be tied to its former item: its state is left as it was.
        layout.setStateListener(null);
        if (Boolean.TRUE.equals(openedById.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setStateListener((row, opened) -> {
            openedById.put(id, opened);
            if (opened && openOnlyOne) {
                closeOthers(id);
            }
        });
    }

    /** Closes the row of the item id, with the sliding animation. */
    public void closeLayout(String id) {
        openedById.put(id, false);
        SwipeRevealLayout layout = layoutById.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, Boolean> entry : openedById.entrySet()) {
            if (!entry.getKey().equals(id)) {
                entry.setValue(false);
            }
        }
        for (Map.Entry<String, SwipeRevealLayout> entry : layoutById.entrySet()) {
            if (!entry.getKey().equals(id)) {
                entry.getValue().close(true);
            }
        }
    }
}
