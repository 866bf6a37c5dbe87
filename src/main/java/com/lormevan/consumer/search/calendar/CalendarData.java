/*
 * Carries the check-in date, check-out date and rooms configuration for a search, plus a flag that
 * records whether the rooms configuration changed. Instances come from the constructors, from
 * create, which builds the dates from AppUtils defaults, or from a Parcel. The two-date
 * constructors, copy, setRoomsConfig and create(true) all update the SearchDateStore singleton as
 * a side effect. isSameAs needs all three values to match, while overlaps needs only one.
 */
package com.lormevan.consumer.search.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

import java.util.Objects;

import unnamed.AppUtils;
import unnamed.SearchDateStore;

/**
 * Stay dates and room configuration for a search. Only the two-date constructors push the dates to
 * SearchDateStore; the no-arg and Parcel constructors do not.
 */
public class CalendarData implements Parcelable {

    public boolean roomsConfigChanged = false;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers run in every constructor, so even the Parcel constructor calls
     * RoomsConfig.get() before it overwrites this field with the parcelled value.
     */
    public RoomsConfig roomsConfig = RoomsConfig.get();
    public SearchDate checkInDate;
    public SearchDate checkOutDate;

    public CalendarData(SearchDate checkInDate, SearchDate checkOutDate) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        SearchDateStore.INSTANCE.setDates(checkInDate, checkOutDate);
        // In rel mode the config is adjusted through set(0, 2); the three-argument overload then
        // replaces the whole config with its own argument.
        if (AppUtils.isRelMode()) {
            this.roomsConfig.set(0, 2);
        }
    }

    public CalendarData(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        this(checkInDate, checkOutDate);
        this.roomsConfig = roomsConfig;
        SearchDateStore.INSTANCE.setRoomsConfig(roomsConfig);
    }

    public CalendarData() {
    }

    public static CalendarData createDefault() {
        return create(true);
    }

    public static CalendarData create(boolean isDefault) {
        // Uses the no-arg constructor so that building defaults does not push dates to
        // SearchDateStore; only the isDefault branch registers the result.
        CalendarData calendarData = new CalendarData();

        String checkIn = AppUtils.getDefaultCheckIn();
        calendarData.checkInDate = SearchDate.getDefaultSearchDate(checkIn);
        // Check-out is derived from a fresh SearchDate, not from the check-in computed just above.
        String checkOut = AppUtils.getCheckOutDateString(new SearchDate());
        calendarData.checkOutDate = SearchDate.getDefaultSearchDate(checkOut);
        calendarData.roomsConfig = RoomsConfig.get();
        if (isDefault) {
            SearchDateStore.INSTANCE.register(calendarData);
        }
        return calendarData;
    }


    /** True when it holds the default dates and rooms, the ones a search starts with. */
    public boolean isDefaultSelection() {
        // create(false) builds a fresh default without registering it, so this check leaves
        // SearchDateStore alone.
        return isSameAs(create(false));
    }

    public boolean overlaps(CalendarData other) {
        if (other == null) {
            return false;
        }

        // Because && binds tighter than ||, either a matching check-out or a matching check-in is
        // enough. For example, the same check-in with a different check-out still overlaps.
        boolean isDateOverlaps = (checkOutDate != null && checkOutDate.equals(other.checkOutDate) || (checkInDate != null && checkInDate.equals(other.checkInDate)));
        // Equal rooms alone also count, so two searches with different dates but the same rooms
        // overlap.
        return isDateOverlaps || (roomsConfig != null && roomsConfig.equals(other.roomsConfig));
    }

    /** True when both hold the same dates and the same rooms; null never is. */
    public boolean isSameAs(CalendarData other) {
        return other != null && Objects.equals(checkInDate, other.checkInDate)
                && Objects.equals(checkOutDate, other.checkOutDate) && Objects.equals(roomsConfig, other.roomsConfig);
    }

    public CalendarData copy() {
        // Goes through the two-date constructor, so copying also pushes the dates to
        // SearchDateStore. The copy shares the same rooms config reference as the original.
        CalendarData calendarData = new CalendarData(checkInDate, checkOutDate);
        calendarData.roomsConfig = roomsConfig;
        calendarData.roomsConfigChanged = roomsConfigChanged;
        return calendarData;
    }

    public RoomsConfig getRoomsConfig() {
        return roomsConfig;
    }

    public boolean isRoomsConfigChanged() {
        return roomsConfigChanged;
    }

    public boolean isCheckInPast() {
        // A negative day count from now means the check-in falls before today.
        return checkInDate != null && checkInDate.getNumberOfDaysFromNow() < 0;
    }

    public SearchDate getCheckInDate() {
        return checkInDate;
    }

    public SearchDate getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckInDate(SearchDate checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(SearchDate checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    /**
     * Unlike the date setters, this also pushes the config to SearchDateStore.
     */
    public void setRoomsConfig(RoomsConfig roomsConfig) {
        SearchDateStore.INSTANCE.setRoomsConfig(roomsConfig);
        this.roomsConfig = roomsConfig;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (check-in, check-out, the changed flag as one byte, then the rooms config)
        // must match the Parcel constructor.
        dest.writeParcelable(checkInDate, flags);
        dest.writeParcelable(checkOutDate, flags);
        dest.writeByte((byte) (roomsConfigChanged ? 1 : 0));
        dest.writeParcelable(roomsConfig, flags);
    }

    public static final Creator<CalendarData> CREATOR = new Parcelable.Creator<CalendarData>() {
        @Override
        public CalendarData createFromParcel(Parcel in) {
            return new CalendarData(in);
        }

        @Override
        public CalendarData[] newArray(int size) {
            return new CalendarData[size];
        }
    };

    public CalendarData(Parcel in) {
        checkInDate = in.readParcelable(SearchDate.class.getClassLoader());
        checkOutDate = in.readParcelable(SearchDate.class.getClassLoader());
        roomsConfigChanged = in.readByte() != 0;
        roomsConfig = in.readParcelable(RoomsConfig.class.getClassLoader());
    }
}
