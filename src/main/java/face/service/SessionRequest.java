/*
 * A mutable holder of session settings: every field is public and has a getter and setter that
 * store and return the value unchanged, so a value written directly to a field and one passed to a
 * setter look the same. No method depends on another, so the settings can be filled in any order.
 * Nothing converts units or checks ranges. Nullable boxed fields can mark a setting as left out,
 * while primitive fields always hold some number or boolean.
 */
package face.service;

import androidx.annotation.Nullable;

/**
 * The settings of a new core session: CoreSession.startNewSession sends them in its config and
 * metadata
 */
public final class SessionRequest {

    /**
     * The frame size, the orientation and the OS version are stored as given; no setter checks them.
     */
    public int frameHeight;
    /**
     * orientation and rotationAngle are separate fields set independently; nothing here derives
     * one from the other or keeps them in step.
     */
    public int orientation;
    /**
     * Held as an int, so only a whole-number version fits.
     */
    public int osVersion;
    /**
     * Width and height have separate setters: a 1280x720 frame needs both setFrameWidth(1280) and
     * setFrameHeight(720), and a side left unset reads as 0.
     */
    public int frameWidth;
    /**
     * Boxed fields are null when the value was not provided, and unboxing them without a check
     * throws NullPointerException.
     */
    public Float holdStillTimeout;
    /**
     * No range is enforced on this fraction; any Float, or null, is kept.
     */
    public Float minHoldStillFraction;
    /**
     * A null timeout differs from 0f, which is stored and returned as a real value.
     */
    public Float sessionTimeout;
    /**
     * Primitive fields read as 0, 0.0 or false until set, so an unset value looks the same as a
     * real zero.
     */
    public int rotationAngle;
    /**
     * messageQueueSize, detectOcclusion and minBrightness are boxed types and start as null, not 0
     * or false; check for null before unboxing them.
     */
    public Integer messageQueueSize;
    /**
     * focalLength and fov are primitive floats, so a caller reads 0.0 for camera values that were
     * never set.
     */
    public float focalLength;
    public Boolean detectOcclusion;
    public float fov;
    public Integer minBrightness;
    /**
     * cacheUsed is primitive, so false means either no cache or never set.
     */
    public boolean cacheUsed;
    /**
     * A plain int, 0 until set.
     */
    public int appVersion;


    /**
     * Get the frame height
     */
    public final int getFrameHeight() {
        return frameHeight;
    }

    /**
     * Set the frame height
     */
    public final void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    /**
     * Get the frame orientation in degrees, from the camera sensor and the screen rotation
     */
    public final int getOrientation() {
        return orientation;
    }

    /**
     * Set the frame orientation in degrees, from the camera sensor and the screen rotation
     */
    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Get the OS version
     */
    public final int getOsVersion() {
        return osVersion;
    }

    /**
     * Set the OS version
     */
    public final void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * Get the frame width
     */
    public final int getFrameWidth() {
        return frameWidth;
    }

    /**
     * Set the frame width
     */
    public final void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
    }

    /**
     * Get the camera focal length
     */
    public final float getFocalLength() {
        return focalLength;
    }

    /**
     * Set the camera focal length
     */
    public final void setFocalLength(float focalLength) {
        this.focalLength = focalLength;
    }

    /**
     * Get the camera field of view
     */
    public final float getFov() {
        return fov;
    }

    /**
     * Set the camera field of view
     */
    public final void setFov(float fov) {
        this.fov = fov;
    }

    /**
     * Get the app version
     */
    public final int getAppVersion() {
        return appVersion;
    }

    /**
     * Set the app version
     */
    public final void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Get the rotation angle the core is given
     */
    public final int getRotationAngle() {
        return rotationAngle;
    }

    /**
     * Set the rotation angle the core is given
     */
    public final void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    /**
     * Get the hold-still timeout in seconds
     */
    @Nullable
    public final Float getHoldStillTimeout() {
        return holdStillTimeout;
    }

    /**
     * Set the hold-still timeout in seconds
     */
    public final void setHoldStillTimeout(@Nullable Float holdStillTimeout) {
        // Passing null clears a value set earlier, returning the field to the not-provided state.
        this.holdStillTimeout = holdStillTimeout;
    }

    /**
     * Get the minimum hold-still fraction
     */
    @Nullable
    public final Float getMinHoldStillFraction() {
        return minHoldStillFraction;
    }

    /**
     * Set the minimum hold-still fraction
     */
    public final void setMinHoldStillFraction(@Nullable Float minHoldStillFraction) {
        this.minHoldStillFraction = minHoldStillFraction;
    }

    /**
     * Get the message queue size
     */
    @Nullable
    public final Integer getMessageQueueSize() {
        return messageQueueSize;
    }

    /**
     * Set the message queue size
     */
    public final void setMessageQueueSize(@Nullable Integer messageQueueSize) {
        this.messageQueueSize = messageQueueSize;
    }

    /**
     * Get whether the core detects occlusion
     */
    @Nullable
    public final Boolean getDetectOcclusion() {
        return detectOcclusion;
    }

    /**
     * Set whether the core detects occlusion
     */
    public final void setDetectOcclusion(@Nullable Boolean detectOcclusion) {
        // Three states: TRUE, FALSE, or null when not provided.
        this.detectOcclusion = detectOcclusion;
    }

    /**
     * Get the session timeout in seconds
     */
    @Nullable
    public final Float getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * Set the session timeout in seconds
     */
    public final void setSessionTimeout(@Nullable Float sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * Get the minimum brightness
     */
    @Nullable
    public final Integer getMinBrightness() {
        return minBrightness;
    }

    /**
     * Set the minimum brightness
     */
    public final void setMinBrightness(@Nullable Integer minBrightness) {
        this.minBrightness = minBrightness;
    }

    /**
     * Get whether the metadata asks for the cache (useCache)
     */
    public final boolean isCacheUsed() {
        // Returns the primitive flag as is; there is no separate not-set state.
        return cacheUsed;
    }

    /**
     * Set whether the metadata asks for the cache (useCache)
     */
    public final void setCacheUsed(boolean cacheUsed) {
        this.cacheUsed = cacheUsed;
    }
}
