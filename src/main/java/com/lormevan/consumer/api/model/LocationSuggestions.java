/*
 * Groups location suggestions under an optional priority and a title, and reports itself as
 * prediction type 1002 through getType. writeToParcel and the CREATOR mirror each other: each
 * nullable value is preceded by an int flag, 0 for null and 1 for present. The list is written as
 * a flag, then a size, then a flag for each element followed by that element's own parcel data.
 * Reading must consume the ints in exactly this order, or every later field shifts.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LocationSuggestions extends AutocompletePrediction implements Parcelable {

    /**
     * Filled from the JSON key "priority"; it is boxed so that a missing value stays null rather
     * than becoming 0.
     */
    @SerializedName("priority")
    private final Integer itemPriority;

    private final String title;

    private final List<LocationSuggestion> values;

    public static final Parcelable.Creator<LocationSuggestions> CREATOR = new Parcelable.Creator<LocationSuggestions>() {
        @Override
        public LocationSuggestions createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // The flag int is read first, and the value int follows only when the flag is nonzero;
            // a null priority was written as a single 0, while a priority of 5 was written as 1
            // then 5.
            Integer itemPriority = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
            String title = in.readString();
            ArrayList<LocationSuggestion> values = null;
            // A 0 flag means the list was null, so values stays null instead of becoming an empty
            // list, and a null list and an empty list stay distinct after a round trip.
            if (in.readInt() != 0) {
                int size = in.readInt();
                values = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    // Each element has its own presence flag, so null entries keep their positions
                    // in the rebuilt list.
                    values.add(in.readInt() == 0 ? null : LocationSuggestion.CREATOR.createFromParcel(in));
                }
            }
            return new LocationSuggestions(itemPriority, title, values);
        }

        @Override
        public LocationSuggestions[] newArray(int size) {
            return new LocationSuggestions[size];
        }
    };

    public LocationSuggestions(final Integer itemPriority, final String title, final List<LocationSuggestion> values) {
        this.itemPriority = itemPriority;
        this.title = title;
        this.values = values;
    }

    public final Integer getItemPriority() {
        return this.itemPriority;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<LocationSuggestion> getValues() {
        return this.values;
    }

    @Override
    public int getType() {
        // A fixed type code that separates this kind of prediction from others that share the
        // AutocompletePrediction base.
        return 1002;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer itemPriority = this.itemPriority;
        if (itemPriority == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(itemPriority);
        }
        out.writeString(this.title);
        List<LocationSuggestion> values = this.values;
        if (values == null) {
            out.writeInt(0);
            // Nothing more is written after the 0 flag, which matches the reader: it skips the
            // size and the elements when it sees 0.
            return;
        }
        out.writeInt(1);
        out.writeInt(values.size());
        for (LocationSuggestion locationSuggestion : values) {
            if (locationSuggestion == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                locationSuggestion.writeToParcel(out, flags);
            }
        }
    }

}
