/*
 * Gathers analytics for a hotel details screen by asking the attached HotelWizardContract view for
 * per-widget analytics info, filtered by one of four widget-type lists. Each builder switches on
 * an entry's widget type, casts it to the matching info class, and folds it into a GA dimension
 * map, a TrackedJsonObject, an AnalyticsParams bundle, an ItemDataProvider or a JSON object. Hotel
 * data from the view is added after the widget entries, and GA also gets listing and session data.
 * The view is shared mutable state set through setView or onProviderAttached. Every builder checks
 * for a null view and then emits only the parts that need none. Click and view tracking build
 * their dimensions on a background executor and send one gaTracker event each.
 */
package unnamed;

import com.lormevan.consumer.api.model.BookingGuestsConfig;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HorizontalHotelListAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelDateGuestAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelFromListingAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelInformationAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelMrcAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelPricingAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelRestrictionAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.OffersWidgetAnalyticsInfo;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

// GA custom dimensions are addressed by their numeric index.
public abstract class HotelDetailsAnalytics2 implements HotelWizardReceiver {
	/**
	 * Source of widget info, the hotel and the hotel id for every builder. It may be null, and
	 * each builder checks it before use.
	 */
	public HotelWizardContract view;
	/**
	 * Returned by getScreenName, which feeds GA index 130 and the screen_name param, so an
	 * override changes both. The view event and the two-argument click overload pass the literal
	 * category instead.
	 */
	public final String screenName = "Hotel Details Page";
	public final EcommerceAnalytics gaTracker = new EcommerceAnalytics();

	/**
	 * Requested by buildGaDimensions, which has a case for each of these five types. A type added
	 * here is skipped there unless a matching case is added too.
	 */
	public final List<String> widgetTypes = Arrays.asList(
	"hotel_information", "date_guest", "hotel_pricing", "hotel_mrc",
	"microstay_widget");

	/**
	 * Requested by buildItemData and buildItemJson, whose switches cover exactly these three
	 * types.
	 */
	public final List<String> analyticsWidgetTypes = Arrays.asList(
	"date_guest", "hotel_pricing", "microstay_widget");

	/**
	 * Requested by buildAnalyticsParams. Both restriction types are read as
	 * HotelRestrictionAnalyticsInfo there.
	 */
	public final List<String> listingWidgetTypes = Arrays.asList("date_guest",
	"hotel_pricing", "hotel_restrictions", "hotel_redesigned_restrictions",
	"hotel_information", "microstay_widget", "hotel_list_horizontal",
	"offers_widget");

	/**
	 * Requested by buildTrackedJson, whose switch handles each of these three types.
	 */
	public final List<String> guestWidgetTypes = Arrays.asList("date_guest",
	"hotel_pricing", "hotel_mrc");

	public final void setView(HotelWizardContract view) {
		this.view = view;
	}

	@Override
	public void onProviderAttached(HotelWizardContract provider) {
		setView(provider);
	}

