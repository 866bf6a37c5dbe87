/*
 * Holds a list of tags and two texts for a search in progress, and treats two instances as equal
 * when all three fields match, with null allowed in each. The same three fields, in the same
 * order, drive equals, hashCode, toString and the Parcel round trip through writeToParcel and the
 * nested creator. The extra constructors only fill in nulls: the no-argument one sets every field
 * to null, and the mask one nulls the fields whose bits are set.
 */
package com.lormevan.consumer.search.results.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchProgressConfig implements Parcelable {
    public List<String> tagList;

    public String searchParamsText;

    public String searchText;

    public SearchProgressConfig(List<String> tagList, String searchParamsText, String searchText) {
        this.tagList = tagList;
        this.searchParamsText = searchParamsText;
        this.searchText = searchText;
    }

    // Default-arguments constructor: each bit of the mask replaces the matching argument with null.
    public SearchProgressConfig(List<String> tagList, String searchParamsText, String searchText, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls tagList and searchText but keeps
        // searchParamsText.
        this((mask & 1) != 0 ? null : tagList, (mask & 2) != 0 ? null : searchParamsText, (mask & 4) != 0 ? null : searchText);
    }

    public SearchProgressConfig() {
        this(null, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchProgressConfig)) {
            return false;
        } else {
            SearchProgressConfig config = (SearchProgressConfig) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so null fields compare without throwing.
            if (!Intrinsics.areEqual(this.tagList, config.tagList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.searchParamsText, config.searchParamsText)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.searchText, config.searchText);
            }
        }
    }

    @Override
    public int hashCode() {
        List<String> tags = this.tagList;
        // Null fields add 0, and the result is ((tags * 31) + params) * 31 + search, so all-null
        // gives 0 and instances equal under equals give equal hashes.
        int result = (tags != null ? tags.hashCode() : 0) * 31;
        String text = this.searchParamsText;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.searchText;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SearchProgressConfig(tagList=" + this.tagList + ", searchParamsText=" + this.searchParamsText + ", searchText=" + this.searchText + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringList(this.tagList);
        out.writeString(this.searchParamsText);
        out.writeString(this.searchText);
    }

    private static final class ProgressConfigCreator implements Parcelable.Creator<SearchProgressConfig> {
        @Override
        public SearchProgressConfig createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so the list, then the params text,
            // then the search text are read, matching the order in writeToParcel.
            return new SearchProgressConfig(parcel.createStringArrayList(), parcel.readString(), parcel.readString());
        }

        @Override
        public SearchProgressConfig[] newArray(int size) {
            return new SearchProgressConfig[size];
        }
    }


    public static final Parcelable.Creator<SearchProgressConfig> CREATOR = new ProgressConfigCreator();
}
