/*
 * Groups sentence suggestions under an optional priority and a title as an AutocompletePrediction
 * of a fixed type. The parcel layout is the priority flag and value, the title, then a flagged,
 * sized list in which every element has its own flag. Each element delegates to
 * SentenceSuggestionInfo for its payload, so that class's layout is nested inside this one.
 * Creator reads everything back in the same order.
 */
package com.lormevan.consumer.api.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SentenceSuggestions extends AutocompletePrediction implements Parcelable {

    /**
     * Filled from the JSON key "priority".
     */
    @SerializedName("priority")
    public final Integer itemPriority;
    public final String title;
    public final List<SentenceSuggestionInfo> values;
    public static final Parcelable.Creator CREATOR = new Creator();

    public SentenceSuggestions(Integer itemPriority, String title, List<SentenceSuggestionInfo> values) {
        this.itemPriority = itemPriority;
        this.title = title;
        this.values = values;
    }

    public final Integer getItemPriority() {
        return itemPriority;
    }

    public final String getTitle() {
        return title;
    }

    public final List<SentenceSuggestionInfo> getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getType() {
        // Returns 1001 for every instance, independent of the fields.
        return 1001;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Integer priority = itemPriority;
        // A flag of 1 followed by the value, or a lone 0, keeps null apart from a priority of 0.
        if (priority != null) {
            parcel.writeInt(1);
            parcel.writeInt(priority.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(title);
        List<SentenceSuggestionInfo> list = values;
        // List layout: flag 1, size, then per element a flag and a nested SentenceSuggestionInfo.
        // For example, two non-null values write 1, 2, 1, first item, 1, second item.
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<SentenceSuggestionInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                SentenceSuggestionInfo sentenceSuggestionInfo = iterator.next();
                if (sentenceSuggestionInfo != null) {
                    parcel.writeInt(1);
                    sentenceSuggestionInfo.writeToParcel(parcel, 0);
                } else {
                    parcel.writeInt(0);
                }
            }
            // Returns here so the null-list flag below is written only when the list is null.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<SentenceSuggestionInfo> arrayList;
            Intrinsics.checkNotNullParameter(parcel, "in");
            Integer priority = null;
            if (parcel.readInt() != 0) {
                priority = Integer.valueOf(parcel.readInt());
            }
            String title = parcel.readString();
            // A written size of 0 restores an empty list. Only a 0 flag restores null.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                while (readInt != 0) {
                    if (parcel.readInt() != 0) {
                        arrayList.add((SentenceSuggestionInfo) SentenceSuggestionInfo.CREATOR.createFromParcel(parcel));
                    } else {
                        // Null elements are re-inserted at their original positions.
                        arrayList.add(null);
                    }
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            return new SentenceSuggestions(priority, title, arrayList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SentenceSuggestions[size];
        }
    }
}
