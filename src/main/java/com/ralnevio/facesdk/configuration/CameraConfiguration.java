package com.ralnevio.facesdk.configuration;

import android.os.Parcel;

import model.Orientation;

import liveness.ui.CameraUiFragment;

import androidx.annotation.NonNull;

/**
 * This class is used as a base for creating configuration entities e.g.
 * {@link LivenessConfiguration}, {@link FaceCaptureConfiguration}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class CameraConfiguration extends BaseConfiguration {

    public final int timeout;
    public final boolean recordAudio;
    public final boolean vibrationEnabled;
    public final boolean autoCapture;
    // Holds the caller's array itself, not a copy; getSteps returns that same array, so changing
    // its elements afterwards changes this configuration.
    public final Orientation[] steps;
    public final boolean fullScreen;
    public final Class cameraClass;
    public final boolean debugMode;

    /**
     * The constructor of the class. Use builder instead.
     *
     * @param timeout capture time limit in milliseconds. See {@link #getTimeout()}.
     * @param cameraClass UI fragment in which custom camera view can be implemented.
     *                    See {@link #getCameraClass()}.
     * @param compositeSteps amount and type of steps to complete capture. See {@link #getSteps()}.
     * @param fullScreen specifies if camera preview should be zoomed. See {@link #isFullScreen()}.
     * @param recordAudio is audio for liveness video should be recorded. See {@link #isRecordAudio()}.
     * @param autoCapture enables auto capture mode. See {@link #isAutoCapture()}.
     * @param vibrationEnabled enables vibration. See {@link #isVibrationEnabled()}.
     * @param debugMode enables debug mode. See {@link #isDebugMode()}
     */
    public CameraConfiguration(int timeout, boolean recordAudio,
                                  Class<? extends CameraUiFragment> cameraClass,
                                  boolean vibrationEnabled,
                                  boolean autoCapture,
                                  boolean fullScreen,
                                  Orientation[] compositeSteps,
                                  boolean debugMode) {
        this.timeout = timeout;
        this.recordAudio = recordAudio;
        this.vibrationEnabled = vibrationEnabled;
        this.autoCapture = autoCapture;
        this.cameraClass = cameraClass;
        this.fullScreen = fullScreen;
        this.steps = compositeSteps;
        this.debugMode = debugMode;
    }

    /**
     * Specifies capture time limit in milliseconds.<br>
     *
     * @return time out value in milliseconds.
     */
    public int getTimeout() {
        return this.timeout;
    }

    /**
     * Used to define custom UI fragment for camera Activity for the custom capture.
     *
     * @return custom class to handle camera presentation. See {@link CameraUiFragment}.
     */
    public Class<? extends CameraUiFragment> getCameraClass() {
        return this.cameraClass;
    }

    /**
     * @return amount and type of steps to complete capture.
     */
    @NonNull
    public Orientation[] getSteps() {
        return this.steps;
    }

    /**
     * Used to specify if bounds of camera preview should be increased to match the parent View
     * bounds.
     *
     * @return specifies whether camera preview scale should be increased.
     */
    public boolean isFullScreen() {
        return this.fullScreen;
    }

    /**
     * Is audio for liveness video should be recorded.
     *
     * @return true if audio should be recorded.
     */
    public boolean isRecordAudio() {
        return this.recordAudio;
    }

    /**
     * Enables auto capture mode.
     *
     * @return true if autocapture should be enabled.
     */
    public boolean isAutoCapture() {
        return this.autoCapture;
    }

    /**
     * Enables vibration.
     *
     * @return true if vibration should be enabled.
     */
    public boolean isVibrationEnabled() {
        return this.vibrationEnabled;
    }

    /**
     * This method tells whether debug mode is enabled.
     *
     * @return true if debug mode should be enabled.
     */
    public boolean isDebugMode() {
        return this.debugMode;
    }

    // The write order here is the read order in the creators: timeout, four booleans, camera
    // class, step count, step ordinals, debug mode. Subclasses append their own fields after this
    // call.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        //noinspection WrongConstant
        dest.writeInt(getTimeout());
        // Booleans go out as the strings "true" or "false" and are read back with
        // Boolean.parseBoolean.
        dest.writeString(String.valueOf(isRecordAudio()));
        dest.writeString(String.valueOf(isVibrationEnabled()));
        dest.writeString(String.valueOf(isAutoCapture()));
        dest.writeString(String.valueOf(fullScreen));
        dest.writeSerializable(getCameraClass());
        // A null steps array is written as count 0 and an empty ordinal array, so it comes back as
        // an empty array, not null.
        dest.writeInt(getSteps() != null ? getSteps().length : 0);

        int[] ordinals = new int[this.steps != null ? this.steps.length : 0];
        if (this.steps != null) {
            // Steps travel as enum ordinals and are mapped back with Orientation.values(), so both
            // ends need the same constant order.
            for (int i = 0; i < this.steps.length; i++) ordinals[i] = this.steps[i].ordinal();
        }
        dest.writeIntArray(ordinals);
        // Written after the steps, so readers get debug mode only once the ordinals are consumed.
        dest.writeString(String.valueOf(debugMode));
    }
}
