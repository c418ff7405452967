/*
 * Gives configurations a Parcelable base that reports no special contents and writes nothing to
 * the parcel, so subclasses must write every field themselves.
 */
package com.ralnevio.facesdk.configuration;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the configurations. It writes nothing itself; each subclass writes its own fields.
 */
public abstract class BaseConfiguration implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
