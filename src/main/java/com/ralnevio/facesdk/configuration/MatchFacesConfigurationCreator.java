/*
 * Recreates a MatchFacesConfiguration without reading any parcel data, so the result always has
 * the builder defaults: ONLINE match mode and cache enabled.
 */
package com.ralnevio.facesdk.configuration;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchFacesConfigurationCreator implements Parcelable.Creator<MatchFacesConfiguration> {

    @Override
    public final MatchFacesConfiguration createFromParcel(Parcel in) {

        return new MatchFacesConfiguration.MatchFacesBuilder().build();
    }

    @Override
    public final MatchFacesConfiguration[] newArray(int size) {
        return new MatchFacesConfiguration[size];
    }
}
