/*
 * Constant query parameter names and values for hotel requests: keys for the two field lists and
 * for the available and hotel status filters, with comma-separated field names as values. Each
 * getter returns its constant unchanged. The constants declared below the getters are compile-time
 * constants, so their position does not matter.
 */
package unnamed;

public final class HotelQueryParams {
    public static final String fieldsKey = "fields";
    public static final String additionalFieldsKey = "additional_fields";
    /**
     * Entries are joined by commas with no spaces, so each list is sent as one parameter value.
     */
    public static final String imageFieldList = "images,room_pricing,best_image,guest_ratings,category_info,oyo_wizard,shortlist_info";
    public static final String nameFieldList = "name,address,alternate_name,rating,images,longitude,latitude,category,id,city,country_name,country,currency_symbol,short_address,use_oyo_name,street,slot_info,mystery_deals";

    public static final String getAdditionalFieldsKey() {
        return additionalFieldsKey;
    }

    public static final String getFieldsKey() {
        return fieldsKey;
    }

    public static final String getImageFieldList() {
        return imageFieldList;
    }

    public static final String getNameFieldList() {
        return nameFieldList;
    }

    public static final String getAvailableFilterKey() {
        return availableFilterKey;
    }

    public static final String getAvailableFilterValue() {
        return availableFilterValue;
    }

    public static final String getHotelStatusFilterKey() {
        return hotelStatusFilterKey;
    }

    public static final String getLiveStatusValue() {
        return liveStatusValue;
    }

    public static final String getDefaultTrueValue() {
        return defaultTrueValue;
    }

    public static final String availableFilterKey = "filters[available]";
    public static final String availableFilterValue = "true";
    public static final String hotelStatusFilterKey = "filters[hotel_status]";
    public static final String liveStatusValue = "Live";
    public static final String defaultTrueValue = "true";
}