	public final void trackWidgetClick(final int stringId,
	final String referenceId, final String widgetType) {
		// The work runs on the shared background executor, so this method returns at once and the
		// event is sent later.
		BackgroundExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// The view is read when the task runs, not when the click was tracked, so a view
				// replaced in between is the one used.
				WidgetAnalyticsSource widgetAnalyticsSource = view;
				GaDimensionMap dimensionMap = buildGaDimensions(
				widgetAnalyticsSource == null ? null :
				widgetAnalyticsSource.getWidgetAnalyticsInfo(widgetTypes));
				// Written after buildGaDimensions has filled the map, so the reference id and
				// widget type are the last entries added.
				dimensionMap.putNonNullValue(188, referenceId);
				dimensionMap.putNonNullValue(187, widgetType);
				widgetClickEventWithDimension(stringId, dimensionMap);
			}
		});
	}

	public final void widgetClickEventWithDimension(int stringId,
	GaDimensionMap dimensionMap) {
		widgetClickEventWithDimension(stringId, dimensionMap,
		"Hotel Details Page");
	}

	/**
	 * The event label is the numeric id as text, for example 42 becomes "42". The category is
	 * chosen by the caller.
	 */
	public final void widgetClickEventWithDimension(final int stringId,
	GaDimensionMap dimensionMap, String category) {
		String eventAction = "Widget Clicked";
		String eventLabel = String.valueOf(stringId);
		gaTracker.sendEvent(category, eventAction, eventLabel,
		dimensionMap);
	}

	public final EcommerceAnalytics getGaTracker() {
		return gaTracker;
	}

	public final void trackWidgetView(final int stringId,
	final String eventLabel, final String widgetId) {
		BackgroundExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				WidgetAnalyticsSource widgetAnalyticsSource = view;
				GaDimensionMap dimensionMap = buildGaDimensions(
				widgetAnalyticsSource == null ? null :
				widgetAnalyticsSource.getWidgetAnalyticsInfo(widgetTypes));
				// The eventLabel parameter goes into a dimension here, while the GA event label
				// itself is built from stringId.
				dimensionMap.putNonNullValue(188, eventLabel);
				dimensionMap.putNonNullValue(187, widgetId);
				widgetViewEventWithDimension(stringId, dimensionMap);
			}
		});
	}

	public final void widgetViewEventWithDimension(int stringId,
	GaDimensionMap dimensionMap) {
		String eventAction = "Widget Viewed";
		String eventLabel = String.valueOf(stringId);
		gaTracker.sendEvent("Hotel Details Page", eventAction, eventLabel,
		dimensionMap);
	}

	public final List<String> getWidgetTypes() {
		return widgetTypes;
	}

	public final HotelWizardContract getView() {
		return view;
	}

	/**
	 * Called last by buildGaDimensions. Index 119 gets the hotel id from the view, or null when no
	 * view is attached.
	 */
	public final void addCommonDimensions(GaDimensionMap dimensionMap) {
		dimensionMap.putNonNullValue(51, AppUtils2.getNetworkType());
		dimensionMap.putNonNullValue(45,
		String.valueOf(UserSession.getInstance().getUserId()));
		dimensionMap.putNonNullValue(130, getScreenName());
		dimensionMap.putNonNullValue(119,
		view == null ? null : view.getHotelId2());
	}

	/**
	 * With a null hotel nothing is added, so events can still be sent before the hotel is loaded.
	 */
	public final void addHotelDimensions(GaDimensionMap dimensionMap,
	Hotel hotel) {
		if (hotel == null) {
			return;
		}
		dimensionMap.putNonNullValue(3, hotel.id);
		dimensionMap.putNonNullValue(4, hotel.hotelName);
		dimensionMap.put(1, hotel.city);
		dimensionMap.put(197, hotel.cityId);
		dimensionMap.put(11, hotel.category);
		dimensionMap.putNonNullValue(2, hotel.locality);
	}

	/**
	 * Used for both date_guest and microstay_widget entries, since the switch reads both as
	 * HotelDateGuestAnalyticsInfo.
	 */
	public final void addDateGuestDimensions(GaDimensionMap dimensionMap,
	HotelDateGuestAnalyticsInfo analyticsInfo) {
		if (analyticsInfo == null) {
			return;
		}
		dimensionMap.put(6, analyticsInfo.getCheckIn());
		dimensionMap.put(7, analyticsInfo.getCheckOut());
		dimensionMap.put(8,
		analyticsInfo.getRoomsConfig() == null ? null :
		analyticsInfo.getRoomsConfig().getTotalGuestsCount());
		dimensionMap.put(9,
		analyticsInfo.getRoomsConfig() == null ? null :
		analyticsInfo.getRoomsConfig().getRoomCount());
		dimensionMap.put(86, analyticsInfo.getNights());
		// Room nights: nights multiplied by the number of rooms.
		Integer totalNights;
		// Room nights example: 2 nights and 3 rooms give 6 at index 108. A missing night count,
		// rooms config or room count gives null.
		if (analyticsInfo.getNights() == null) {
			totalNights = null;
		} else {
			Integer roomCount = analyticsInfo.getRoomsConfig() == null ?
			null : analyticsInfo.getRoomsConfig().getRoomCount();
			// The Integer product is unboxed, so a null room count gives null room nights.
			totalNights = roomCount == null ? null :
			analyticsInfo.getNights() * roomCount;
		}
		dimensionMap.put(108, totalNights);
		// Gets the SO/DO/TO string from getGuestConfig, or the empty string when there is no rooms
		// config.
		dimensionMap.putNonNullValue(129,
		getGuestConfig(analyticsInfo.getRoomsConfig()));
		dimensionMap.putNonNullValue(131,
		analyticsInfo.getRoomsConfig() == null ? null :
		analyticsInfo.getRoomsConfig().getChildrenCount());
		// Without a slot the ternary passes null to BooleanUtils.isTrue. With a slot it passes the
		// negation of isSlotNull.
		MicroStaySlot slot = analyticsInfo.getMicroStaySlot();
		dimensionMap.putNonNullValue(85,
		BooleanUtils.isTrue(slot == null ? null : !slot.isSlotNull()));
	}

	/**
	 * Dates are formatted as yyyy-MM-dd, and guests is the same occupancy string used for GA index
	 * 129.
	 */
	public final void addDateGuestJson(TrackedJsonObject json,
	HotelDateGuestAnalyticsInfo analyticsInfo) {
		if (analyticsInfo == null) {
			return;
		}
		json.put("checkIn", DateUtils.format(analyticsInfo.getCheckIn(),
		"yyyy-MM-dd"));
		json.put("checkOut", DateUtils.format(analyticsInfo.getCheckOut(),
		"yyyy-MM-dd"));
		json.put("rooms", analyticsInfo.getRoomsConfig() == null ? null :
		analyticsInfo.getRoomsConfig().getRoomCount());
		json.put("guests", getGuestConfig(analyticsInfo.getRoomsConfig()));
	}

	public final void addMrcDimensions(GaDimensionMap dimensionMap,
	HotelMrcAnalyticsInfo analyticsInfo) {
		if (analyticsInfo == null) {
			return;
		}
		dimensionMap.putNonNullValue(149, analyticsInfo.getSelectedRoomType());
		dimensionMap.putNonNullValue(148, analyticsInfo.getSelectedRoomId());
		dimensionMap.putNonNullValue(147, analyticsInfo.getSelectedPlanType());
		dimensionMap.putNonNullValue(146, analyticsInfo.getSelectedPlanId());

	}

	/**
	 * Only the selected room id reaches the JSON, under the key rcId.
	 */
	public final void addMrcJson(TrackedJsonObject json,
	HotelMrcAnalyticsInfo analyticsInfo) {
		if (analyticsInfo == null) {
			return;
		}
		json.put("rcId", analyticsInfo.getSelectedRoomId());
	}

	public final void addPricingDimensions(GaDimensionMap dimensionMap,
	HotelPricingAnalyticsInfo analyticsInfo) {
		if (analyticsInfo == null) {
			return;
		}
		dimensionMap.putNonNullValue(81, analyticsInfo.getCouponCode());
		dimensionMap.putNonNullValue(20, analyticsInfo.getOyoMoney());
		dimensionMap.putNonNullValue(26, analyticsInfo.getDiscount());
		dimensionMap.putNonNullValue(89, analyticsInfo.getFinalPrice());
		dimensionMap.putNonNullValue(153, analyticsInfo.getPaymentType());
		// A null prepaid flag is sent as false.
		dimensionMap.putNonNullValue(17,
		analyticsInfo.isPrepaid() != null && analyticsInfo.isPrepaid());
		dimensionMap.putNonNullValue(156, analyticsInfo.getWizardDiscount());
		// Index 107 is written only for a mystery offer and is otherwise left untouched.
		if (BooleanUtils.isTrue(analyticsInfo.isMysteryOffer())) {
			dimensionMap.putNonNullValue(107, "mystery offer");
		}
	}

	public final void addPricingJson(TrackedJsonObject json,
	HotelPricingAnalyticsInfo analyticsInfo) {
		if (analyticsInfo == null) {
			return;
		}
		// The status is "Sold Out" only when BooleanUtils.isTrue accepts the sold-out flag, so a
		// null flag reads as Available.
		json.put("status", BooleanUtils.isTrue(analyticsInfo.getSoldOut()) ?
		"Sold Out" : "Available");
		json.put("prepay", analyticsInfo.isPrepaid());
		// Nests the pricing info's own JSON form under price.
		json.put("price", analyticsInfo.toJson());
	}

	public final void addHotelJson(TrackedJsonObject json, Hotel hotel) {
		if (hotel == null) {
			return;
		}
		json.put("hotelId", hotel.id);
		json.put("city", hotel.cityId);
		json.put("hotelSaved", hotel.isShortlisted());
		json.put("hotelType", hotel.category);
		// A missing distance is sent as the text "null" and a missing rating as the empty string.
		// Otherwise the rating's value is turned into text.
		json.put("distance",  hotel.distance == null ? "null" : hotel.distance);
		json.put("rating", hotel.rating == null ?
		"" : String.valueOf(hotel.rating.value));
	}

	/**
	 * With a null list only the hotel, listing and common dimensions are added. Entries whose type
	 * matches no case are skipped.
	 */
	public final GaDimensionMap buildGaDimensions(
	List<? extends HotelWidgetAnalyticsInfo> widgetAnalyticsInfoList) {
		GaDimensionMap dimensionMap = new GaDimensionMap();
		if (widgetAnalyticsInfoList != null) {
			for (HotelWidgetAnalyticsInfo info : widgetAnalyticsInfoList) {
				String widgetType = info.getWidgetType();
				// Each cast relies on the info object's class matching its widget type; a mismatch
				// throws ClassCastException.
				switch (widgetType) {
					case "hotel_information":
						addInformationDimensions(dimensionMap,
						(HotelInformationAnalyticsInfo)info);
						break;
					case "hotel_pricing":
						addPricingDimensions(dimensionMap,
						(HotelPricingAnalyticsInfo)info);
						break;
					case "date_guest":
					case "microstay_widget":
						addDateGuestDimensions(dimensionMap,
						(HotelDateGuestAnalyticsInfo)info);
						break;
					case "hotel_mrc":
						addMrcDimensions(dimensionMap,
						(HotelMrcAnalyticsInfo)info);
						break;
				}
			}
		}
		Hotel hotel = view == null ? null : view.getHotel2();
		HotelFromListingAnalyticsInfo hotelFromListingAnalyticsInfo =
		view == null ? null : view.getHotelFromListingAnalyticsInfo();
		// The order is widget data, then hotel, then listing with its merged map, then common
		// dimensions last.
		addHotelDimensions(dimensionMap, hotel);
		addListingDimensions(dimensionMap, hotelFromListingAnalyticsInfo);
		addCommonDimensions(dimensionMap);
		return dimensionMap;
	}

	public final TrackedJsonObject buildTrackedJson() {
		TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
		// Only guest widget types are requested, so information and microstay entries never reach
		// this JSON.
		List<HotelWidgetAnalyticsInfo> widgetAnalyticsInfoList =
		view == null ? null :
		view.getWidgetAnalyticsInfo(guestWidgetTypes);
		if (widgetAnalyticsInfoList != null) {
			for (HotelWidgetAnalyticsInfo info : widgetAnalyticsInfoList) {
				String widgetType = info.getWidgetType();
				switch (widgetType) {
					case "hotel_pricing":
						addPricingJson(trackedJsonObject,
						(HotelPricingAnalyticsInfo)info);
						break;
					case "date_guest":
						addDateGuestJson(trackedJsonObject,
						(HotelDateGuestAnalyticsInfo)info);
						break;
					case "hotel_mrc":
						addMrcJson(trackedJsonObject,
						(HotelMrcAnalyticsInfo)info);
						break;
				}
			}
		}
		Hotel hotel = view == null ? null : view.getHotel2();
		addHotelJson(trackedJsonObject, hotel);
		return trackedJsonObject;
	}

	public String getScreenName() {
		return screenName;
	}

	public final AnalyticsParams buildAnalyticsParams() {
		AnalyticsParams analyticsParams= new AnalyticsParams();
		// Requests the widest list; every type it contains has a case below.
		List<HotelWidgetAnalyticsInfo> widgetAnalyticsInfoList =
		view == null ? null : view.getWidgetAnalyticsInfo(listingWidgetTypes);
		if (widgetAnalyticsInfoList != null) {
			for (HotelWidgetAnalyticsInfo info : widgetAnalyticsInfoList) {
				String widgetType = info.getWidgetType();
				switch (widgetType) {
					case "hotel_information":
						addInformationParams(analyticsParams,
						(HotelInformationAnalyticsInfo)info);
						break;
					case "hotel_restrictions":
					case "hotel_redesigned_restrictions":
						addRestrictionParams(analyticsParams,
						(HotelRestrictionAnalyticsInfo)info);
						break;
					case "hotel_pricing":
						addPricingParams(analyticsParams,
						(HotelPricingAnalyticsInfo)info);
						break;
					case "date_guest":
					case "microstay_widget":
						addDateGuestParams(analyticsParams,
						(HotelDateGuestAnalyticsInfo)info);
						break;
					case "hotel_list_horizontal":
						addSimilarHotelParams(analyticsParams,
						(HorizontalHotelListAnalyticsInfo)info);
						break;
					case "offers_widget":
						addOffersParams(analyticsParams,
						(OffersWidgetAnalyticsInfo)info);
						break;
				}
			}
		}
		Hotel hotel = view == null ? null : view.getHotel2();
		// Hotel params are added after all widget params, into the same bundle.
		addHotelParams(analyticsParams, hotel);
		return analyticsParams;
	}

	public final AnalyticsParams addHotelParams(AnalyticsParams analyticsParams,
	Hotel hotel) {
		// A null bundle is replaced by a new one, so callers must use the returned object in that
		// case.
		if (analyticsParams == null) {
			analyticsParams= new AnalyticsParams();
		}
		if (hotel == null) {
			return analyticsParams;
		}
		analyticsParams.putString("product_id", String.valueOf(hotel.id));
		analyticsParams.putString("category", hotel.category);
		analyticsParams.putString("name", hotel.hotelName);
		analyticsParams.putString("city", hotel.city);
		analyticsParams.putInt("city_id", hotel.cityId);
		analyticsParams.putString("best_image_url",
		hotel.getHotelImageUrl());
		analyticsParams.putString("address", hotel.address);
		analyticsParams.putString("country", hotel.getCountryName());
		analyticsParams.putLocation("location",
		hotel.latitude, hotel.longitude);
		analyticsParams.putString("platform", "android");
		// True only when the user is corporate and corporate mode is on.
		analyticsParams.putBoolean("Corporate",
		UserSession.getInstance().isCorporateUser() &&
		UserSession.getInstance().isCorporateMode());
		analyticsParams.putString("user_full_name",
		UserSession.getInstance().getFullName());
		analyticsParams.putBoolean("is_user_wizard",
		WizardHelper.getInstance().isMember());
		// True when the hotel id equals the home hotel id from WizardHelper.
		analyticsParams.putBoolean("is_hotel_base_wizard_for_user",
		hotel.id == WizardHelper.getInstance().getHomeHotelId());
		analyticsParams.putString("screen_name", getScreenName());
		// -1 means no auto-prepaid discount is set.
		if (!Float.valueOf(hotel.autoPrepaidPercentage).equals(-1F)) {
			analyticsParams.putString("auto_prepaid_discount_percent",
			hotel.getAutoPrepaidPercentageString());
		}
		return analyticsParams;
	}

	public final void addListingDimensions(GaDimensionMap dimensionMap,
	HotelFromListingAnalyticsInfo listingAnalyticsInfo) {
		if (listingAnalyticsInfo == null) {
			return;
		}
		dimensionMap.putNonNullValue(137, listingAnalyticsInfo.isPAHSelected());
		dimensionMap.putNonNullValue(55,
		listingAnalyticsInfo.isPriceFilterSelected());
		dimensionMap.put(138, listingAnalyticsInfo.getSelectedLocation());
		// The listing's own dimension map is merged between the listing flags and the booking
		// source at index 41.
		if (listingAnalyticsInfo.getListingGaDimension() != null){
			dimensionMap.putAll(listingAnalyticsInfo.getListingGaDimension());
		}
		dimensionMap.put(41, listingAnalyticsInfo.getBookingSource());
	}

	/**
	 * Each absent amount is sent as 0 and an absent sold-out or prepaid flag as false, so these
	 * keys always appear.
	 */
	public final void addPricingParams(AnalyticsParams analyticsParams,
	HotelPricingAnalyticsInfo pricingAnalyticsInfo) {
		if (pricingAnalyticsInfo == null) {
			return;
		}
		analyticsParams.putDouble("consumed_oyo_money",
		pricingAnalyticsInfo.getOyoMoney() == null ? 0 :
		pricingAnalyticsInfo.getOyoMoney());
		analyticsParams.putDouble("payable_amount",
		pricingAnalyticsInfo.getFinalPrice() == null ? 0 :
		pricingAnalyticsInfo.getFinalPrice());
		analyticsParams.putDouble("initial_price",
		pricingAnalyticsInfo.getActualPrice() == null ? 0 :
		pricingAnalyticsInfo.getActualPrice());
		analyticsParams.putDouble("discount",
		pricingAnalyticsInfo.getDiscount() == null ? 0 :
		pricingAnalyticsInfo.getDiscount());
		analyticsParams.putBoolean("sold_out",
		pricingAnalyticsInfo.getSoldOut() == null ? false :
		pricingAnalyticsInfo.getSoldOut());
		analyticsParams.putBoolean("is_prepaid",
		pricingAnalyticsInfo.isPrepaid() != null &&
		pricingAnalyticsInfo.isPrepaid());
	}

	public final void addSimilarHotelParams(AnalyticsParams analyticsParams,
	HorizontalHotelListAnalyticsInfo listAnalyticsInfo) {
		// Only the first hotel id, name and image are used. Each key is written only when that
		// first value is non-null.
		Integer id = CollectionUtils3.firstOrNull(listAnalyticsInfo.getHotelIds());
		if (id != null) {
			analyticsParams.putInt("top_similar_hotel_id", id);
		}
		String name = CollectionUtils3.firstOrNull(listAnalyticsInfo.getHotelNames());
		if (name != null) {
			analyticsParams.putString("top_similar_hotel_name", name);
		}
		String image = CollectionUtils3.firstOrNull(listAnalyticsInfo.getImageLinks());
		if (image != null) {
			analyticsParams.putString("top_similar_hotel_image", image);
		}
	}

	/**
	 * Handles both restriction widget types with the same two flags.
	 */
	public final void addRestrictionParams(AnalyticsParams analyticsParams,
	HotelRestrictionAnalyticsInfo analyticInfo) {
		if (analyticInfo == null) {
			return;
		}
		analyticsParams.putBoolean("local_id_allowed",
		analyticInfo.getLocalIdAllowed());
		analyticsParams.putBoolean("unmarried_couples_allowed",
		analyticInfo.getCoupleAllowed());
	}

	public final void addOffersParams(AnalyticsParams analyticsParams,
	OffersWidgetAnalyticsInfo analyticInfo) {
		// The first_coupon key is set only when a first coupon exists.
		String couponCode = analyticInfo.getFirstCoupon();
		if (couponCode != null) {
			analyticsParams.putString("first_coupon", couponCode);
		}
	}

	public final void addDateGuestParams(AnalyticsParams analyticsParams,
	HotelDateGuestAnalyticsInfo dateGuestAnalyticsInfo) {
		if (dateGuestAnalyticsInfo == null) {
			return;
		}
		analyticsParams.putDate("checkin",
		dateGuestAnalyticsInfo.getCheckIn(), "yyyy-MM-dd");
		analyticsParams.putDate("checkout",
		dateGuestAnalyticsInfo.getCheckOut(), "yyyy-MM-dd");
		analyticsParams.putInt("length_of_stay",
		dateGuestAnalyticsInfo.getNights());
		RoomsConfig roomsConfig = dateGuestAnalyticsInfo.getRoomsConfig();
		// The room, guest, adult and child counts are added only when a rooms config exists.
		if (roomsConfig != null) {
			analyticsParams.putInt("rooms", roomsConfig.getRoomCount());
			analyticsParams.putInt("guests",
			roomsConfig.getTotalGuestsCount());
			analyticsParams.putInt("adults", roomsConfig.getAdultsCount());
			analyticsParams.putInt("children",
			roomsConfig.getChildrenCount());
		}
		// Counts days from the current time to the check-in date, parsed with the same yyyy-MM-dd
		// pattern used for the dates above.
		Calendar checkInCalendar = DateUtils.parseCalendarWithPattern(dateGuestAnalyticsInfo.
		getCheckIn(), "yyyy-MM-dd");
		analyticsParams.putInt("days_to_check_in",
		DateUtils.daysBetween(Calendar.getInstance(), checkInCalendar));
		MicroStaySlot slot = dateGuestAnalyticsInfo.getMicroStaySlot();
		analyticsParams.putBoolean("is_microstay",
		BooleanUtils.isTrue(slot == null ? null : !slot.isSlotNull()));
		// Without a slot both times are passed as null.
		analyticsParams.putString("checkin_time",
		slot == null ? null : slot.getCheckInTime());
		analyticsParams.putString("checkout_time",
		slot == null ? null : slot.getCheckOutTime());
	}

	public final void addInformationParams(AnalyticsParams analyticsParams,
	HotelInformationAnalyticsInfo informationAnalyticsInfo) {
		if (informationAnalyticsInfo == null) {
			return;
		}
		CharSequence charSequence = informationAnalyticsInfo.getWizardInfo();
		// A null wizard info gives false. Otherwise its text is compared with MEMBER through
		// StringPathUtils.equals.
		boolean isHotelWizardMember = charSequence != null &&
		StringPathUtils.equals(charSequence.toString(),
		"MEMBER", true);
		analyticsParams.putBoolean("is_hotel_wizard_member",
		isHotelWizardMember);
	}

	// Counts rooms by occupancy: single, double and triple (three or more adults).
	public final String getGuestConfig(RoomsConfig roomsConfig) {
		// Without a rooms config the result is the empty string, not a string of zero counts.
		if (roomsConfig == null) {
			return "";
		}
		int oneAdults = 0, twoAdults = 0, threeAdults = 0;
		if (roomsConfig.getBookingGuestsConfig() != null) {
			for (BookingGuestsConfig bookingGuestsConfig :
			roomsConfig.getBookingGuestsConfig()) {
				// Any adult count other than 1 or 2 goes to the default branch. For example, rooms
				// with 1, 2, 2 and 4 adults give SO:1,DO:2,TO:1.
				switch (bookingGuestsConfig.adults) {
					case 1:
						oneAdults++;
						break;

					case 2:
						twoAdults++;
						break;

					default:
						threeAdults++;
						break;
				}
			}
		}
		return "SO:" + oneAdults + ",DO:" + twoAdults + ",TO:" + threeAdults;
	}

	public final void addInformationDimensions(GaDimensionMap dimensionMap,
	HotelInformationAnalyticsInfo analyticsInfo) {
		if (analyticsInfo == null){
			return;
		}
		String urgencyText = analyticsInfo.getUrgencyText();
		// Each absent value is replaced by NA, so these five indexes always receive a non-null
		// value.
		dimensionMap.putNonNullValue(144,
		urgencyText == null ? "NA" : urgencyText);

		String hotelTag = analyticsInfo.getTag();
		dimensionMap.putNonNullValue(151, hotelTag == null ? "NA" : hotelTag);

		String wizardInfo = analyticsInfo.getWizardInfo();
		dimensionMap.putNonNullValue(155,
		wizardInfo == null ? "NA" : wizardInfo);

		Object rating = analyticsInfo.getRatingValue();
		dimensionMap.putNonNullValue(135, rating == null ? "NA" : rating);

		String distance = analyticsInfo.getDistance();
		dimensionMap.putNonNullValue(88, distance == null ? "NA" : distance);
	}

	public final ItemDataProvider buildItemData() {
		List<HotelWidgetAnalyticsInfo> widgetAnalyticsInfoList =
		view == null ? null :
		view.getWidgetAnalyticsInfo(analyticsWidgetTypes);
		ItemDataProvider itemDataProvider= new ItemDataProvider();
		if (widgetAnalyticsInfoList != null) {
			for (HotelWidgetAnalyticsInfo info : widgetAnalyticsInfoList) {
				String widgetType = info.getWidgetType();
				switch (widgetType) {
					case "hotel_pricing":
						addPricingItemData(itemDataProvider,
						(HotelPricingAnalyticsInfo)info);
						break;
					case "date_guest":
					case "microstay_widget":
						addDateGuestItemData(itemDataProvider,
						(HotelDateGuestAnalyticsInfo)info);
						break;
				}
			}
		}
		// Hotel fields are written after the widget data, into the same provider.
		Hotel hotel = view == null ? null : view.getHotel2();
		addHotelItemData(itemDataProvider, hotel);
		return itemDataProvider;
	}

	public final OyoJSONObject buildItemJson() {
		List<HotelWidgetAnalyticsInfo> widgetAnalyticsInfoList =
		view == null ? null :
		view.getWidgetAnalyticsInfo(analyticsWidgetTypes);
		OyoJSONObject oyoJSONObject= new OyoJSONObject();
		if (widgetAnalyticsInfoList != null) {
			for (HotelWidgetAnalyticsInfo info : widgetAnalyticsInfoList) {
				String widgetType = info.getWidgetType();
				switch (widgetType) {
					case "hotel_pricing":
						addPricingItemJson(oyoJSONObject,
						(HotelPricingAnalyticsInfo)info);
						break;
					case "date_guest":
					case "microstay_widget":
						addDateGuestItemJson(oyoJSONObject,
						(HotelDateGuestAnalyticsInfo)info);
						break;
				}
			}
		}
		Hotel hotel = view == null ? null : view.getHotel2();
		addHotelItemJson(oyoJSONObject, hotel);
		return oyoJSONObject;
	}

	public final void addDateGuestItemData(ItemDataProvider itemDataProvider,
	HotelDateGuestAnalyticsInfo dateGuestAnalyticsInfo) {
		if (dateGuestAnalyticsInfo != null) {
			// The check-in and check-out strings are passed unformatted. A missing rooms config
			// sends -1 for both counts.
			itemDataProvider.putString("start_date",
			dateGuestAnalyticsInfo.getCheckIn());
			itemDataProvider.putString("end_date",
			dateGuestAnalyticsInfo.getCheckOut());
			itemDataProvider.putInt("no_guests", dateGuestAnalyticsInfo.
			getRoomsConfig() == null ? -1 :
			dateGuestAnalyticsInfo.getRoomsConfig().getGuestCount());
			itemDataProvider.putInt("no_rooms", dateGuestAnalyticsInfo.
			getRoomsConfig() == null ? -1 :
			dateGuestAnalyticsInfo.getRoomsConfig().getRoomCount());
		}
	}

	public final void addDateGuestItemJson(OyoJSONObject oyoJSONObject,
	HotelDateGuestAnalyticsInfo dateGuestAnalyticsInfo) {
		if (dateGuestAnalyticsInfo != null) {
			oyoJSONObject.put("start_date", dateGuestAnalyticsInfo.
			getCheckIn());
			oyoJSONObject.put("end_date", dateGuestAnalyticsInfo.
			getCheckOut());
			oyoJSONObject.put("no_guest", dateGuestAnalyticsInfo.
			getRoomsConfig() == null? -1 : dateGuestAnalyticsInfo.
			getRoomsConfig().getGuestCount());
			oyoJSONObject.put("no_rooms", dateGuestAnalyticsInfo.
			getRoomsConfig() == null? -1 : dateGuestAnalyticsInfo.
			getRoomsConfig().getRoomCount());
			// Unlike the ItemDataProvider variant, this also records the micro_stay flag, derived
			// in the same way as GA index 85.
			MicroStaySlot slot = dateGuestAnalyticsInfo.getMicroStaySlot();
			oyoJSONObject.put("micro_stay", BooleanUtils.isTrue(
					slot == null ? null : !slot.isSlotNull()));
		}
	}

	public final void addPricingItemData(ItemDataProvider itemDataProvider,
	HotelPricingAnalyticsInfo hotelPricingAnalyticsInfo) {
		if (hotelPricingAnalyticsInfo != null) {
			Number actualPrice = hotelPricingAnalyticsInfo.getActualPrice();
			if (actualPrice != null) {
				// A price is added only when it is non-null. The final price fills both
				// discounted_price and value.
				itemDataProvider.putDouble("actual_price",
				actualPrice.doubleValue());
			}
			Number finalPrice = hotelPricingAnalyticsInfo.getFinalPrice();
			if (finalPrice != null) {
				itemDataProvider.putDouble("discounted_price",
				finalPrice.doubleValue());
				itemDataProvider.putDouble("value",
				finalPrice.doubleValue());
			}
		}
	}

	public final void addPricingItemJson(OyoJSONObject oyoJSONObject,
	HotelPricingAnalyticsInfo hotelPricingAnalyticsInfo) {
		if (hotelPricingAnalyticsInfo != null) {
			// Writes the three Number values as returned, including the discount, which the
			// ItemDataProvider variant leaves out.
			oyoJSONObject.put("actual_price", hotelPricingAnalyticsInfo.
			getActualPrice());
			oyoJSONObject.put("discounted_price", hotelPricingAnalyticsInfo.
			getFinalPrice());
			oyoJSONObject.put("discount", hotelPricingAnalyticsInfo.
			getDiscount());
		}
	}

	public final void addHotelItemData(ItemDataProvider itemDataProvider,
	Hotel hotel) {
		if (hotel != null) {
			// Adds nothing when the hotel is null.
			itemDataProvider.putString("destination", hotel.city);
			itemDataProvider.putString("hotel_name", hotel.name);
			itemDataProvider.putInt("item_id", hotel.id);
			itemDataProvider.putString("currency", hotel.currencyCode);
			itemDataProvider.putString("country", hotel.getCountryName());
		}
	}

	public final void addHotelItemJson(OyoJSONObject oyoJSONObject,
	Hotel hotel) {
		if (hotel != null) {
			oyoJSONObject.put("destination", hotel.city);
			oyoJSONObject.put("hotel_name", hotel.name);
			oyoJSONObject.put("item_id", hotel.id);
			// Carries the category and the country ISO code and id, beyond what addHotelItemData
			// writes.
			oyoJSONObject.put("category", hotel.category);
			oyoJSONObject.put("currency_code", hotel.currencyCode);
			oyoJSONObject.put("country_name", hotel.getCountryName());
			oyoJSONObject.put("country_iso_code", hotel.countryIsoCode);
			oyoJSONObject.put("country_id", hotel.getCountryId());
		}
	}

	public final boolean isHomeCategory() {
		// A null view, hotel or category gives false, since the literal "Home" is the receiver of
		// equals and the match is exact.
		String category = view == null || view.getHotel2() == null ? null :
		view.getHotel2().category;
		return "Home".equals(category);
	}
}
