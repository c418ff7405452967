/*
 * Rebuilds a FaceCaptureConfiguration from a Parcel by reading values in the order the two
 * writeToParcel methods write them and passing each to a FaceCaptureBuilder before build().
 */
package com.ralnevio.facesdk.configuration;

import android.os.Parcel;
import android.os.Parcelable;

final class FaceCaptureConfigurationCreator implements Parcelable.Creator<FaceCaptureConfiguration> {

    @Override
    public final FaceCaptureConfiguration createFromParcel(Parcel in) {

        FaceCaptureConfiguration.FaceCaptureBuilder facePhotoBuilder = new FaceCaptureConfiguration.FaceCaptureBuilder()
                .setTimeout(in.readInt())
                .setRecordAudio(Boolean.parseBoolean(in.readString()))
                .setVibrationEnabled(Boolean.parseBoolean(in.readString()))
                .setAutoCapture(Boolean.parseBoolean(in.readString()))
                .setFullScreen(Boolean.parseBoolean(in.readString()))
                .setCameraClass((Class) in.readSerializable());

        // The step count comes before an int array of Orientation ordinals, and readSteps maps
        // each ordinal back through Orientation.values().
        FaceCaptureConfiguration.FaceCaptureBuilder.SpecialParcelable.readSteps(facePhotoBuilder, in.readInt(), in);

        facePhotoBuilder.setDebugMode(Boolean.parseBoolean(in.readString()));

        // A missing face size is written as -1, and the constructor turns any non-positive size
        // back into null, so null survives the round trip.
        facePhotoBuilder.setMinFaceSize(in.readFloat())
                .setMaxFaceSize(in.readFloat())
                .setTrackingEnabled(Boolean.parseBoolean(in.readString()));

        return facePhotoBuilder.build();
    }

    @Override
    public final FaceCaptureConfiguration[] newArray(int size) {
        return new FaceCaptureConfiguration[size];
    }
}
