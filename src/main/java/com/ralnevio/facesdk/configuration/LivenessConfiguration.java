package com.ralnevio.facesdk.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import model.LivenessCheck;
import model.LivenessType;
import model.Orientation;
import model.UploadMode;

import liveness.ui.BaseUiFragment;
import liveness.ui.CameraUiFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * This class is used as configuration detail for Liveness detection process.
 * Use it's builder to create configuration object.
 */
public final class LivenessConfiguration extends CameraConfiguration {

    public final int maxAttempts;
    public final UploadMode uploadMode;
    /**
     * Shared with the builder's array, not copied; the builder default is an empty array, so this
     * is non-null unless null was passed to setLivenessChecks.
     */
    public final LivenessCheck[] livenessChecks;
    public final String sessionId;
    public final LivenessType livenessType;
    public final JSONObject extraOptions;
    public final Class verifierClass;
    public final boolean passiveEnabled;

    /**
     * The restrictions for non-PASSIVE types are applied in LivenessBuilder.build before this
     * runs; the constructor copies values as they are.
     */
    public LivenessConfiguration(LivenessBuilder builder) {
        super(builder.timeout, builder.recordAudio,
                builder.cameraClass, builder.vibrationEnabled, builder.autoCapture,
                builder.fullScreen, builder.steps, builder.debugMode);

        this.maxAttempts = builder.maxAttempts;
        this.passiveEnabled = builder.passiveEnabled;
        this.verifierClass = builder.verifierClass;
        this.uploadMode = builder.uploadMode;
        this.sessionId = builder.sessionId;
        this.livenessChecks = builder.livenessChecks;
        this.livenessType = builder.livenessType;
        this.extraOptions = builder.extraOptions;
    }

    /**
     * Used to define maximum number of liveness attempts.<br>

     * @return number of allowed liveness attempts.
     */
    public int getMaxAttempts() {
        return this.maxAttempts;
    }

    /**
     * Extra options given as a {@link JSONObject}.
     *
     * @return JsonObject with extra parameters.
     */
    @Nullable
    public JSONObject getExtraOptions() {
        return this.extraOptions;
    }

    /**
     * Used to define custom UI fragment for verification screen of captured object.
     *
     * @return custom class to handle verification logic.
     */
    public Class<? extends BaseUiFragment> getVerifierClass() {
        return this.verifierClass;
    }

    /**
     * Shows whether context data will be loaded synchronously or asynchronously.
     *
     * @return if context data is uploaded asynchronously or not. Default is {@link UploadMode#ASYNCHRONOUS_UPLOAD}
     */
    public UploadMode getUploadMode() {
        return this.uploadMode;
    }

    /**
     * Defines types of checks to complete Active liveness capture.

     * @return enum array of types of checks to complete Active liveness capture.
     */
    @NonNull
    public LivenessCheck[] getLivenessChecks() {
        return livenessChecks;
    }


    /**
     * Defines custom session id for the Liveness procedure.

     * @return custom session id for the Liveness procedure.
     */
    @Nullable
    public String getSessionId() {
        return sessionId;
    }


    /**
     * Defines liveness capture type.

     * @return liveness capture type.
     */
    public LivenessType getLivenessType() {
        return livenessType;
    }


    /**
     * Defines if passive mode is enabled.

     * @return whether passive mode is enabled. Default is {@code true}
     */
    public boolean isPassiveEnabled() {
        return passiveEnabled;
    }

    public static final Parcelable.Creator<LivenessConfiguration> CREATOR = new LivenessConfigurationCreator();

    /**
     * Layout after the camera fields: max attempts, passive flag, verifier class, upload mode
     * name, session id, check count, check ordinals, type name, extra options.
     * LivenessConfigurationCreator reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        //noinspection WrongConstant
        dest.writeInt(getMaxAttempts());
        dest.writeString(String.valueOf(isPassiveEnabled()));
        dest.writeSerializable(getVerifierClass());
        // Written by name and read with UploadMode.valueOf, so renaming a constant breaks reading
        // while reordering does not. A null upload mode throws here.
        dest.writeString(getUploadMode().name());
        // May be null; Parcel writes and reads null strings as null.
        dest.writeString(this.getSessionId());

        // Same scheme as steps: count, then ordinals. A null array goes out as count 0 and comes
        // back as an empty array.
        dest.writeInt(this.getLivenessChecks() != null ? this.getLivenessChecks().length : 0);

        int[] ordinals = new int[this.livenessChecks != null ? this.livenessChecks.length : 0];
        if (this.livenessChecks != null) {
            for (int i = 0; i < this.livenessChecks.length; i++)
                ordinals[i] = this.livenessChecks[i].ordinal();
        }

        dest.writeIntArray(ordinals);

        // livenessType must be non-null here; it is read back with LivenessType.valueOf.
        dest.writeString(this.getLivenessType().name());

        // Sent as JSON text; null stays null. JSON that fails to parse on read leaves extra
        // options unset.
        dest.writeString(this.getExtraOptions() != null ? this.getExtraOptions().toString() : null);
    }

    /**
     * This is builder for {@link LivenessConfiguration}.
     * Default parameter values will be set if not specified.
     * Configuration is unmodifiable after {@link #build()} call.
     */
    public static class LivenessBuilder {

