/*
 * Builds GaDimensionMap payloads of numeric-keyed analytics dimensions for bookings, hotel list
 * rows and single hotels, and sends product-impression events. bookingEvent works out a hotel id
 * and hands off to buildBaseEvent, which writes each text value only when it has content.
 * hotelListEvent adds listing, pricing and response-wide values for one row.
 * trackProductImpression builds that row map, copies price values from it into a ProductData,
 * merges the caller's map and passes everything to GaEventHelper. addEarlyCheckInData instead
 * writes into a map the caller supplies, and since the class keeps no state, the methods can be
 * called in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.api.model.AdditionChargeInfo;
import com.lormevan.consumer.api.model.Bills;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CouponInfo;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelGenericMessage;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RefundInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.UrgencyInfo;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class AnalyticsEvents {


    /**
     * Returns an empty map rather than null for a null booking. The hotel id comes from
     * booking.hotelId when it is non-zero, else from the nested hotel, else 0. For example,
     * hotelId 0 with hotel.id 42 gives "42", and with no hotel gives "0", which is non-empty and
     * so still lands under key 3. Without a nested hotel, the name and category are passed as null
     * and buildBaseEvent skips them.
     */
    public static GaDimensionMap bookingEvent(Booking booking) {
        if (booking == null) return new GaDimensionMap();
        int hotelId = (booking.hotelId != 0) ? booking.hotelId : ((booking.hotel != null) ? booking.hotel
                .id : 0);
        Hotel hotel = booking.hotel;
        GaDimensionMap gaDimensionMap = buildBaseEvent(String.valueOf(hotelId), hotel != null ? hotel.name :
                null, booking.city, hotel != null ? hotel.category : null, booking.checkin, String.valueOf
                (booking.id), booking.refundInfo);
        // The slot-booking flag is added after the base dimensions, under key 85.
        gaDimensionMap.put(85, booking.isSlotBooking());
        return gaDimensionMap;
    }

    /**
     * Each text argument is written only when it is neither null nor empty, so callers may pass
     * null. A city with content writes both the name (key 1) and the id AppUtils.getCityId derives
     * from it (key 197).
     */
    public static GaDimensionMap buildBaseEvent(String hotelId, String hotelName, String city, String hotelCategory,
                                         String checkinDate, String bookingId, RefundInfo refundInfo) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        if (!TextUtils.isEmpty(hotelId))
            gaDimensionMap.put(3, hotelId);
        if (!TextUtils.isEmpty(hotelName))
            gaDimensionMap.put(4, hotelName);
        if (!TextUtils.isEmpty(city)) {
            gaDimensionMap.put(1, city);
            gaDimensionMap.put(197, AppUtils.getCityId(city));
        }
        if (!TextUtils.isEmpty(hotelCategory))
            gaDimensionMap.put(11, hotelCategory);
        if (!TextUtils.isEmpty(checkinDate))
            gaDimensionMap.put(6, checkinDate);
        if (!TextUtils.isEmpty(bookingId))
            gaDimensionMap.put(25, bookingId);

        // Key 69 is always written. It is false when refundInfo is null or isNullOrEmptyCollection
        // holds for its refunds, and true otherwise.
        gaDimensionMap.put(69, !(refundInfo == null ||
                        AppUtils2.isNullOrEmptyCollection(refundInfo.refunds)
        ));
        return gaDimensionMap;
    }

    /**
     * Hotel-level keys are filled only for a non-null hotel, and response-level pricing only when
     * response is non-null as well. List name (key 130) and network type (key 51) are added in
     * every case, so a null hotel yields a map holding at most those two.
     */
    public static GaDimensionMap hotelListEvent(HotelListResponse response,
                                                Hotel hotel,
                                                int position,
                                                String listName) {
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        if (hotel != null) {
            // The hotel's pre-applied coupon code, or "NA", is only a default: key 81 is
            // overwritten further down when the response carries an applied coupon.
            gaDimensionMap.put(81, hotel.preAppliedCoupon != null ?
                    hotel.preAppliedCoupon.code : "NA");
            gaDimensionMap.put(4, hotel.name);
            gaDimensionMap.put(3, hotel.id);
            gaDimensionMap.put(11, hotel.category);
            gaDimensionMap.put(1, hotel.city);
            gaDimensionMap.putNonNullValue(197, AppUtils.getCityId(hotel
                    .city));
            gaDimensionMap.putNonNullValue(101, GaEventTracker
                    .yesNo(
                            AbConfigManager.getInstance()
                                    .isSearchListingV2()));
            gaDimensionMap.putNonNullValue(109,
                    UserSession.getInstance().isRelationshipMode());
            gaDimensionMap.putNonNullValue(72, DeviceInfo.getDeviceCategory());
            gaDimensionMap.put(84, position);
            gaDimensionMap.put(17, hotel.isPrepaidHotel());
            gaDimensionMap.put(13, hotel
                    .getSingleBedHotelPrice());
            gaDimensionMap.put(72, DeviceInfo
                    .getDeviceCategory());
            gaDimensionMap.put(66, hotel
                    .isRestrictionAvailable("no_postpaid"));
            gaDimensionMap.put(38, hotel.prepaidDuplicate);
            gaDimensionMap.put(39, hotel.prepaidProbability);
            gaDimensionMap.put(67,
                    hotel.getCancellationUpFront());
            gaDimensionMap.put(68,
                    hotel.prepayExpActive());
            gaDimensionMap.put(92,
                    hotel.genericMessage != null && !hotel.genericMessage
                            .isEmpty());
            gaDimensionMap.putNonNullValue(43,
                    hotel.getCountryName());
            gaDimensionMap.putNonNullValue(88,
                    hotel.distance != null ? hotel.distance : "N/A");
            gaDimensionMap.put(61, hotel.isSoldOut());
            gaDimensionMap.put(88,
                    hotel.distance != null ? hotel.distance : "N/A");
            gaDimensionMap.putNonNullValue(113,
                    hotel.showAsShortlisted());
            gaDimensionMap.putNonNullValue(98,
                    GaEventTracker.yesNo(hotel.hasMineRatingInfo()));
            gaDimensionMap.putNonNullValue(103,
                    hotel.getSocialRatingType());
            gaDimensionMap.putNonNullValue(112,
                    hotel.getAvailableRatingTypes());
            gaDimensionMap.putNonNullValue(107,
                    hotel.getRatingsExtraData());

            // Wizard keys appear only for hotels with wizardInfo. Key 156 joins the discount
            // percentage with a fixed suffix, so 15 becomes "15|NONE".
            if (hotel.wizardInfo != null) {
                gaDimensionMap.put(155, hotel.wizardInfo.type);
                gaDimensionMap.put(156,
                        HotelUtils.getWizardDiscountPercentage(hotel) + "|NONE");
            }

            AppUtils.trackHotelRating(gaDimensionMap, hotel);
            // Keys 136, 137, 138, 65 and 198 are always set to fixed default values on this path.
            gaDimensionMap.putNonNullValue(137, false);
            gaDimensionMap.putNonNullValue(136, "No amenities selected");
            gaDimensionMap.putNonNullValue(138,
                    "No Location selected");
            gaDimensionMap.putNonNullValue(65,
                    "No restrictions selected");
            gaDimensionMap.putNonNullValue(144,
                    hotel.urgencyInfo != null ? hotel.urgencyInfo.text : "NA");
            gaDimensionMap.putNonNullValue(198,
                    "No deal selected");

            if (response != null) {
                // The slasher percentage is narrowed to int for the cached price lookup, while
                // getExtraPercentage receives it unconverted. Key 87 is true only for a strictly
                // positive extra percentage, and key 26 falls back to 0.0 when the price has no
                // slasher.
                PriceInfo priceInfo = hotel.getCachedPriceInfo(RoomsConfig.get(), (int) response
                        .slasherPercentage);
                double extraPercentage = priceInfo.getExtraPercentage(response.slasherPercentage);
                gaDimensionMap.put(87,
                        extraPercentage > 0);
                gaDimensionMap.put(73, extraPercentage);
                gaDimensionMap.put(89, priceInfo
                        .getAverageReducedPrice());
                gaDimensionMap.put(26,
                        priceInfo.hasSlasher() ? priceInfo.getPercentageReduced() : 0.0);
                if (response.appliedCouponInfo != null) {
                    gaDimensionMap.put(81,
                            response.appliedCouponInfo.code);
                }
                // Key 110 records the size of the whole result list. When that list is non-empty,
                // key 43, set from this hotel above, is replaced by the first listed hotel's
                // country.
                gaDimensionMap.putNonNullValue(110,
                        AppUtils2.sizeOf(response.hotels));
                if (!AppUtils2.isNullOrEmptyCollection(response.hotels))
                    gaDimensionMap.putNonNullValue(43,
                            response.hotels.get(0).getCountryName());
            }
        }
        gaDimensionMap.putNonNullValue(130, listName);
        gaDimensionMap.put(51, AppUtils2.getNetworkType());

        return gaDimensionMap;

    }

    /**
     * Unlike bookingEvent, returns null for a null hotel, so callers must check the result.
     * Prepaid status comes from the argument, not from the hotel.
     */
    public static GaDimensionMap hotelEvent(Hotel hotel, boolean isPrepaid) {
        if (hotel == null) return null;
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.put(4, hotel.name);
        gaDimensionMap.put(3, hotel.id);
        gaDimensionMap.put(1, hotel.city);
        gaDimensionMap.put(197, AppUtils.getCityId(hotel.city));
        gaDimensionMap.put(11, hotel.category);
        gaDimensionMap.put(17, isPrepaid);
        gaDimensionMap.put(13,
                hotel.getSingleBedHotelPrice());
        return gaDimensionMap;
    }

    /**
     * The booking must be non-null. When no guaranteed early check-in is opted and no early
     * check-in charge is found, key 76 gets "N/A" and key 77 is left alone; otherwise key 76 holds
     * the opted flag. Key 77 takes the found charge first, then the early check-in bill amount,
     * then 0, so an opted booking with neither still records 0.
     */
    public static void addEarlyCheckInData(Booking booking, GaDimensionMap gaDimensionMap) {
        AdditionChargeInfo earlyCheckInEvent = AppUtils.findEarlyCheckin(booking.additionChargeInfo);
        if(!booking.isGuaranteedEarlyCheckInOpted() && earlyCheckInEvent == null){
            gaDimensionMap.putNonNullValue(76,"N/A");
            return;
        }
        gaDimensionMap.putNonNullValue(76,
                booking.isGuaranteedEarlyCheckInOpted());
        Bills earlyCheckInBills = booking.getEarlyCheckInBills();
        Object obj = earlyCheckInEvent != null ? earlyCheckInEvent.charge :
                (earlyCheckInBills != null ? earlyCheckInBills.amount : 0);
        gaDimensionMap.putNonNullValue(77, obj);
    }

    /**
     * hotel must be non-null. The map from hotelListEvent supplies the prices: key 89 is read back
     * as a string and parsed into ProductData.price, and key 108 becomes the original-price
     * string. Key 78 is set to "false" before the caller's map is merged in, and the merged map
     * then goes to GaEventHelper together with the recent search from UserPrefs.
     */
    public static void trackProductImpression(HotelListResponse response,Hotel hotel, int position, String listName, GaDimensionMap map) {
        ProductData productData = new ProductData();
        productData.id = String.valueOf(hotel.id);
        productData.name = hotel.name;
        productData.category = hotel.category;
        productData.position = position;
        GaDimensionMap dimensionMap = hotelListEvent(response,hotel, position,listName);
        productData.price = StringUtils4.parseDouble(StringUtils4.asString(dimensionMap.get(89)));
        productData.originalPrice = StringUtils4.asString(dimensionMap.get(108));
        dimensionMap.put(78,"false");
        dimensionMap.putAll(map);

        EcommerceAction ecommerceAction = new EcommerceAction("Ecommerce", "Product Impression");

        GaEventHelper.buildMeasureImpressionParams(listName,productData, dimensionMap, UserPrefs.getRecentSearch(), ecommerceAction);

    }
}
