/*
 * Holds one recent-search entry: a SearchLocation, a display name and a check-in/check-out string.
 * It is a Parcelable so that lists of entries can be written inside RecentSearchWidgetConfig. The
 * nested location is parceled first, then the two strings, and the Parcel constructor reads them
 * back in the same order. equals compares all three fields by value, where null matches only null.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import google.place.details.model.SearchLocation;

public class RecentSearchWidgetItem implements Parcelable {

    public SearchLocation searchLocation;
    public String displayName;
    public String checkInCheckOut;

    /**
     * Leaves all three fields null until they are set.
     */
    public RecentSearchWidgetItem() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || RecentSearchWidgetItem.class != obj.getClass()) {
            return false;
        }

        RecentSearchWidgetItem item = (RecentSearchWidgetItem) obj;

        // Location equality is delegated to SearchLocation.equals, so that class decides how two
        // locations compare.
        if (searchLocation != null ? !searchLocation.equals(item.searchLocation)
                : item.searchLocation != null) {
            return false;
        }

        if (displayName != null ? !displayName.equals(item.displayName) : item.displayName != null) {
            return false;
        }

        return checkInCheckOut != null ? checkInCheckOut.equals(item.checkInCheckOut)
                : item.checkInCheckOut == null;
    }

    @Override
    public int hashCode() {
        int result = searchLocation != null ? searchLocation.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (checkInCheckOut != null ? checkInCheckOut.hashCode() : 0);
        return result;
    }

    public String getCheckInCheckOut() {
        return checkInCheckOut;
    }

    public String getDisplayName() {
        return displayName;
    }

    public SearchLocation getSearchLocation() {
        return searchLocation;
    }

    public void setCheckInCheckOut(String checkInCheckOut) {
        this.checkInCheckOut = checkInCheckOut;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSearchLocation(SearchLocation searchLocation) {
        this.searchLocation = searchLocation;
    }

    @Override
    public String toString() {
        return "RecentSearchWidgetItem{"
                + "searchLocation=" + searchLocation
                + ", displayName='" + displayName + '\''
                + ", checkInCheckOut='" + checkInCheckOut + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The location is written with its own type information, which readParcelable later uses
        // together with SearchLocation's class loader to rebuild it. A null location is written as
        // null and read back as null.
        dest.writeParcelable(this.searchLocation, flags);
        dest.writeString(this.displayName);
        dest.writeString(this.checkInCheckOut);
    }

    /**
     * Field order here mirrors writeToParcel. Changing one without the other makes displayName and
     * checkInCheckOut read the wrong bytes.
     */
    public RecentSearchWidgetItem(Parcel in) {
        this.searchLocation = in.readParcelable(SearchLocation.class.getClassLoader());
        this.displayName = in.readString();
        this.checkInCheckOut = in.readString();
    }

    /**
     * readList in RecentSearchWidgetConfig finds this CREATOR to rebuild each element of the item
     * list.
     */
    public static final Parcelable.Creator<RecentSearchWidgetItem> CREATOR = new Parcelable.Creator<RecentSearchWidgetItem>() {
        @Override
        public RecentSearchWidgetItem createFromParcel(Parcel source) {
            return new RecentSearchWidgetItem(source);
        }

        @Override
        public RecentSearchWidgetItem[] newArray(int size) {
            return new RecentSearchWidgetItem[size];
        }
    };
}
