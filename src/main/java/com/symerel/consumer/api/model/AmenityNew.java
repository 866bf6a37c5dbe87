/*
 * Serializable amenity model that resolves its icon drawable once, at construction. The
 * constructor settles which number identifies the icon, forcing fixed ids for four strike-through
 * string resources. getIconDrawable then maps that number to a drawable, choosing the _n variant
 * when the amenity is not available. Because getIconDrawable reads isNotAvailable, that field must
 * be set before the lookup.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.lormevan.consumer.api.model.Amenity;

import com.lormevan.hotel.bizlibrary.R;

import java.io.Serializable;

public class AmenityNew extends BaseModel implements Serializable{
    /**
     * These hold the same values as the Amenity constants, which the switch and the constructor
     * use directly.
     */
    public static final int WIFI = 3;
    public static final int AC = 13;
    public static final int TV = 76;
    public static final int BREAKFAST = 81;

    public int id;
    public boolean isNotAvailable;
    public boolean highlighted;
    public String name;
    /**
     * The resource id is resolved in the constructor; it is not updated if isNotAvailable or the
     * ids change later.
     */
    public int iconDrawable;



    /**
     * 通过 icon id 获取相应图标对应的 drawable resource id
     */
    public int getIconDrawable( int id) {
        // Several ids share one drawable: 76 and 87; 89, 95 and 144; 38 and 94; and 147 to 149.
        // Example: 148 with isNotAvailable true gives ic_facility_bed_n, while an unlisted id such
        // as 78 gives ic_facility_default.
        switch (id) {
            case 75:
                return isNotAvailable ? R.drawable.ic_facility_banquet_hall_n :R.drawable.ic_facility_banquet_hall;
            case 76:
            case 87:
                return isNotAvailable ? R.drawable.ic_facility_tv_n :R.drawable.ic_facility_tv;
            case 77:
                return isNotAvailable ? R.drawable.ic_facility_heater_n :R.drawable.ic_facility_heater;
            case 79:
                return isNotAvailable ? R.drawable.ic_facility_mini_fridge_n :R.drawable.ic_facility_mini_fridge;
            case 80:
                return isNotAvailable ? R.drawable.ic_facility_house_restaurant_n :R.drawable.ic_facility_house_restaurant;
            case 81:
                return isNotAvailable ? R.drawable.ic_facility_breakfast_n :R.drawable.ic_facility_breakfast;
            case 82:
                return isNotAvailable ? R.drawable.ic_facility_gym_n :R.drawable.ic_facility_gym;
            case 83:
                return isNotAvailable ? R.drawable.ic_facility_hairdryer_n :R.drawable.ic_facility_hairdryer;
            case 84:
                return isNotAvailable ? R.drawable.ic_facility_laundry_n :R.drawable.ic_facility_laundry;
            case 86:
                return isNotAvailable ? R.drawable.ic_facility_cctv_n :R.drawable.ic_facility_cctv;
            case 89:
            case 144:
            case 95:
                return isNotAvailable ? R.drawable.ic_facility_bath_tub_n :R.drawable.ic_facility_bath_tub;
            case 90:
                return isNotAvailable ? R.drawable.ic_facility_wellness_center_n :R.drawable.ic_facility_wellness_center;
            case 19:
                return isNotAvailable ? R.drawable.ic_facility_swimming_pool_n :R.drawable.ic_facility_swimming_pool;
            case 20:
                return isNotAvailable ? R.drawable.ic_facility_geyser_n :R.drawable.ic_facility_geyser;
            case 21:
                return isNotAvailable ? R.drawable.ic_facility_conference_room_n :R.drawable.ic_facility_conference_room;
            case 94:
            case 38:
                return isNotAvailable ? R.drawable.ic_facility_power_backup_n :R.drawable.ic_facility_power_backup;
            case 142:
                return isNotAvailable ? R.drawable.ic_facility_coffee_tea_maker_n :R.drawable.ic_facility_coffee_tea_maker;
            case 143:
                return isNotAvailable ? R.drawable.ic_facility_sofa_set_n :R.drawable.ic_facility_sofa_set;
            case 146:
                return isNotAvailable ? R.drawable.ic_facility_balcony_n :R.drawable.ic_facility_balcony;
            case 147:
            case 148:
            case 149:
                return isNotAvailable ? R.drawable.ic_facility_bed_n : R.drawable.ic_facility_bed;
            case Amenity.WIFI:
                return isNotAvailable ? R.drawable.ic_facility_wifi_n :R.drawable.ic_facility_wifi ;
            case Amenity.AC:
                return isNotAvailable ? R.drawable.ic_facility_ac_n :R.drawable.ic_facility_ac;
            case 1:
                return isNotAvailable ? R.drawable.ic_facility_parking_n :R.drawable.ic_facility_parking;
            case 17:
                return isNotAvailable ? R.drawable.ic_facility_lift_n :R.drawable.ic_facility_lift;
            case 7:
                return isNotAvailable ? R.drawable.ic_facility_card_n :R.drawable.ic_facility_card;
            case 26:
                return isNotAvailable ? R.drawable.ic_facility_bar_n :R.drawable.ic_facility_bar;
            case 34:
                return isNotAvailable ? R.drawable.ic_facility_dining_area_n :R.drawable.ic_facility_dining_area;
            case 48:
                return isNotAvailable ? R.drawable.ic_facility_wheel_chair_n :R.drawable.ic_facility_wheel_chair;
            case 500:
                return isNotAvailable ? R.drawable.ic_facility_safe_box_n :R.drawable.ic_facility_safe_box;
            case 501:
                return isNotAvailable ? R.drawable.ic_facility_phone_n :R.drawable.ic_facility_phone;
            case 502:
                return isNotAvailable ? R.drawable.ic_facility_mahjiong_table_n :R.drawable.ic_facility_mahjiong_table;
            case 503:
                return isNotAvailable ? R.drawable.ic_facility_living_room_n :R.drawable.ic_facility_living_room;
            case 504:
                return isNotAvailable ? R.drawable.ic_facility_kettle_n :R.drawable.ic_facility_default;
            case 505:
                return isNotAvailable ? R.drawable.ic_facility_microwave_oven_n :R.drawable.ic_facility_microwave_oven;
            // -1 returns the more icon whatever isNotAvailable holds.
            case -1:
                return R.drawable.ic_amenity_more;
            default:
                return R.drawable.ic_facility_default;
        }
    }

    public AmenityNew() {

    }

    /**
     * 带删除线的图标字符串对应固定的设施 icon id
     */
    public AmenityNew(int id,String title,int s,int iconId, boolean unAvai,boolean high, boolean isIcon) {
        // The four strike-through strings replace the passed iconId with a fixed one, and any
        // other s keeps it. Example: s equal to R.string.icon_wifi_strike sets iconId to 3, which
        // with isIcon true and unAvai false yields ic_facility_wifi.
        if (s == R.string.icon_wifi_strike) {
            iconId = Amenity.WIFI;
        } else if (s == R.string.icon_ac_strike) {
            iconId = Amenity.AC;
        } else if (s == R.string.icon_tv_strike) {
            iconId = Amenity.TV;
        } else if (s == R.string.icon_free_breakfast_strike) {
            iconId = Amenity.BREAKFAST;
        }
        this.id = id;
        this.name = title;
        // Set before the lookup below, since getIconDrawable picks the _n variant from this field.
        this.isNotAvailable = unAvai;
        // isIcon chooses which number is looked up: iconId, possibly replaced above, or the
        // amenity id. When isIcon is false, the replacement has no effect.
        iconDrawable = isIcon ? getIconDrawable(iconId) : getIconDrawable(id);
        this.highlighted = high;
    }
}
