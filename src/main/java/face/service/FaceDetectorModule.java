/*
 * Holds the stopped and paused flags of a face detection module and the session it sends frames
 * to, and logs timing between pause and start. Both methods share lastTimestamp: each logs the
 * milliseconds since the last pause or start (or since construction), then resets it. The timing
 * logged by pause is the time since the last start, and the timing logged by start is the time
 * since the last pause. reset clears stopped and then runs start, so it also clears paused.
 */
package face.service;

import core.FaceSdk;

public abstract class FaceDetectorModule {
    public LivenessMarker session;

    public boolean stopped = false;
    public boolean paused = false;

    /**
     * Set at construction and reset by each pause and start, so each logged interval covers only
     * the span since the previous call.
     */
    public long lastTimestamp = System.currentTimeMillis();

    public FaceDetectorModule(CoreSession session) {
        this.session = session;
    }

    /**
     * Sets the core session frames go to; null takes none.
     */
    public void setSession(LivenessMarker session) {
        this.session = session;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isStopped() { return stopped; }
    public boolean isPaused() { return paused; }

    public void pause() {
        FaceSdk.getInstance().logger.debug("Pause face detection module");
        FaceSdk.getInstance().logger.debug(String.format("Core sleep time %s ms", System.currentTimeMillis() - lastTimestamp) );
        lastTimestamp = System.currentTimeMillis();
        paused = true;
    }

    /**
     * Clears stopped and then delegates to start, so after reset the module is neither stopped nor
     * paused.
     */
    public void reset() {
        FaceSdk.getInstance().logger.debug("Public reset face detector module");
        stopped = false;
        start();
    }

    public void start() {
        FaceSdk.getInstance().logger.debug("Public resume face detector module");
        FaceSdk.getInstance().logger.debug(String.format("Performance: Full process time %s ms",
                System.currentTimeMillis() - lastTimestamp));
        // The timestamp is taken after logging, so the next pause measures from this moment.
        lastTimestamp = System.currentTimeMillis();
        paused = false;
    }
}
