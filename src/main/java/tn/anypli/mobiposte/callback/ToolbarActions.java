package tn.anypli.mobiposte.callback;

import android.util.Log;

/**
 * Each handler only logs a warning and never calls its listener. Both right-end handlers log the
 * same event name.
 */
public final class ToolbarActions {
    public static void handleRightEnd(ToolbarActionListener nextAction) {
        String eventName = "onRightEndClicked";
        Log.w("ToolbarActionListener", eventName);
    }
    public static void handleRightEndTap(ToolbarActionListener scanAction) {
        String eventName = "onRightEndClicked";
        Log.w("ToolbarActionListener", eventName);
    }
    public static void handleStartClick(ToolbarActionListener backAction) {
        String eventName = "onStartClicked";
        Log.w("ToolbarActionListener", eventName);
    }
}
