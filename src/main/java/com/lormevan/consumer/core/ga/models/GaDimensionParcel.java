/*
 * Flattens a dimension map into a list of key and string entries so it can be parcelled, and
 * rebuilds a map from an intent extra. Every value is converted to text when the parcel is built,
 * so the rebuilt map holds strings rather than the original objects.
 */
package com.lormevan.consumer.core.ga.models;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable form of a {@link GaDimensionMap}, used to carry dimensions through intents.
 * Convert a {@link GaDimensionMap} with {@link #fromMap(GaDimensionMap)} on one side and
 * read it back with {@link #fromIntent(Intent)} on the other.
 */
public class GaDimensionParcel implements Parcelable {

    /**
     * Entries follow the SparseArray's ascending key order and are written and read as a typed
     * list, so that order survives a round trip.
     */
    public ArrayList<Entry> entries;

    public GaDimensionParcel() {
        entries = new ArrayList<>();
    }

    public GaDimensionParcel(GaDimensionMap map) {
        this();

        if (map != null) {
            for (int i = 0; i < map.size(); i++) {
                // String.valueOf turns an Integer 5 into "5"; the original type is lost on the
                // receiving side.
                entries.add(new Entry(map.keyAt(i), String.valueOf(map.valueAt(i))));
            }
        }
    }

    /**
     * Builds a {@link GaDimensionMap} from the parcel stored in the intent's extras.
     *
     * @return the dimensions found in the Intent, or an empty map
     */
    public static GaDimensionMap fromIntent(Intent i) {
        if (i != null) {
            // The extra is read under the key "ga_dimension". A missing extra gives null, which
            // the GaDimensionMap constructor turns into an empty map. Any value stored under that
            // key must be a GaDimensionParcel, or the cast throws ClassCastException.
            Parcelable parcelable = i.getParcelableExtra("ga_dimension");
            GaDimensionParcel p = (GaDimensionParcel) parcelable;
            return new GaDimensionMap(p);
        }
        return new GaDimensionMap();
    }

    public static GaDimensionParcel fromMap(GaDimensionMap map) {
        return new GaDimensionParcel(map);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor, which reads back a typed list of Entry built with
        // Entry.CREATOR.
        dest.writeTypedList(entries);
    }

    public GaDimensionParcel(Parcel in) {
        // If a null list was written, createTypedArrayList returns null. The GaDimensionMap
        // constructor accepts a null list.
        entries = in.createTypedArrayList(Entry.CREATOR);
    }

    public static final Creator<GaDimensionParcel> CREATOR = new Creator<GaDimensionParcel>() {
        @Override
        public GaDimensionParcel createFromParcel(Parcel source) {
            return new GaDimensionParcel(source);
        }

        @Override
        public GaDimensionParcel[] newArray(int size) {
            return new GaDimensionParcel[size];
        }
    };

    public static class Entry implements Parcelable {

        public int key;
        public String value;

        public Entry() {
        }

        public Entry(int key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The key is written first, then the value, and Entry(Parcel) must read them in that
            // same order.
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        public Entry(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        public static final Creator<Entry> CREATOR = new Creator<Entry>() {
            @Override
            public Entry createFromParcel(Parcel source) {
                return new Entry(source);
            }

            @Override
            public Entry[] newArray(int size) {
                return new Entry[size];
            }
        };
    }
}
