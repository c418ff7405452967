/*
 * Holds the inputs for one liveness session: a name, the frame size, the configuration, and its
 * liveness type and extra options read once at construction.
 */
package face.service;

import com.ralnevio.facesdk.configuration.LivenessConfiguration;

import model.LivenessType;

import org.json.JSONObject;

public final class LivenessParams {
    public final LivenessType settings;
    public final int frameWidth;
    public final int frameHeight;
    public final LivenessConfiguration configuration;
    public final String name;
    public final JSONObject paramsJson;

    /**
     * configuration must not be null, since its getters run in the constructor.
     */
    public LivenessParams(String name, final int frameWidth, final int frameHeight, final LivenessConfiguration configuration) {
        this.name = name;
        this.settings = configuration.getLivenessType();
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.paramsJson = configuration.getExtraOptions();
        this.configuration = configuration;
    }
}
