package face.service;

import androidx.annotation.Nullable;

/**
 * Represents single face metrics
 */
public final class FaceMetrics {

    /**
     * Bounds are stored as given; no setter checks that left is below right or top below bottom.
     */
    public int top;
    public int right;
    public int bottom;
    public int left;
    /**
     * Boxed fields are null when the value was not provided, and unboxing them without a check
     * throws NullPointerException.
     */
    public Float sharpness;
    public Float contrast;
    public Float confidence;
    /**
     * Primitive fields read as 0, 0.0 or false until set, so an unset value looks the same as a
     * real zero.
     */
    public int brightness;
    public Integer exposure;
    public float roll;
    public Boolean mask;
    public float pitch;
    public Integer age;
    /**
     * live is primitive, so false means either not live or never set.
     */
    public boolean live;
    public int quality;


    /**
     * Get face rectangle top bound on coordinate
     */
    public final int getTop() {
        return top;
    }

    /**
     * Set face rectangle top bound on coordinate
     */
    public final void setTop(int top) {
        this.top = top;
    }

    /**
     * Get face rectangle right bound on coordinate
     */
    public final int getRight() {
        return right;
    }

    /**
     * Set face rectangle right bound on coordinate
     */
    public final void setRight(int right) {
        this.right = right;
    }

    /**
     * Get face rectangle bottom bound on coordinate
     */
    public final int getBottom() {
        return bottom;
    }

    /**
     * Set face rectangle bottom bound on coordinate
     */
    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    /**
     * Get face rectangle left bound on coordinate
     */
    public final int getLeft() {
        return left;
    }

    /**
     * Set face rectangle left bound on coordinate
     */
    public final void setLeft(int left) {
        this.left = left;
    }

    /**
     * Get face rectangle angle of rotation
     */
    public final float getRoll() {
        return roll;
    }

    /**
     * Set face rectangle angle of rotation
     */
    public final void setRoll(float roll) {
        this.roll = roll;
    }

    /**
     * Get face rectangle angle of turn
     */
    public final float getPitch() {
        return pitch;
    }

    /**
     * Set face rectangle angle of turn
     */
    public final void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Get head quality
     */
    public final int getQuality() {
        return quality;
    }

    /**
     * Set head quality
     */
    public final void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Get light condition
     */
    public final int getBrightness() {
        return brightness;
    }

    /**
     * Set light condition
     */
    public final void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /**
     * Get blurry score
     */
    @Nullable
    public final Float getSharpness() {
        return sharpness;
    }

    /**
     * Set blurry score
     */
    public final void setSharpness(@Nullable Float sharpness) {
        this.sharpness = sharpness;
    }

    /**
     * Get contrast score
     */
    @Nullable
    public final Float getContrast() {
        return contrast;
    }

    /**
     * Set contrast score
     */
    public final void setContrast(@Nullable Float contrast) {
        this.contrast = contrast;
    }

    /**
     * Get exposure score
     */
    @Nullable
    public final Integer getExposure() {
        return exposure;
    }

    /**
     * Set exposure score
     */
    public final void setExposure(@Nullable Integer exposure) {
        this.exposure = exposure;
    }

    /**
     * Get head has mask or not
     */
    @Nullable
    public final Boolean getMask() {
        return mask;
    }

    /**
     * Set head has mask or not
     */
    public final void setMask(@Nullable Boolean mask) {
        this.mask = mask;
    }

    /**
     * Get liveness score
     */
    @Nullable
    public final Float getConfidence() {
        return confidence;
    }

    /**
     * Set liveness score
     */
    public final void setConfidence(@Nullable Float confidence) {
        this.confidence = confidence;
    }

    /**
     * Get age
     */
    @Nullable
    public final Integer getAge() {
        return age;
    }

    /**
     * Set age
     */
    public final void setAge(@Nullable Integer age) {
        this.age = age;
    }

    /**
     * Get live
     */
    public final boolean isLive() {
        return live;
    }

    /**
     * Set live
     */
    public final void setLive(boolean live) {
        this.live = live;
    }
}
