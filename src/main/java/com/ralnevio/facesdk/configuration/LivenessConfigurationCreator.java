/*
 * Rebuilds a LivenessConfiguration from a Parcel by reading the camera fields and then the
 * liveness fields, in the order writeToParcel writes them, and passing them to a LivenessBuilder
 * before build().
 */
package com.ralnevio.facesdk.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import model.LivenessType;
import model.UploadMode;

import org.json.JSONException;
import org.json.JSONObject;

final class LivenessConfigurationCreator implements Parcelable.Creator<LivenessConfiguration> {

    @Override
    public final LivenessConfiguration createFromParcel(Parcel in) {
        LivenessConfiguration.LivenessBuilder livenessBuilder = new LivenessConfiguration.LivenessBuilder();
        // Timeout, audio and vibration are held in locals and applied after the liveness type is
        // set. build() keeps them only for PASSIVE, so a timeout of 5000 on an ACTIVE type comes
        // back as -1.
        int timeout = in.readInt();
        boolean audioRecording = Boolean.parseBoolean(in.readString());
        boolean vibrationEnabled = Boolean.parseBoolean(in.readString());
        livenessBuilder.setAutoCapture(Boolean.parseBoolean(in.readString()))
                .setFullScreen(Boolean.parseBoolean(in.readString()))
                .setCameraClass((Class) in.readSerializable());

        LivenessConfiguration.LivenessBuilder.SpecialParcelable.readSteps(livenessBuilder, in.readInt(), in);

        // setMaxAttempts ignores values below 1, so a written 0 leaves the builder at its default
        // of 0.
        livenessBuilder
                .setDebugMode(Boolean.parseBoolean(in.readString()))
                .setMaxAttempts(in.readInt())
                .setPassiveEnabled(Boolean.parseBoolean(in.readString()))
                .setVerifierClass((Class) in.readSerializable())
                .setUploadMode(UploadMode.valueOf(in.readString()))
                .setSessionId(in.readString());

        LivenessConfiguration.LivenessBuilder.SpecialParcelable.readLivenessChecks(livenessBuilder, in.readInt(), in);

        livenessBuilder
                .setLivenessType(LivenessType.valueOf(in.readString()))
                .setRecordAudio(audioRecording)
                .setVibrationEnabled(vibrationEnabled)
                .setTimeout(timeout);

        // A null string means there were no extra options, and JSON that fails to parse also
        // leaves them unset.
        String json = in.readString();
        if (json != null) {
            try {
                livenessBuilder.setExtraOptions(new JSONObject(json));
            } catch (JSONException e) {
                // invalid JSON leaves the extra options unset
            }
        }

        return livenessBuilder.build();
    }

    @Override
    public final LivenessConfiguration[] newArray(int size) {
        return new LivenessConfiguration[size];
    }
}
