package com.ralnevio.facesdk.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import model.Orientation;

import liveness.ui.CameraUiFragment;

import androidx.annotation.NonNull;

/**
 * This class is used as entity for face capture configuration.
 * Use it's builder to create configuration object.
 */
public final class FaceCaptureConfiguration extends CameraConfiguration {

    public final Float minFaceSize;
    public final Float maxFaceSize;
    public final boolean trackingEnabled;

    public FaceCaptureConfiguration(FaceCaptureBuilder builder) {
        super(builder.timeout, builder.recordAudio, builder.cameraClass, builder.vibrationEnabled,
                builder.autoCapture, builder.fullScreen, builder.steps, builder.debugMode);

        // Any size not above zero, including the builder default -1, becomes null, meaning not
        // defined. Example: 0.f gives null, 0.3f stays 0.3f; NaN also gives null because the
        // comparison is false.
        this.minFaceSize = builder.minFaceSize > 0.f ? builder.minFaceSize : null;
        this.maxFaceSize = builder.maxFaceSize > 0.f ? builder.maxFaceSize : null;
        this.trackingEnabled = builder.trackingEnabled;
    }

    /**
     * Defines maximum face size to start capture.
     *
     * @return maximum allowed face size or {@code null} if not defined.
     */
    public Float getMaxFaceSize() {
        return this.maxFaceSize;
    }

    /**
     * Defines minimum face size to start capture.
     *
     * @return minimum allowed face size or {@code null} if not defined.
     */
    public Float getMinFaceSize() {
        return this.minFaceSize;
    }

    /**
     * Specifies if detected face position should be tracked.
     *
     * @return whether tracking of detected face is enabled.
     */
    public boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    /**
     * Required by Parcelable; it rebuilds the object through FaceCaptureBuilder in the order
     * writeToParcel uses.
     */
    public static final Parcelable.Creator<FaceCaptureConfiguration> CREATOR = new FaceCaptureConfigurationCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Camera fields go first; the face fields below are read after them in this exact order.
        super.writeToParcel(dest, flags);

        // A null size is written as -1; on read it passes through the builder and the constructor
        // turns it back into null.
        dest.writeFloat(this.minFaceSize != null ? this.minFaceSize : -1);
        dest.writeFloat(this.maxFaceSize != null ? this.maxFaceSize : -1);
        dest.writeString(String.valueOf(trackingEnabled));
    }

    /**
     * This is builder for {@link FaceCaptureConfiguration}.
     * Default parameter values will be set if not specified.
     * Configuration is unmodifiable after {@link #build()} call.
     */
    public static class FaceCaptureBuilder {

        /**
         * Unlike LivenessBuilder, build here keeps every value as set, and vibration starts
         * enabled.
         */
        private int timeout = -1;
        private boolean recordAudio;
        private boolean vibrationEnabled = true;
        /**
         * Left null unless setSteps is called; a null array is parceled as an empty one.
         */
        private Orientation[] steps;
        private boolean fullScreen = true;
        private boolean autoCapture = true;
        private Class cameraClass;
        private boolean debugMode = true;
        /**
         * Zero or negative sizes mean not defined; the constructor turns them into null.
         */
        private float maxFaceSize = -1.f;
        private float minFaceSize = -1.f;
        private boolean trackingEnabled = true;

        /**
         * Default public constructor of builder.
         */
        public FaceCaptureBuilder() {}

        /**
         * Helpers the creator uses to read array fields that the plain setters cannot take
         * straight from a Parcel.
         */
        protected final static class SpecialParcelable {

            // Reads step ordinals from the parcel and sets them as steps of the builder.
            protected static FaceCaptureBuilder readSteps(FaceCaptureBuilder builder, int count, Parcel parcel) {
                // count must equal the length that writeIntArray stored ahead of the values,
                // otherwise readIntArray throws.
                int[] ordinals = new int[count];
                parcel.readIntArray(ordinals);

                Orientation[] orientations = new Orientation[count];
                // An ordinal outside Orientation.values() throws ArrayIndexOutOfBoundsException;
                // count 0 yields an empty array.
                for (int i = 0; i < count; i++) orientations[i] = Orientation.values()[ordinals[i]];

                return builder.setSteps(orientations);
            }
        }

        /**
         * This method builds an entity from the current state of the builder.
         * @return entity with the specified before settings.
         */
        public FaceCaptureConfiguration build() {
            // No validation and no copying: the builder's steps array and class references are
            // shared with the result, and the builder stays usable for further builds.
            return new FaceCaptureConfiguration(this);
        }

        /**
         * This method used to return this builder.
         * @return this builder
         */
        public FaceCaptureBuilder self() {
            return this;
        }

        /**
         * Specifies capture time limit in milliseconds.<br> Default is {@code -1}
         *
         * @param timeout timeout value in milliseconds.
         * @return builder instance
         */
        public FaceCaptureBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return self();
        }

        /**
         * This method define whether the built configuration should record audio.
         * @param recordAudio whether audio should be recorded.
         * @return builder instance
         */
        public FaceCaptureBuilder setRecordAudio(boolean recordAudio) {
            this.recordAudio = recordAudio;
            return self();
        }

        /**
         * This method define whether the built configuration should be able to activate auto capture.
         * @param autoCapture whether auto capture should be enabled.
         * @return builder instance
         */
        public FaceCaptureBuilder setAutoCapture(boolean autoCapture) {
            this.autoCapture = autoCapture;
            return self();
        }

        /**
         * This method define whether the built configuration should be able to activate full screen mode.
         * @param fullScreen whether full screen mode should be enabled.
         * @return builder instance
         */
        public FaceCaptureBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return self();
        }

        /**
         * This method define whether the built configuration should be able to activate tracking.
         * @param trackingEnabled whether tracking should be enabled.
         * @return builder instance
         */
        public FaceCaptureBuilder setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return self();
        }

        /**
         * Defines maximum face size to start capture.<br>
         *
         * @param maxFaceSize maximum allowed face size or {@code -1} if not defined.
         * @return builder instance
         */
        public FaceCaptureBuilder setMaxFaceSize(float maxFaceSize) {
            this.maxFaceSize = maxFaceSize;
            return self();
        }

        /**
         * Defines amount and type of steps to complete capture.<br>
         *
         * @param compositeSteps amount and type of steps.
         * @return builder instance
         */
        public FaceCaptureBuilder setSteps(@NonNull Orientation... compositeSteps) {
            // Keeps the varargs array as passed; calling with no arguments sets an empty array,
            // not null.
            this.steps = compositeSteps;
            return self();
        }

        /**
         * Defines minimum face size to start capture.<br>
         *
         * @param minFaceSize minimum allowed face size or {@code -1} if not defined.
         * @return builder instance
         */
        public FaceCaptureBuilder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return self();
        }

        /**
         * This method define whether the built configuration should be able to activate vibration.
         * @param vibrationEnabled whether vibration should be enabled.
         * @return builder instance
         */
        public FaceCaptureBuilder setVibrationEnabled(boolean vibrationEnabled) {
            this.vibrationEnabled = vibrationEnabled;
            return self();
        }

        /**
         * This method control is debug mode enabled.
         *
         * @param debugMode whether debug mode should be enabled.
         * @return builder instance
         */
        public FaceCaptureBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return self();
        }

        /**
         * Used to define custom UI fragment for camera Activity for the custom capture.
         *
         * @param cameraClass assignable to {@link CameraUiFragment}.
         * @return builder instance
         */
        public FaceCaptureBuilder setCameraClass(Class<? extends CameraUiFragment> cameraClass) {
            this.cameraClass = cameraClass;
            return self();
        }
    }
}
