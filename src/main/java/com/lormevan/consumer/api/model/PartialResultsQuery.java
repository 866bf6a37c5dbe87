/*
 * Immutable pair of a placeholder string and a value string that travels through a Parcel. CREATOR
 * reads the placeholder and then the value, and passes them to the constructor in that order,
 * matching the order writeToParcel writes them.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

public final class PartialResultsQuery extends BaseModel implements Parcelable {
    /**
     * Both fields are final and set only in the constructor, so an instance never changes after
     * creation.
     */
    private final String placeholder;
    private final String value;


    public static final Creator<PartialResultsQuery> CREATOR = new Creator<PartialResultsQuery>() {
        @Override
        public PartialResultsQuery createFromParcel(Parcel parcel) {
            // Checks the Parcel for null before reading; the Kotlin runtime check throws instead
            // of letting a null Parcel reach the reads.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            final String readString = parcel.readString();
            final String readString2 = parcel.readString();
            return new PartialResultsQuery(readString, readString2);
        }

        @Override
        public PartialResultsQuery[] newArray(int size) {
            return new PartialResultsQuery[size];
        }
    };

    public PartialResultsQuery(String placeholder, String value) {
        this.placeholder = placeholder;
        this.value = value;
    }

    public final String getPlaceholder() {
        return placeholder;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // The same null check on the output Parcel, so a null argument fails at once rather than
        // partway through writing.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(placeholder);
        out.writeString(value);
    }
}
