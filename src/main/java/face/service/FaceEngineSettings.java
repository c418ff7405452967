/*
 * The fields are public and non-final; FaceEngine's constructor reads all three once, so later
 * changes do not reach an engine already built.
 */
package face.service;

import listeners.ActivityCallback;

/**
 * Carries the base URL. The sender and the activity callback stay null until they are assigned.
 */
public final class FaceEngineSettings {
    public String baseUrl;
    public AuxiliaryData sender;
    public ActivityCallback callback;

    public FaceEngineSettings(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
