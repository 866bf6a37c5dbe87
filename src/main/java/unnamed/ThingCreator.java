/*
 * Rebuilds a Thing from a parcel in the SafeParcel layout, where each field carries its own id
 * header and fields may arrive in any order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.Thing;
import com.google.firebase.appindexing.internal.zzac;

public final class ThingCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends, which
        // bounds the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        zzac parcelable = null;
        String str = null;
        String str2 = null;
        // Fields absent from the parcel keep these null and zero defaults.
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 1000) {
                                // Unknown ids are skipped using the length in their header, so
                                // parcels with extra fields still read.
                                SafeParcelReader.skipUnknownField(parcel, readHeader);
                            } else {
                                i = SafeParcelReader.readInt(parcel, readHeader);
                            }
                        } else {
                            str2 = SafeParcelReader.createString(parcel, readHeader);
                        }
                    } else {
                        str = SafeParcelReader.createString(parcel, readHeader);
                    }
                } else {
                    parcelable = SafeParcelReader.createParcelable(parcel, readHeader, zzac.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, readHeader);
            }
        }
        // Fails if reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The argument order differs from the field ids: the id 1000 integer comes first, then ids
        // 1 to 4.
        return new Thing(i, bundle, parcelable, str, str2);
    }
    @Override
    public final Object[] newArray(int i) {
        return new Thing[i];
    }
}
