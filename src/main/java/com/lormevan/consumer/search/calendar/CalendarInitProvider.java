/*
 * Bundles one search state so it can be passed on as a single Parcelable: adult and child counts,
 * stay dates, rooms configuration, loyalty flag, API info, three labels, a micro-stay slot and a
 * room count, all in public mutable fields. The main constructor takes each value directly, except
 * the labels, which it copies out of a ViewModeEvent. writeToParcel and the Parcel constructor
 * move the twelve fields in one fixed order, so any new field must go into both at the same
 * position.
 */
package com.lormevan.consumer.search.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;

import unnamed.ViewModeEvent;

public class CalendarInitProvider implements Parcelable {

    public int adults;
    public int children;
    public SearchDate checkInDate;
    public SearchDate checkOutDate;
    public RoomsConfig roomsConfig;
    public boolean loyaltyApplied;
    public ApiDataInfo apiDataInfo;
    public String secondaryLabel;
    public String primaryLabel;
    public String tertiaryCode;
    public MicroStaySlot microStaySlot;
    /**
     * Stored apart from roomsConfig, adults and children; nothing in this class keeps these counts
     * consistent with one another.
     */
    public int roomCount;

    public CalendarInitProvider(int adults, int children, SearchDate checkInDate,
                                SearchDate checkOutDate, RoomsConfig roomsConfig,
                                ApiDataInfo apiDataInfo, boolean loyaltyApplied,
                                ViewModeEvent viewModeEvent, MicroStaySlot slot, int roomCount) {
        this.adults = adults;
        this.children = children;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.roomsConfig = roomsConfig;
        this.apiDataInfo = apiDataInfo;
        this.loyaltyApplied = loyaltyApplied;
        // The event must be non-null because three of its fields are read here. Only its label and
        // code values are kept, not the event itself.
        this.primaryLabel = viewModeEvent.primaryLabel;
        this.secondaryLabel = viewModeEvent.secondaryLabel;
        this.tertiaryCode = viewModeEvent.tertiaryCode;
        // Stored as given with no check, so it may be null; writeParcelable and readParcelable
        // carry a null through.
        this.microStaySlot = slot;
        this.roomCount = roomCount;
    }

    public String getTertiaryCode() {
        return tertiaryCode;
    }

    public int getChildren() {
        return children;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public int getAdults() {
        return adults;
    }

    public ApiDataInfo getApiDataInfo() {
        return apiDataInfo;
    }

    public String getSecondaryLabel() {
        return secondaryLabel;
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }

    public SearchDate getCheckInDate() {
        return checkInDate;
    }

    public SearchDate getCheckOutDate() {
        return checkOutDate;
    }

    public RoomsConfig getRoomsConfig() {
        return roomsConfig;
    }

    public MicroStaySlot getMicroStaySlot() {
        return microStaySlot;
    }

    public boolean isLoyaltyApplied() {
        return loyaltyApplied;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.adults);
        dest.writeInt(this.children);
        dest.writeParcelable(this.checkInDate, flags);
        dest.writeParcelable(this.checkOutDate, flags);
        dest.writeParcelable(this.roomsConfig, flags);
        // Written as a single byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.loyaltyApplied ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.apiDataInfo, flags);
        // Secondary is written before primary. The Parcel constructor reads them in that same
        // order, so changing the order on one side only would swap the two labels.
        dest.writeString(this.secondaryLabel);
        dest.writeString(this.primaryLabel);
        dest.writeString(this.tertiaryCode);
        dest.writeParcelable(this.microStaySlot, flags);
        dest.writeInt(this.roomCount);
    }

    public static final Creator<CalendarInitProvider> CREATOR = new Creator<CalendarInitProvider>() {
        @Override
        public CalendarInitProvider createFromParcel(Parcel source) {
            return new CalendarInitProvider(source);
        }

        @Override
        public CalendarInitProvider[] newArray(int size) {
            return new CalendarInitProvider[size];
        }
    };

    /**
     * Reads the twelve fields in exactly the order writeToParcel wrote them; each nested
     * Parcelable is read through its own class's loader.
     */
    public CalendarInitProvider(Parcel in) {
        this.adults = in.readInt();
        this.children = in.readInt();
        this.checkInDate = in.readParcelable(SearchDate.class.getClassLoader());
        this.checkOutDate = in.readParcelable(SearchDate.class.getClassLoader());
        this.roomsConfig = in.readParcelable(RoomsConfig.class.getClassLoader());
        this.loyaltyApplied = in.readByte() != 0;
        this.apiDataInfo = in.readParcelable(ApiDataInfo.class.getClassLoader());
        this.secondaryLabel = in.readString();
        this.primaryLabel = in.readString();
        this.tertiaryCode = in.readString();
        this.microStaySlot = in.readParcelable(MicroStaySlot.class.getClassLoader());
        this.roomCount = in.readInt();
    }

}
