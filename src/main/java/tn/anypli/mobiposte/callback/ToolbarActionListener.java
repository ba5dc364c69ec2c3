/*
 * Toolbar click callbacks with defaults: right-end and start clicks only log through
 * ToolbarActions and left-end does nothing, so implementers override only what they need.
 */
package tn.anypli.mobiposte.callback;

public interface ToolbarActionListener {
    default void onRightEndClicked() { ToolbarActions.handleRightEnd(this); }
    default void onLeftEndClicked() { }
    default void onStartClicked() { ToolbarActions.handleStartClick(this); }
}