        /**
         * Stays 0 unless setMaxAttempts gets a positive value.
         */
        private int maxAttempts;
        private Class verifierClass;
        private int timeout = -1;
        private boolean recordAudio;
        /**
         * Off by default here, unlike FaceCaptureBuilder, and forced off by build for any type but
         * PASSIVE.
         */
        private boolean vibrationEnabled;
        private Orientation[] steps;
        private boolean autoCapture = true;
        private boolean passiveEnabled = true;
        private boolean fullScreen = true;
        private UploadMode uploadMode = UploadMode.ASYNCHRONOUS_UPLOAD;
        /**
         * Empty, not null, by default, so a configuration built without setLivenessChecks parcels
         * count 0.
         */
        private LivenessCheck[] livenessChecks = new LivenessCheck[0];
        private String sessionId;
        private LivenessType livenessType = LivenessType.ACTIVE;
        private JSONObject extraOptions;
        private Class cameraClass;
        private boolean debugMode = true;

        /**
         * Default public constructor of builder.
         */
        public LivenessBuilder() {}

        /**
         * Sets extra options given as a {@link JSONObject}.
         *
         * @param extraOptions JsonObject with extra parameters
         * @return builder
         */
        public LivenessBuilder setExtraOptions(@NonNull JSONObject extraOptions) {
            this.extraOptions = extraOptions;
            return this;
        }

        /**
         * Use this method to define how liveness data will be uploaded.
         *
         * @param uploadMode upload mode value
         * @return builder
         */
        public LivenessBuilder setUploadMode(UploadMode uploadMode) {
            this.uploadMode = uploadMode;
            return this;
        }

        /**
         * Has no effect.
         *
         * @param processAll ignored.
         * @return builder
         * @deprecated Not used.
         */
        @Deprecated
        public LivenessBuilder setUnusedFlag(boolean processAll) {
            return this;
        }

        /**
         * Defines amount and type of steps to complete capture.<br>
         *
         * @param steps amount and type of steps.
         * @return builder
         */
        public LivenessBuilder setSteps(@NonNull Orientation... steps) {
            this.steps = steps;
            return this;
        }

        /**
         * Defines types of checks to complete Active liveness capture.<br>
         *
         * @param livenessChecks enum array of types of checks to complete Active liveness capture;
         * @return builder
         */
        public LivenessBuilder setLivenessChecks(@NonNull LivenessCheck... livenessChecks) {
            this.livenessChecks = livenessChecks;
            return this;
        }

        /**
         * Defines custom session id for the Liveness procedure.
         *
         * @param sessionId custom session id for the Liveness procedure.
         * @return builder
         */
        public LivenessBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Enables vibration.
         *
         * @param vibrationEnabled true if vibration should be enabled. Default is {@code false};
         *                         reset to {@code false} on build unless liveness type is PASSIVE.
         * @return builder
         */
        public LivenessBuilder setVibrationEnabled(boolean vibrationEnabled) {
            this.vibrationEnabled = vibrationEnabled;
            return this;
        }

        /**
         * Defines type of liveness capture.
         *
         * @param livenessType type of liveness capture.
         * @return builder
         */
        public LivenessBuilder setLivenessType(LivenessType livenessType) {
            this.livenessType = livenessType;
            return this;
        }

