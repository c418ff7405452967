/*
 * Listener type for BaseUiFragment, adding nothing to UiListener's onAction.
 */
package liveness.ui;

public interface LivenessUiListener extends UiListener {

}
