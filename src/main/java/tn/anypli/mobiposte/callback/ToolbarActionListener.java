package tn.anypli.mobiposte.callback;

/**
 * Three separate click callbacks: right end, left end and start.
 */
public interface ToolbarActionListener {
    void onRightEndClicked();
    void onLeftEndClicked();
    void onStartClicked();
}
