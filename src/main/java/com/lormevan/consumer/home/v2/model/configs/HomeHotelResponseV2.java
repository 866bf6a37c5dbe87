/*
 * Wraps a hotel list for the home page together with a slasher percentage, a double read from the
 * JSON key slasher_percentage. Equality and parceling cover only the hotel list and the
 * percentage. Both are written and read in that order, with the hotels rebuilt through
 * Hotel.CREATOR.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Hotel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.search_v2.network.model.Sponsored;

public class HomeHotelResponseV2 implements Parcelable {
    public int count;
    public List<Hotel> hotels = new ArrayList<>();
    @SerializedName("slasher_percentage")
    public double slasherPercentage;
    @SerializedName("should_show_see_all_btn")
    public boolean showSeeAllBtn;
    @SerializedName("see_all_cta")
    public ClickToActionModel seeAllCTA;
    /** The label a sponsored list shows in place of See All; null when the list is not sponsored. */
    @SerializedName("sponsored")
    public Sponsored sponsored;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses an instanceof test, so subclass instances can compare equal. Percentages are
        // compared with Double.compare, which treats NaN as equal to itself and 0.0 as different
        // from -0.0.
        if (!(obj instanceof HomeHotelResponseV2)) return false;
        HomeHotelResponseV2 resp = (HomeHotelResponseV2) obj;
        if (Double.compare(resp.getSlasherPercentage(), getSlasherPercentage()) != 0) return false;
        return getHotels() != null
                ? getHotels().equals(resp.getHotels()) : resp.getHotels() == null;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(getSlasherPercentage());
        int result = getHotels() != null ? getHotels().hashCode() : 0;
        return 31 * result + (int) (bits ^ (bits >>> 32));
    }

    public HomeHotelResponseV2() {
    }

    public boolean shouldShowSeeAllBtn() {
        return showSeeAllBtn;
    }

    public List<Hotel> getHotels() {
        return hotels;
    }

    public double getSlasherPercentage() {
        return slasherPercentage;
    }

    public void setHotels(List<Hotel> hotels) {
        this.hotels = hotels;
    }

    public void setSlasherPercentage(double slasherPercentage) {
        this.slasherPercentage = slasherPercentage;
    }

    @Override
    public String toString() {
        return "HomeHotelResponseV2{" +
                "hotels=" + hotels +
                ", slasherPercentage=" + slasherPercentage +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hotels go first as a typed list and the percentage second. The private Parcel
        // constructor reads them back in that order, so the two methods must change together.
        dest.writeTypedList(this.hotels);
        dest.writeDouble(this.slasherPercentage);
        dest.writeByte((byte) (this.showSeeAllBtn ? 1 : 0));
        dest.writeParcelable(this.seeAllCTA, flags);
        dest.writeParcelable(this.sponsored, flags);
    }

    private HomeHotelResponseV2(Parcel in) {
        // The constructor is private, so CREATOR is the only way to build an instance from a
        // Parcel.
        this.hotels = in.createTypedArrayList(Hotel.CREATOR);
        this.slasherPercentage = in.readDouble();
        this.showSeeAllBtn = in.readByte() != 0;
        this.seeAllCTA = in.readParcelable(ClickToActionModel.class.getClassLoader());
        this.sponsored = in.readParcelable(Sponsored.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeHotelResponseV2> CREATOR = new Parcelable.Creator<HomeHotelResponseV2>() {
        @Override
        public HomeHotelResponseV2 createFromParcel(Parcel source) {
            return new HomeHotelResponseV2(source);
        }

        @Override
        public HomeHotelResponseV2[] newArray(int size) {
            return new HomeHotelResponseV2[size];
        }
    };
}
