/*
 * Static helpers, sharing no state, that turn hotel API models into what hotel screens and
 * tracking use: amenity view models, a hotel-details intent, click-tracking data, address and name
 * text, the largest room occupancy, a discount label and a special-rating check. The intent reads
 * the app context and the click data reads the current rooms setup; the other helpers read only
 * their arguments.
 */
package unnamed;

import com.lormevan.consumer.api.model.Amenity;
import com.lormevan.consumer.api.model.DiscountDetails;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PricingDetails;
import com.lormevan.consumer.api.model.RatingInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.hotel_v2.model.vm.AmenityVm;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HotelUtils {

    /**
     * Maps each API amenity to an icon-style view model carrying its icon code and name, with the
     * icon struck out when the amenity is not available; a null or empty input gives a new empty
     * list, never null.
     */
    public static ArrayList<AmenityVm> convertAmenities(List<Amenity> rawAmenityList) {
        ArrayList<AmenityVm> amenityList = new ArrayList<>();
        if (AppUtils2.isNullOrEmptyCollection(rawAmenityList)) {
            return amenityList;
        }
        for (Amenity amenity : rawAmenityList) {
            AmenityVm amenityVm = new AmenityVm();
            amenityVm.isIcon = true;
            amenityVm.icon = amenity.getIconCode();
            amenityVm.text = amenity.name;
            amenityVm.isStrikeOffIcon = amenity.isNotAvailable;
            amenityList.add(amenityVm);
        }
        return amenityList;
    }

    /**
     * What a wizard page hands its view for a hotel picked in its list: the hotel page's intent,
     * with the page as the booking source; null when no hotel is picked (an unselection).
     */
    public static Intent buildHotelSelection(Hotel hotel, int hotelId, String pageId) {
        if (hotel == null) {
            return null;
        }
        return new HotelDetailsIntentBuilder(AppContextHolder.INSTANCE.getContext())
                .setHotel(hotel)
                .setBookingSource(pageId)
                .getIntent();
    }

    /**
     * Packs a product-click tracking event for a hotel at a list position; the search it records
     * always runs from today to tomorrow with the current rooms setup, and the listing source
     * fills both the listingSource and source fields.
     */
    public static ProductClickData createProductClickData(Hotel hotel, int position, String listingSource) {
        ProductClickData productClickData = new ProductClickData();
        SearchParams searchParams = new SearchParams();
        searchParams.setDates(DateUtils.currentDate(), DateUtils.tomorrowDate());
        searchParams.setRoomsConfig(RoomsConfig.get());
        productClickData.hotel = hotel;
        productClickData.position = position;
        productClickData.listingSource = listingSource;
        productClickData.searchParams = searchParams;
        productClickData.isProductClick = true;
        productClickData.source = listingSource;
        productClickData.eventName = "Product Click";
        return productClickData;
    }

    /** The hotel's address, shown beside its name. */
    public static String getAddress(Hotel hotel) {
        // The hotel must be non-null here, unlike in getHotelName.
        return hotel.address;
    }

    /** The address shown beside the hotel's original (alternate) name: its short address, or else its address. */
    public static String getAlternateAddress(Hotel hotel) {
        return TextUtils.isEmpty(hotel.shortAddress) ? hotel.address : hotel.shortAddress;
    }

    /** The hotel's name, or null without a hotel. */
    public static String getHotelName(Hotel hotel) {
        return hotel == null ? null : hotel.name;
    }

    /**
     * Returns the largest guest count in any one room, e.g. rooms holding 2, 3 and 1 guests give
     * 3; with no rooms the result is 0.
     */
    public static int getMaxGuestsPerRoom(RoomsConfig roomsConfig) {
        int maxGuests = 0;
        for (int i = 0; i < roomsConfig.getRoomCount(); i++) {
            int guests = roomsConfig.getGuests(i);
            if (maxGuests < guests) {
                maxGuests = guests;
            }
        }
        return maxGuests;
    }

    /**
     * Gives the wizard discount percentage as text, or the literal "NONE" when the hotel has no
     * pricing details or no wizard discount in them; the hotel itself must be non-null.
     */
    public static String getWizardDiscountPercentage(Hotel hotel) {
        PricingDetails pricingDetails = hotel.pricingDetails;
        if (null != pricingDetails) {
            DiscountDetails wizardDiscountDetails = pricingDetails.wizardDiscountDetails;
            if (null != wizardDiscountDetails) {
                return String.valueOf(wizardDiscountDetails.discountPercentage);
            }
        }
        return "NONE";
    }

    /**
     * True only when the rating info and its data are both present and the data's type is one of
     * the supported special types.
     */
    public static boolean hasSpecialRating(RatingInfo ratingInfo) {
        if (ratingInfo != null) {
            RatingInfo.Data ratingData = ratingInfo.data;
            return ratingData != null && isSupportedRatingType(ratingData.type);
        }
        return false;
    }

    /**
     * Accepts the couples, friends and mine types ignoring case, so "Couples" passes; null and any
     * other type give false.
     */
    public static boolean isSupportedRatingType(String ratingType) {
        return ratingType != null && ("couples".equalsIgnoreCase(ratingType)
                || "friends".equalsIgnoreCase(ratingType)
                || "mine".equalsIgnoreCase(ratingType));
    }
}
