/*
 * Builds analytics parameter bundles for bookings, hotels and search-result hotels, and sends
 * wishlist events through MoeWrapper's analytics helper. bookingParams starts from hotelParams and
 * adds booking fields on top. The wishlist trackers build hotel or search params and pass them to
 * sendWishlistEvent, which adds a status and picks the event name. The static session holds the
 * latest source page, action and label; it stays null until setSessionData runs and goes back to
 * null on reset.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.search_v2.network.model.MetaData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;

import java.util.Calendar;

public class AnalyticsEvents2 {

	/**
	 * Shared by all callers: setSessionData creates it on first use and reset clears it, so
	 * anything reading it must handle null.
	 */
	public static ContactDetails session = null;

	public static AnalyticsParams bookingParams(Booking booking) {
		// If booking.hotel is null, hotelParams returns an empty bundle, so only the booking
		// fields below are added.
		AnalyticsParams params = hotelParams(booking.hotel);
		params.addString("user_full_name", UserSession.getInstance().getFullName());

		params.addDate("checkin", booking.checkin, "yyyy-MM-dd");
		params.addDate("checkout", booking.checkout, "yyyy-MM-dd");
		// Date and id are joined with no separator, so a check-in formatted as yyyyMMdd plus hotel
		// id 42 gives eight digits followed directly by 42. When hotel is null the id comes from
		// booking.hotelId.
		params.addString("checkin_pid", DateUtils.formatDate(booking.checkin, "yyyyMMdd") +
			(booking.hotel != null ? booking.hotel.id : booking.hotelId));


		// Check-in and check-out are parsed with the same yyyy-MM-dd pattern as the date keys
		// above. Days to check-in is counted from the current device time.
		Calendar checkinDate = DateUtils.toCalendar(booking.checkin, "yyyy-MM-dd");
		params.addInt("days_to_check_in", DateUtils.daysBetween(Calendar.getInstance(), checkinDate));
		params.addInt("length_of_stay", DateUtils.daysBetween(checkinDate, DateUtils.toCalendar(booking.checkout, "yyyy-MM-dd")));

		params.addString("order_id", booking.invoiceNumber);
		params.addInt("booking_id", booking.id);
		if (!TextUtils.isEmpty(booking.couponCode)) {
			params.addString("coupon", booking.couponCode);
		}

		// The key is added only when the option is opted, so its value is always true and a
		// missing key means not opted; availability below is always sent.
		if (booking.isGuaranteedEarlyCheckInOpted()) {
			params.addBoolean("is_sunrise_check_in_opted", booking.isGuaranteedEarlyCheckInOpted());
		}

		params.addBoolean("is_sunrise_check_in_available", booking.isEarlyCheckInAvailable());

		params.addDouble("final_amount", BookingUtils.getFinalAmount(booking));
		params.addDouble("payable_amount", booking.getPrePayAmount());

		// A discount of zero or below is left out rather than sent as 0.
		if(booking.discount > 0){
			params.addInt("discount", booking.discount);
		}

		params.addBoolean("Corporate", booking.shouldShowCorporateAccountPaymentMode());

		// This key is only ever sent as true, when a meal combo plan is present; otherwise it is
		// absent.
		if(booking.getAvailableServices()!=null && booking.getAvailableServices().getMealComboPlanServiceModel()!=null){
			params.addBoolean("map_ap_available",true);
		}

		// A percentage of -1 skips the key, as does a null hotel.
		if(booking.hotel != null && booking.hotel.autoPrepaidPercentage != -1){
			params.addString("auto_prepaid_discount_percent", booking.hotel.getAutoPrepaidPercentageString());
		}

		return params;

	}

	public static AnalyticsParams hotelParams(Hotel hotel) {
		return fillHotelParams(hotel, new AnalyticsParams());
	}

	/**
	 * Appends hotel fields to an existing bundle so several sources can be merged. A null bundle
	 * is replaced by a new one, and a null hotel returns the bundle untouched, so the result is
	 * never null.
	 */
	public static AnalyticsParams fillHotelParams(Hotel hotel,
																								AnalyticsParams params) {
		if (params == null) {
			params = new AnalyticsParams();
		}
		if (hotel == null) {
			return params;
		}
		params.addInt("product_id", hotel.id);
		params.addString("category", hotel.category);
		params.addString("name", hotel.name);
		params.addLocation("location", hotel.latitude, hotel.longitude);

		params.addString("city", hotel.city);
		params.addString("street", hotel.street);
		params.addString("state", hotel.state);
		params.addString("country", hotel.getCountryName());
		return params;
	}

	/**
	 * Uses the same keys and the same null handling as fillHotelParams, but for search-result
	 * data. It reads through getData(), its metadata, city and country without checks, so those
	 * must be non-null.
	 */
	public static AnalyticsParams fillSearchParams(SearchResultsHotelConfig hotel,
																								 AnalyticsParams params, String name) {
		if (params == null) {
			params = new AnalyticsParams();
		}
		if (hotel == null) {
			return params;
		}
		MetaData metaData = hotel.getData().getMetaData();
		params.addInt("product_id", metaData.getId());
		params.addString("category", hotel.getData().getCategoryTitle());
		params.addString("name", hotel.getData().getTitle());
		params.addLocation("location", hotel.getLat(), hotel.getLng());

		params.addString("city", metaData.getCity().getName());
		// A non-empty name adds the name plus status true; an empty or null name sends only status
		// false.
		if (!StringUtils4.isEmpty(name)) {
            params.addString("oyo_captain_name", name);
            params.addBoolean("oyo_captain_status",true);
        } else params.addBoolean("oyo_captain_status",false);
		params.addString("street", metaData.getStreet());

		params.addString("state", metaData.getState());
		params.addString("country", metaData.getCountry().getName());
		return params;
	}

	public static AnalyticsParams searchParams(SearchResultsHotelConfig hotel, String name) {
		return fillSearchParams(hotel, new AnalyticsParams(), name);
	}

	public static void reset() {
		session = null;
	}

	/**
	 * The status is added only when params exist, but the event is tracked either way; positive
	 * selects both YES and the add event name.
	 */
	public static void sendWishlistEvent(AnalyticsParams params, boolean positive) {
		if (params != null) {
			params.addString("status", positive ? "YES" : "NO");
		}

		MoeWrapper.INSTANCE.getAnalyticsHelper()
			.trackEvent(positive ? "add_to_wishlist" : "remove_from_wishlist", params);
	}

	/**
	 * A null hotel still sends an event, with a bundle that holds only the status.
	 */
	public static void trackWishlistHotel(Hotel hotel, boolean positive) {
		AnalyticsParams params = hotelParams(hotel);
		sendWishlistEvent(params, positive);
	}

	public static void trackWishlistSearch(SearchResultsHotelConfig hotel, boolean positive, String name) {
		AnalyticsParams params = searchParams(hotel, name);
		sendWishlistEvent(params, positive);
	}

	/**
	 * Every call overwrites all three fields: sourcePage goes to name, action to region and label
	 * to code.
	 */
	public static void setSessionData(String sourcePage, String action, String label) {
		if (session == null) {
			session = new ContactDetails();
		}

		session.name = sourcePage;
		session.region = action;
		session.code = label;
	}

}
