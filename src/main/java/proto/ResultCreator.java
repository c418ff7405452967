/*
 * Reads a parcel into a zbue built from a string and a list of zbty values, and makes zbue arrays
 * for the Parcelable contract.
 */
package proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbty;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;

import java.util.ArrayList;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object's data, which bounds the
        // field loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        ArrayList list = null;
        // Fields can come in any order. Field 1 becomes the string and field 2 a typed list read
        // with zbty.CREATOR. If a field is absent, its value stays null.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    list = SafeParcelReader.createTypedList(parcel, header, zbty.CREATOR);
                    break;
                }
                default: {
                    // Unknown field ids are skipped by their header's size, so extra fields do not
                    // stop the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        // Checks that reading stopped exactly at end before building the result.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zbue(text, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zbue[size];
    }
}
