/*
 * Callback for a screen's main action, invoked by ListenerFragment when its action view is tapped.
 */
package liveness.ui;

public interface UiListener {
    void onAction();
}
