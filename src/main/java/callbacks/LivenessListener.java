/*
 * Called on each liveness screen change with the request that carries the current state.
 */
package callbacks;

import app.image.ImageRequest;

/**
 * Told each state change of the liveness screen, with the latest result.
 */
public interface LivenessListener {
    void onNotification(ImageRequest notification);
}
