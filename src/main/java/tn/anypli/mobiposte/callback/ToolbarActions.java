/*
 * Static fallback handlers for the ToolbarActionListener defaults; each writes one warning-level
 * log line under the "ToolbarActionListener" tag and never reads its listener argument.
 */
package tn.anypli.mobiposte.callback;

import android.util.Log;

public final class ToolbarActions {
    public static void handleRightEnd(ToolbarActionListener nextAction) {
        Log.w("ToolbarActionListener", "onRightEndClicked");
    }
    /**
     * Logs the same "onRightEndClicked" text as handleRightEnd; none of the ToolbarActionListener
     * defaults calls this one.
     */
    public static void handleRightEndTap(ToolbarActionListener scanAction) {
        Log.w("ToolbarActionListener", "onRightEndClicked");
    }
    public static void handleStartClick(ToolbarActionListener backAction) {
        Log.w("ToolbarActionListener", "onStartClicked");
    }
}
