/*
 * Holds the search header's data, a date/room/guest selection and a search box with its text and
 * right icon, and carries it between Android components through Parcel. Each class writes its
 * fields in writeToParcel in a fixed order, and its Parcel constructor reads them back in that
 * same order. The outer class nests the two inner objects as parcelables, so reading it calls on
 * each inner CREATOR. Fields are public and each carries a snake_case key in its SerializedName annotation.
 */
package com.lormevan.consumer.search.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.home.v2.model.IconActionCta;

import com.google.gson.annotations.SerializedName;

public class SearchHeaderData implements Parcelable {

    @SerializedName("date_room_config")
    public DateRoomConfig dateRoomConfig;
    @SerializedName("search_container")
    public SearchContainer searchContainer;

    /**
     * Reads the nested objects in the order writeToParcel writes them: dateRoomConfig first, then
     * searchContainer. Changing the order on only one side would hand each field the other's
     * bytes. A slot written as null comes back as null.
     */
    public SearchHeaderData(Parcel in) {
        this.dateRoomConfig = in.readParcelable(DateRoomConfig.class.getClassLoader());
        this.searchContainer = in.readParcelable(SearchContainer.class.getClassLoader());
    }

    public DateRoomConfig getDateRoomConfig() {
        return dateRoomConfig;
    }
    public SearchContainer getSearchContainer() {
        return searchContainer;
    }

    /**
     * Check-in and check-out timestamps plus room and guest counts. The timestamps are plain
     * longs, and nothing in this class sets their unit.
     */
    public static class DateRoomConfig implements Parcelable {

        @SerializedName("checkin_timestamp")
        public long checkInTimeStamp;
        @SerializedName("checkout_timestamp")
        public long checkOutTimeStamp;
        @SerializedName("room_count")
        public int roomCount;
        @SerializedName("guest_count")
        public int guestCount;

        /**
         * Must match writeToParcel exactly: two longs, then two ints, with roomCount before
         * guestCount. These are untagged primitives, so a mismatched order would not fail. It
         * would silently swap the room and guest counts.
         */
        public DateRoomConfig(Parcel in) {
            this.checkInTimeStamp = in.readLong();
            this.checkOutTimeStamp = in.readLong();
            this.roomCount = in.readInt();
            this.guestCount = in.readInt();

        }

        public long getCheckInTimeStamp() {
            return checkInTimeStamp;
        }
        public long getCheckOutTimeStamp() {
            return checkOutTimeStamp;
        }

        public int getGuestCount() {
            return guestCount;
        }
        public int getRoomCount() {
            return roomCount;
        }

        public void setCheckInTimeStamp(long checkInTimeStamp) {
            this.checkInTimeStamp = checkInTimeStamp;
        }

        public void setCheckOutTimeStamp(long checkOutTimeStamp) {
            this.checkOutTimeStamp = checkOutTimeStamp;
        }

        public void setGuestCount(int guestCount) {
            this.guestCount = guestCount;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        /**
         * This field order is the contract with the Parcel constructor above; add any new field at
         * the same position on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(checkInTimeStamp);
            dest.writeLong(checkOutTimeStamp);
            dest.writeInt(roomCount);
            dest.writeInt(guestCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel.readParcelable finds this object by reflection to rebuild an instance, so it must
         * stay public static final and be named CREATOR.
         */
        public static final Creator<DateRoomConfig> CREATOR = new Creator<DateRoomConfig>() {
            @Override
            public DateRoomConfig createFromParcel(Parcel in) {
                return new DateRoomConfig(in);
            }

            @Override
            public DateRoomConfig[] newArray(int size) {
                return new DateRoomConfig[size];
            }
        };
    }

    /**
     * Search box content: the text shown and a right-side call to action.
     */
    public static class SearchContainer implements Parcelable {

        @SerializedName("right_icon")
        public SearchContainerRightCta rightIcon;
        @SerializedName("text")
        public String text;

        /**
         * rightIcon is read before text, in the same order writeToParcel writes them.
         */
        public SearchContainer(Parcel in) {
            this.rightIcon = in.readParcelable(IconActionCta.class.getClassLoader());
            this.text = in.readString();
        }


        public SearchContainerRightCta getRightIcon() {
            return rightIcon;
        }

        public String getText() {
            return text;
        }

        public void setRightIcon(SearchContainerRightCta rightIcon) {
            this.rightIcon = rightIcon;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the object's class name ahead of its data so readParcelable
            // can find its CREATOR; a null rightIcon is written as a null marker.
            dest.writeParcelable(rightIcon, flags);
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SearchContainer> CREATOR = new Creator<SearchContainer>() {
            @Override
            public SearchContainer createFromParcel(Parcel in) {
                return new SearchContainer(in);
            }

            @Override
            public SearchContainer[] newArray(int size) {
                return new SearchContainer[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; either nested object may be null and is restored
        // as null.
        dest.writeParcelable(dateRoomConfig, flags);
        dest.writeParcelable(searchContainer, flags);
    }

    public static final Creator<SearchHeaderData> CREATOR = new Creator<SearchHeaderData>() {
        @Override
        public SearchHeaderData createFromParcel(Parcel in) {
            return new SearchHeaderData(in);
        }

        @Override
        public SearchHeaderData[] newArray(int size) {
            return new SearchHeaderData[size];
        }
    };

}