        /**
         * Enables debug mode.
         *
         * @param debugMode true if debug mode should be enabled. Default is {@code true}
         * @return builder
         */
        public LivenessBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * This method builds an entity from the current state of the builder.
         * Audio recording, timeout and vibration are only kept for PASSIVE liveness.
         * @return entity with the specified before settings.
         */
        public LivenessConfiguration build() {
            // build changes the builder itself: after building a non-PASSIVE configuration the
            // audio, timeout and vibration values are lost, so switching the type to PASSIVE and
            // building again does not bring them back. Example: setTimeout(5000) with ACTIVE gives
            // timeout -1 in both the result and the builder.
            if (this.recordAudio && this.livenessType != LivenessType.PASSIVE)
                this.recordAudio = false;
            // The checks run only here, so setters may be called in any order; only the type at
            // the moment of build counts.
            if (this.timeout != -1 && this.livenessType != LivenessType.PASSIVE)
                this.timeout = -1;
            if (this.vibrationEnabled && this.livenessType != LivenessType.PASSIVE)
                this.vibrationEnabled = false;
            return new LivenessConfiguration(this);
        }

        /**
         * Used to define custom UI fragment for camera Activity for the custom capture.
         *
         * @param cameraClass assignable to {@link CameraUiFragment}.
         * @return builder
         */
        public LivenessBuilder setCameraClass(Class<? extends CameraUiFragment> cameraClass) {
            this.cameraClass = cameraClass;
            return this;
        }

        /**
         * Used to define custom UI fragment for verification screen of captured object.
         *
         * @param verifierClass custom class to handle verification logic.
         * @return builder
         */
        public LivenessBuilder setVerifierClass(Class<? extends BaseUiFragment> verifierClass) {
            this.verifierClass = verifierClass;
            return this;
        }

        /**
         * Used to define maximum number of liveness attempts.<br>
         * Values less than 1 are ignored.
         *
         * @param maxAttempts number of allowed liveness attempts.
         * @return builder
         */
        public LivenessBuilder setMaxAttempts(int maxAttempts) {
            // Zero or negative values keep the previous value, so a parceled 0 leaves the default
            // 0 in place.
            if (maxAttempts > 0) this.maxAttempts = maxAttempts;
            return this;
        }

        /**
         * Specifies capture time limit in milliseconds.<br>
         * Default is {@code -1}; reset to {@code -1} on build unless liveness type is PASSIVE.
         *
         * @param timeout time out value in milliseconds.
         * @return builder
         */
        public LivenessBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Is audio for liveness video should be recorded.

         * @param recordAudio should audio be recorded. Default is {@code false}
         * @return builder
         */
        public LivenessBuilder setRecordAudio(boolean recordAudio) {
            this.recordAudio = recordAudio;
            return this;
        }

        /**
         * Enables auto capture mode.

         * @param autoCapture true if autocapture should be enabled. Default is {@code true}
         * @return builder
         */
        public LivenessBuilder setAutoCapture(boolean autoCapture) {
            this.autoCapture = autoCapture;
            return this;
        }

        /**
         * Used to specify if bounds of camera preview should be increased to match the parent View
         * bounds.
         *
         * @param fullScreen specifies whether camera preview scale should be increased. Default is {@code true}
         * @return builder
         */
        public LivenessBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        /**
         * Defines if passive mode is enabled.

         * @param passiveEnabled whether passive mode is enabled. Default is {@code true}
         * @return builder
         */
        public LivenessBuilder setPassiveEnabled(boolean passiveEnabled) {
            this.passiveEnabled = passiveEnabled;
            return this;
        }

        /**
         * Helpers for LivenessConfigurationCreator to turn ordinal arrays from a Parcel into enum
         * arrays.
         */
        protected final static class SpecialParcelable {

            // Reads step ordinals from the parcel and sets them as steps of the builder.
            static LivenessBuilder readSteps(LivenessBuilder builder, int count, Parcel parcel) {
                // count is the value written before the array; it must equal the array's stored
                // length or readIntArray throws.
                int[] ordinals = new int[count];
                parcel.readIntArray(ordinals);

                Orientation[] orientations = new Orientation[count];
                // An ordinal outside Orientation.values() throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < count; i++) orientations[i] = Orientation.values()[ordinals[i]];

                return builder.setSteps(orientations);
            }

            // Reads liveness check ordinals from the parcel and sets them on the builder.
            static LivenessBuilder readLivenessChecks(LivenessBuilder builder, int count, Parcel parcel) {
                int[] ordinals = new int[count];
                parcel.readIntArray(ordinals);

                LivenessCheck[] values = new LivenessCheck[count];
                // Same mapping for checks; an out-of-range ordinal throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < count; i++) values[i] = LivenessCheck.values()[ordinals[i]];

                return builder.setLivenessChecks(values);
            }
        }

    }

}
