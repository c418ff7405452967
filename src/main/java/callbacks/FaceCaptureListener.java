/*
 * Called with each state of the face capture screen as it changes.
 */
package callbacks;

import model.PreviewFrame;

/**
 * Told each state change of the face capture screen.
 */
public interface FaceCaptureListener {
    void onSessionStateChanged(PreviewFrame state);
}
