/*
 * Parcelable, cloneable amenity model. getIconCode maps the numeric iconId, read from the icon_id
 * key, to a string resource used as an icon, and updateIconCode caches that result in iconCode.
 * Equality and hashing rest on the code string alone, so code decides identity, not id.
 * writeToParcel and the Parcel constructor share one field order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.hotel.bizlibrary.R;

import com.google.gson.annotations.SerializedName;

public class Amenity extends BaseModel implements Parcelable, Cloneable {
    /**
     * WIFI and AC appear as cases in getIconCode, and AmenityNew's constructor assigns all four of
     * these values as icon ids.
     */
    public static final int WIFI = 3;
    public static final int AC = 13;
    public static final int TV = 76;
    public static final int BREAKFAST = 81;

    public static final String WIFI_CODE = "free_wifi";
    public static final String AC_CODE = "ac";
    public static final String TV_CODE = "tv";
    public static final String BREAKFAST_CODE = "complimentary_breakfast";

    public int id;
    /**
     * 对应图标的字符串资源 id
     */
    public int iconCode;
    public String name;
    public boolean isNotAvailable;
    public boolean highlighted;
    public String code;

    /**
     * 通过 icon id 获取相应图标对应的 integer code
     */
    public int getIconCode() {
        // Example: iconId 76 (TV) returns R.string.icon_lcd_tv and 3 (WIFI) returns
        // R.string.icon_wifi. Any iconId without a case, such as 88 or the 0 of a fresh instance,
        // returns 0, which is not a valid resource id.
        switch (iconId) {
            case 75:
                return R.string.icon_banquet_hall;
            case 76:
                return R.string.icon_lcd_tv;
            case 77:
                return R.string.icon_room_heater;
            case 78:
                return R.string.icon_in_room_safe;
            case 79:
                return R.string.icon_mini_fridge;
            case 80:
                return R.string.icon_in_house_restaurant;
            case 81:
                return R.string.icon_breakfast;
            case 82:
                return R.string.icon_gym;
            case 83:
                return R.string.icon_hairdryer;
            case 84:
                return R.string.icon_laundry;
            case 85:
                return R.string.icon_pets;
            case 86:
                return R.string.icon_cctv;
            case 87:
                return R.string.icon_hdtv;
            case 89:
                return R.string.icon_spa;
            case 90:
                return R.string.icon_wellness_center;
            case 19:
                return R.string.icon_swimming_pool;
            case 20:
                return R.string.icon_geysor;
            case 21:
                return R.string.icon_conference_room;
            case 94:
                return R.string.icon_electricity;
            case 95:
                return R.string.icon_bath_tub;
            case 140:
                return R.string.icon_netflix;
            case 141:
                return R.string.icon_kindle;
            case 142:
                return R.string.icon_coffee_tea_maker;
            case 143:
                return R.string.icon_sofa_set;
            case 144:
                return R.string.icon_jacuzzi;
            case 145:
                return R.string.icon_full_mirror;
            case 146:
                return R.string.icon_balcony;
            case 147:
                return R.string.icon_king_bed;
            case 148:
                return R.string.icon_queen_bed;
            case 149:
                return R.string.icon_twin_bed;
            case Amenity.WIFI:
                return R.string.icon_wifi;
            case Amenity.AC:
                return R.string.icon_ac;
            case 1:
                return R.string.icon_parking;
            case 17:
                return R.string.icon_lift;
            case 7:
                return R.string.icon_card;
            case 26:
                return R.string.icon_bar;
            case 38:
                return R.string.icon_power_backup;
            case 34:
                return R.string.icon_dining_area;
            case 48:
                return R.string.icon_wheel_chair;
            default:
                return 0;
        }
    }

    /**
     * iconCode is not recomputed when iconId changes, so this must be called after iconId is set,
     * for example after parsing; otherwise iconCode keeps its old value.
     */
    public void updateIconCode() {
        iconCode = getIconCode();
    }

    @SerializedName(value = "icon_id")
    public int iconId;

    public Amenity() {

    }

    /**
     * Takes the icon resource directly as iconCode. id and iconId stay 0, so a later
     * updateIconCode call would overwrite res with 0.
     */
    public Amenity(String code, String name, int res, boolean notAvailable) {
        this.code = code;
        this.name = name;
        this.iconCode = res;
        this.isNotAvailable = notAvailable;
    }


    public static final Creator<Amenity> CREATOR = new Creator<Amenity>() {
        @Override
        public Amenity createFromParcel(Parcel source) {
            return new Amenity(source);
        }

        @Override
        public Amenity[] newArray(int size) {
            return new Amenity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: id, iconCode, name, isNotAvailable,
        // code, highlighted, iconId.
        dest.writeInt(this.id);
        dest.writeInt(this.iconCode);
        dest.writeString(this.name);
        dest.writeByte(this.isNotAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeByte(this.highlighted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.iconId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Amenity amenity = (Amenity) o;

        // Two null codes count as equal; name, id, iconId and both flags are ignored.
        return code != null ? code.equals(amenity.code) : amenity.code == null;

    }

    @Override
    public int hashCode() {
        // Hashes only what equals compares, so equal amenities share a hash; a null code hashes to
        // 0.
        return code != null ? code.hashCode() : 0;
    }

    protected Amenity(Parcel in) {
        this.id = in.readInt();
        this.iconCode = in.readInt();
        this.name = in.readString();
        this.isNotAvailable = in.readByte() != 0;
        this.code = in.readString();
        this.highlighted = in.readByte() != 0;
        this.iconId = in.readInt();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field by field. Every instance field is a primitive or a String, so
        // the copy shares no mutable state, and implementing Cloneable keeps this from throwing.
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
