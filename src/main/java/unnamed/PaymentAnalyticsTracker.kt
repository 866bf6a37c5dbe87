/*
 * Builds and sends payment-screen analytics for one booking, reading the BookingPaymentConfig that
 * the base presenter holds. Most builders walk the same chain, config to booking to hotel,
 * roomsConfig, payments and loggerData, and skip a group of fields when its parent is null.
 * Results go to one of several sinks: sendEvent with a GaDimensionMap, the analytics helper's
 * trackEvent with AnalyticsParams, FirebaseTracker, Analytics.track, or ViewItemTracker with a
 * JSON object. The shared gaData map is filled by populateGaData, which populateGaDimensions
 * calls, and is then read by measurePurchase and by the sendEvent calls, so calling those first
 * sends a null or partial map. Several purchase methods run their builders on BackgroundExecutor
 * rather than on the calling thread.
 */
package unnamed

import android.text.TextUtils
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.PayAtHotelLoggerData
import com.lormevan.consumer.interfaces.Order
import com.lormevan.consumer.payament.model.PaymentError
import com.lormevan.consumer.payament.order.BookingPaymentConfig
import com.lormevan.lib.util.json.model.OyoJSONObject

/**
 * Passes the config to BasePaymentAnalyticsPresenter and reads it back through paymentConfig;
 * onPaymentResult adds success and failure events after the base handling runs.
 */
class PaymentAnalyticsTracker(config: BookingPaymentConfig) : BasePaymentAnalyticsPresenter(config) {
    /**
     * Created lazily by populateGaData and kept between calls, so a later population adds or
     * overwrites keys instead of starting empty; it stays null until then, and the safe calls
     * below tolerate that.
     */
    @JvmField
    var gaData: GaDimensionMap? = null

    /**
     * Used both as the sendEvent category in onPaymentResult and as the "screen_name" value in
     * buildEventParams.
     */
    @JvmField
    val screenName: String = "Payment"

    /**
     * Casts the base class's orderPaymentConfig; a null config yields null, while a non-null
     * config of another type throws ClassCastException on access.
     */
    val paymentConfig: BookingPaymentConfig?
        get() = orderPaymentConfig as BookingPaymentConfig?

    fun measurePurchase(amount: Double, bookingNo: String) {
        // The product is created before the null checks; if the config, booking or hotel is
        // missing the method returns and nothing is sent.
        val product = ProductData()
        val bookingPaymentConfig = paymentConfig ?: return
        val booking = bookingPaymentConfig.booking ?: return
        val hotel = booking.hotel ?: return
        // The id comes from the hotel, but the name comes from booking.hotelName rather than from
        // the hotel object.
        product.id = hotel.id.toString()
        product.name = booking.hotelName
        product.category = hotel.category
        product.price = amount
        val action = EcommerceAction("Ecommerce", "Purchase")
        val transaction = TransactionBuilder()
        transaction.action = "purchase"
        // The booking number goes into the transaction category, and the same amount is used for
        // both the transaction value and the product price.
        transaction.category = bookingNo
        transaction.value = amount
        // Key 81 is where populateGaData stores booking.couponCode; the label is set only when
        // that value exists and its string form is non-empty, and is otherwise left unset.
        if (gaData?.get(81) != null) {
            val value = gaData?.get(81).toString()
            if (value.isNotEmpty()) {
                transaction.label = value
            }
        }
        // Quantity defaults to 1; key 108 holds roomCount * nights as written by populateGaData,
        // so 2 rooms for 3 nights gives 6, read back with an Int cast.
        var quantity = 1
        if (gaData?.get(108) != null) {
            quantity = gaData?.get(108) as Int
        }
        product.quantity = quantity
        // The shared gaData map itself goes along as the dimensions for this transaction.
        EcommerceAnalytics().measureTransaction("Payment Page", product, transaction, gaData, action)
    }

    /**
     * Never returns null: when the config or booking is missing, the same provider comes back
     * empty, so callers still log an event with only the keys they add.
     */
    fun buildEcommerceParams(): ItemDataProvider {
        val tn = ItemDataProvider()
        val config = paymentConfig
        if (config != null && config.booking != null) {
            val booking: Booking = config.booking
            val data: PayAtHotelLoggerData? = config.loggerData
            tn.putInt("item_id", booking.hotelId)
            if (data != null) {
                // Each price is added only when present and is widened to Double; the
                // "discounted_price" key carries finalPrice.
                data.actualPrice?.let { tn.putDouble("actual_price", it.toDouble()) }
                data.finalPrice?.let { tn.putDouble("discounted_price", it.toDouble()) }
            }
            if (booking.hotel != null) {
                tn.putString("destination", booking.hotel.city)
                tn.putString("hotel_name", booking.hotel.hotelName)
                tn.putString("currency", booking.hotel.currencyCode)
                tn.putString("country", booking.hotel.countryName)
            }
            tn.putString("start_date", booking.checkin)
            tn.putString("end_date", booking.checkout)
            // Guest and room counts come from the config, not from the booking.
            tn.putInt("no_guests", config.guestCount)
            tn.putInt("no_rooms", config.roomCount)
            return tn
        }
        return tn
    }

    /**
     * Starts from bookingParams of the booking passed in, which may differ from the config's
     * booking, while the room and guest counts come from the config's roomsConfig.
     */
    fun buildPaymentParams(booking: Booking?, paymentMode: String?): AnalyticsParams {
        val roomsConfig: RoomsConfig? = paymentConfig?.roomsConfig
        val params = AnalyticsEvents2.bookingParams(booking)
        if (roomsConfig != null) {
            params.putInt("rooms", roomsConfig.roomCount)
            params.putInt("guests", roomsConfig.guestCount)
            params.putInt("children", roomsConfig.childrenCount)
            params.putInt("adults", roomsConfig.adultsCount)
        }
        // TextUtils.isEmpty is true for both null and "", so "payment_method" is added only for a
        // real mode string.
        if (!TextUtils.isEmpty(paymentMode)) {
            params.putString("payment_method", paymentMode)
        }
        return params
    }

    /**
     * Counts rooms by their adult count and returns a fixed-format summary; with no rooms config
     * the result is "SO:0,DO:0,TO:0".
     */
    fun getGuestTypeSummary(): String {
        var soloCount = 0
        var duoCount = 0
        var trioCount = 0
        val roomsConfig: RoomsConfig? = paymentConfig?.roomsConfig
        if (roomsConfig != null && roomsConfig.bookingGuestsConfig != null) {
            for (guestsConfig in roomsConfig.bookingGuestsConfig) {
                // One adult counts as SO and two as DO; any other number, including 0 or 3 and
                // more, counts as TO, so rooms with 1, 2 and 4 adults give "SO:1,DO:1,TO:1".
                when (guestsConfig.adults) {
                    1 -> soloCount++
                    2 -> duoCount++
                    else -> trioCount++
                }
            }
        }
        return "SO:$soloCount,DO:$duoCount,TO:$trioCount"
    }

    /**
     * Returns null when the config or booking is missing, and callers chain their puts with ?. so
     * those puts are skipped.
     */
    fun buildJsonParams(): OyoJSONObject? {
        val config = paymentConfig
        if (config == null || config.booking == null) {
            return null
        }
        val booking: Booking = config.booking
        val json = OyoJSONObject()
        val data: PayAtHotelLoggerData? = config.loggerData
        // Key names differ from buildEcommerceParams ("no_guest" against "no_guests",
        // "currency_code" against "currency"), so the two payloads are not interchangeable.
        json.put("item_id", booking.hotelId)
        if (data != null) {
            // Unlike buildEcommerceParams, these nullable values are put without a null check, and
            // the discount is included.
            json.put("actual_price", data.actualPrice)
            json.put("discounted_price", data.finalPrice)
            json.put("discount", data.discount)
        }
        if (booking.hotel != null) {
            json.put("destination", booking.hotel.city)
            json.put("hotel_name", booking.hotel.hotelName)
            json.put("category", booking.hotel.category)
            json.put("currency_code", booking.hotel.currencyCode)
            json.put("country_name", booking.hotel.countryName)
            json.put("country_iso_code", booking.hotel.countryIsoCode)
            json.put("country_id", booking.hotel.countryId)
        }
        json.put("start_date", booking.checkin)
        json.put("end_date", booking.checkout)
        json.put("no_guest", config.guestCount)
        json.put("no_rooms", config.roomCount)
        // "micro_stay" reflects booking.isSlotBooking, the same flag that triggers the
        // "purchase_powerbreak" events below.
        json.put("micro_stay", booking.isSlotBooking)
        return json
    }

    /**
     * True only when availableServices, its mealComboPlanServiceModel and that model's
     * comboMealInfo are all non-null.
     */
    fun isMealPlanEligible(booking: Booking): Boolean {
        return if (booking.availableServices == null || booking.availableServices.mealComboPlanServiceModel == null || booking.availableServices.mealComboPlanServiceModel.comboMealInfo == null) {
            false
        } else true
    }

    /**
     * True only when optedServices and its optedMealInfo are both non-null.
     */
    fun isMealPlanPurchased(booking: Booking): Boolean {
        return if (booking.optedServices == null || booking.optedServices.optedMealInfo == null) {
            false
        } else true
    }

    /**
     * Returns null when the config or booking is missing; otherwise it starts from bookingParams
     * of the config's booking and adds the same room block as buildPaymentParams.
     */
    fun buildEventParams(): AnalyticsParams? {
        val bookingPaymentConfig = paymentConfig ?: return null
        val booking = bookingPaymentConfig.booking ?: return null
        val params = AnalyticsEvents2.bookingParams(booking)
        val roomsConfig = bookingPaymentConfig.roomsConfig
        if (roomsConfig != null) {
            params.putInt("rooms", roomsConfig.roomCount)
            params.putInt("guests", roomsConfig.guestCount)
            params.putInt("children", roomsConfig.childrenCount)
            params.putInt("adults", roomsConfig.adultsCount)
        }
        val payments = bookingPaymentConfig.payments
        if (payments != null) {
            // The amount deducted from the consumer wallet, added only when payments exist.
            params.putDouble("consumed_oyo_money", payments.deductFromConsumerWallet)
        }
        val hotel = booking.hotel
        if (hotel != null) {
            params.putBoolean("is_prepaid", hotel.isPrepaidHotel)
            // Both flags are inverted restriction checks: they are true when the named restriction
            // is absent.
            params.putBoolean("local_id_allowed", !hotel.isRestrictionAvailable("no_local_ids"))
            params.putBoolean("unmarried_couples_allowed", !hotel.isRestrictionAvailable("no_unmarried_couples"))
            // The percent string is sent only when autoPrepaidPercentage differs from -1.0f.
            if (hotel.autoPrepaidPercentage != -1.0f) {
                params.putString("auto_prepaid_discount_percent", hotel.autoPrepaidPercentageString)
            }
        }
        val data = bookingPaymentConfig.loggerData
        if (data != null) {
            params.putDouble("initial_price", BooleanUtils.toDoubleValue(data.actualPrice ?: 0.0))
        }
        // "sold_out" is always reported as false from this screen.
        params.putBoolean("sold_out", false)
        val wizardInfo = booking.wizardInfo
        // True only when wizardInfo exists and its type equals "MEMBER" exactly, case included.
        params.putBoolean("is_hotel_wizard_member", wizardInfo != null && "MEMBER" == wizardInfo.type)
        params.putString("screen_name", screenName)
        return params
    }

    /**
     * Sends the GA event with the shared gaData first, then "book_now_click" with
     * buildEventParams, which may be null.
     */
    fun trackBookNowClick(bookingStatus: String, bookingCategory: String) {
        sendEvent("Payment Page", bookingStatus, bookingCategory, gaData)
        MoeWrapper.INSTANCE.analyticsHelper.trackEvent("book_now_click", buildEventParams())
    }

    /**
     * Uses "Hotel Details Page" as the category instead of screenName and sends the shared gaData.
     */
    fun trackBookingResult(bookingResult: String, bookingBtnClickedCategory: String, index: Int) {
        sendEvent("Hotel Details Page", bookingResult, bookingBtnClickedCategory, gaData)
    }

    /**
     * Returns before doing anything when the config or booking is missing; otherwise it refreshes
     * gaData first and then replaces the inherited analyticsParams with a new map, dropping
     * whatever it held.
     */
    fun populateGaDimensions() {
        val bookingPaymentConfig = paymentConfig ?: return
        val booking = bookingPaymentConfig.booking ?: return
        populateGaData(bookingPaymentConfig)
        analyticsParams = GaDimensionMap()
        // The user id is stored as-is here, while populateGaData stores it as a string under the
        // same key.
        analyticsParams.putNonNullValue(45, UserSession.getInstance().userId)
        analyticsParams.putNonNullValue(27, GaEventTracker.getMaskedUserId())
        val hotel = booking.hotel
        if (hotel != null) {
            analyticsParams.putNonNullValue(4, hotel.name)
            analyticsParams.putNonNullValue(3, hotel.id)
            analyticsParams.putNonNullValue(11, hotel.category)
            analyticsParams.putNonNullValue(13, hotel.singleBedHotelPrice)
            analyticsParams.putNonNullValue(17, hotel.isPrepaidHotel)
            analyticsParams.putNonNullValue(43, hotel.countryName)
            analyticsParams.putNonNullValue(66, hotel.isRestrictionAvailable("no_postpaid"))
            analyticsParams.putNonNullValue(88, hotel.distance)
            AppUtils.trackHotelRating(analyticsParams, hotel)
            analyticsParams.putNonNullValue(1, hotel.city)
            // Key 197 uses put rather than putNonNullValue, so the city id lookup result is stored
            // as returned.
            analyticsParams.put(197, AppUtils.getCityId(hotel.city))
        }
        analyticsParams.putNonNullValue(25, booking.id)
        analyticsParams.putNonNullValue(12, booking.couponCode)
        // Any positive booking id gives "Postpaid"; an id of 0 or below gives "Prepaid".
        analyticsParams.putNonNullValue(119, if (booking.id > 0) "Postpaid" else "Prepaid")
        analyticsParams.putNonNullValue(120, BookingUtils.getBalanceAmount(booking))
        analyticsParams.putNonNullValue(26, booking.discount)
        analyticsParams.putNonNullValue(34, bookingPaymentConfig.bookingLabel)
        analyticsParams.putNonNullValue(129, getGuestTypeSummary())
        analyticsParams.putNonNullValue(6, DateUtils.formatDate(booking.checkin, "yyyy-MM-dd"))
        analyticsParams.putNonNullValue(7, DateUtils.formatDate(booking.checkout, "yyyy-MM-dd"))
        analyticsParams.putNonNullValue(8, bookingPaymentConfig.guestCount)
        // Keys 86 and 10 both receive the same check-in to check-out night count, and key 128
        // receives the days from today to check-in.
        analyticsParams.putNonNullValue(86, DateUtils.daysBetween(booking.checkin, booking.checkout, "yyyy-MM-dd"))
        analyticsParams.putNonNullValue(128, DateUtils.daysBetween(DateUtils.getCurrentDate("yyyy-MM-dd"), booking.checkin, "yyyy-MM-dd"))
        analyticsParams.putNonNullValue(131, bookingPaymentConfig.childrenCount)
        analyticsParams.putNonNullValue(9, bookingPaymentConfig.roomCount)
        analyticsParams.putNonNullValue(10, DateUtils.daysBetween(booking.checkin, booking.checkout, "yyyy-MM-dd"))
        val payments = bookingPaymentConfig.payments
        if (payments != null) {
            analyticsParams.putNonNullValue(20, payments.deductFromConsumerWallet)
        }
        analyticsParams.putNonNullValue(14, booking.prePayAmount)
    }

    /**
     * gaData is created only when null, so repeated calls accumulate keys; a missing booking still
     * leaves an empty map behind.
     */
    fun populateGaData(paymentConfig: BookingPaymentConfig) {
        if (gaData == null) {
            gaData = GaDimensionMap()
        }
        val booking = paymentConfig.booking ?: return
        val hotel = booking.hotel
        if (hotel != null) {
            gaData?.putNonNullValue(4, hotel.name)
            gaData?.putNonNullValue(3, hotel.id)
            gaData?.putNonNullValue(11, hotel.category)
            gaData?.putNonNullValue(13, hotel.singleBedHotelPrice)
            gaData?.putNonNullValue(17, hotel.isPrepaidHotel)
            gaData?.putNonNullValue(43, hotel.countryName)
            gaData?.putNonNullValue(88, hotel.distance)
            AppUtils.trackHotelRating(gaData, hotel)
            gaData?.putNonNullValue(1, hotel.city)
            gaData?.put(197, AppUtils.getCityId(hotel.city))
        }
        val roomCategory = booking.roomCategory
        if (roomCategory != null) {
            gaData?.putNonNullValue(149, roomCategory.id)
        }
        // The dates use put, so the formatter's result is stored even when the other keys skip
        // null values.
        gaData?.put(6, DateUtils.formatDate(booking.checkin, "yyyy-MM-dd"))
        gaData?.put(7, DateUtils.formatDate(booking.checkout, "yyyy-MM-dd"))
        gaData?.putNonNullValue(8, paymentConfig.guestCount)
        // The guest summary reads this object's paymentConfig, not the parameter, so the two can
        // disagree if different configs are passed.
        gaData?.putNonNullValue(129, getGuestTypeSummary())
        gaData?.putNonNullValue(131, paymentConfig.childrenCount)
        val roomCount = paymentConfig.roomCount
        val nights = DateUtils.daysBetween(booking.checkin, booking.checkout, "yyyy-MM-dd")
        gaData?.putNonNullValue(9, roomCount)
        gaData?.putNonNullValue(86, nights)
        // Stores room-nights, for example 2 rooms for 3 nights gives 6, which measurePurchase
        // reads back as the product quantity.
        gaData?.put(108, roomCount * nights)
        gaData?.putNonNullValue(51, AppUtils2.getNetworkType())
        // The user id is converted to a string here; populateGaDimensions stores it unconverted.
        gaData?.putNonNullValue(45, UserSession.getInstance().userId.toString())
        gaData?.putNonNullValue(85, booking.isSlotBooking)
        gaData?.putNonNullValue(81, booking.couponCode)
        val payments = paymentConfig.payments
        if (payments != null) {
            gaData?.putNonNullValue(20, payments.deductFromConsumerWallet)
        }
        val loggerData = paymentConfig.loggerData
        if (loggerData != null) {
            gaData?.putNonNullValue(89, loggerData.finalPrice)
            gaData?.put(26, loggerData.discount)
            // The listing map is merged after the keys above, so its entries override any same key
            // set earlier, and the keys written after it override the listing values.
            if (loggerData.listingGaDimension != null) {
                gaData?.putAll(loggerData.listingGaDimension)
            }
            gaData?.put(41, loggerData.bookingSource)
            // An empty search text falls back to "Location not available" under key 2.
            val bookingLabel = if (!TextHelper.isNotEmpty(loggerData.searchText)) "Location not available" else loggerData.searchText
            gaData?.putNonNullValue(2, bookingLabel)
            gaData?.putNonNullValue(137, loggerData.isPAHSelected)
            gaData?.putNonNullValue(55, loggerData.isPriceFilterSelected)
            gaData?.put(138, loggerData.selectedLocation)
            // Urgency text and, below, reasons to stay fall back to "NA" when empty.
            gaData?.putNonNullValue(
                144,
                if (TextHelper.isNotEmpty(loggerData.urgencyText)) loggerData.urgencyText else "NA"
            )
            gaData?.putNonNullValue(
                151,
                if (TextHelper.isNotEmpty(loggerData.reasonsToStay)) loggerData.reasonsToStay else "NA"
            )
            // Key 107 is written only for mystery offers and is never cleared, so a value from an
            // earlier call stays in the map.
            if (loggerData.isMysteryOffer) {
                gaData?.putNonNullValue(107, "mystery offer")
            }
        }
        val wizardInfo = booking.wizardInfo
        // The chain relies on putNonNullValue returning the map; the wizard type falls back to
        // "N/A".
        gaData?.putNonNullValue(155, wizardInfo?.type ?: "N/A")
            ?.putNonNullValue(156, BookingUtils.getWizardAmount(
                booking
            ))
    }

    /**
     * Returns silently when the config or booking is missing; the event label is the hotel name,
     * or null when the booking has no hotel.
     */
    fun trackBookingInterrupted() {
        val bookingPaymentConfig = paymentConfig ?: return
        val booking = bookingPaymentConfig.booking ?: return
        sendEvent("Payment Page", "Booking Interrupted", booking.hotel?.hotelName, gaData)
    }

    /**
     * Runs on BackgroundExecutor; the ecommerce base comes from the config's booking, while the
     * id, value and name come from the booking passed in.
     */
    fun postEcommercePurchase(booking: Booking) {
        BackgroundExecutor.getInstance().execute {
            val tn = buildEcommerceParams()
            tn.putString("booking_id", booking.invoiceNumber)
            tn.putDouble("value", booking.payableAmount)
            if (booking.hotelName != null) {
                // Overwrites the hotel.hotelName value from buildEcommerceParams whenever
                // booking.hotelName is non-null.
                tn.putString("hotel_name", booking.hotelName)
            }
            FirebaseTracker.getInstance().logEvent("ecommerce_purchase", tn.build())
        }
    }

    override fun onPaymentResult(success: Boolean, order: Order?, paymentMode: String?, isPrePay: Boolean, paymentRef: String?, paymentError: PaymentError?) {
        // The base handling runs first, and only Booking orders get the extra events below.
        super.onPaymentResult(success, order, paymentMode, isPrePay, paymentRef, paymentError)
        if (order is Booking) {
            val booking = order
            // The config's booking supplies the analytics tags and the failure params, while the
            // success event describes the order that was paid.
            val refBooking = paymentConfig?.booking
            if (success) {
                // A success without prepay sends nothing from this override.
                if (isPrePay) {
                    val params = buildPaymentParams(booking, paymentMode)
                    MoeWrapper.INSTANCE.analyticsHelper.trackEvent("payment_success", params)
                    val jsonObject = TrackedJsonObject()
                    // This local map shadows the gaData field, so the success event does not
                    // include or alter the shared dimensions.
                    val gaData = GaDimensionMap()
                    gaData.putNonNullValue(34, BookingUtils.getBookingAnalyticsTags(refBooking))
                    val hotel = booking.hotel
                    if (hotel != null) {
                        gaData.put(4, hotel.name)
                        gaData.put(3, hotel.id)
                        gaData.put(11, hotel.category)
                        jsonObject.put("city", hotel.city)
                        jsonObject.put("hotelId", hotel.id)
                    }
                    gaData.put(1, booking.city)
                    gaData.put(197, AppUtils.getCityId(booking.city))
                    gaData.put(25, booking.id)
                    // Key 6 gets the raw check-in value, while the JSON below gets it formatted as
                    // yyyy-MM-dd.
                    gaData.put(6, booking.checkin)
                    gaData.put(26, booking.percentageDiscount())
                    gaData.put(154, paymentRef)
                    AnalyticsEvents.addEarlyCheckInData(booking, gaData)
                    jsonObject.put("checkIn", DateUtils.formatDate(booking.checkin, "yyyy-MM-dd"))
                    jsonObject.put("checkOut", DateUtils.formatDate(booking.checkout, "yyyy-MM-dd"))
                    jsonObject.put("guests", booking.getGuestCount())
                    jsonObject.put("rooms", booking.getRoomCount())
                    jsonObject.put("paymentMode", paymentMode)
                    jsonObject.put("price", BookingUtils.getBalanceAmount(booking))
                    sendEvent(screenName, "Pre Pay Success", paymentMode, gaData)
                    Analytics.getInstance().track("pay_online", jsonObject)
                }
            } else {
                // The failure map always starts with key 130 set to "Wallets", whatever the
                // payment mode.
                val gaData = GaDimensionMap().putNonNullValue(130, "Wallets")
                gaData.putNonNullValue(34, BookingUtils.getBookingAnalyticsTags(refBooking))
                gaData.put(154, paymentRef)
                sendEvent(screenName, "Payment Failed", null, gaData)
                // "payment_failed" is tracked only when the config's booking and its hotel both
                // exist.
                if (refBooking != null && refBooking.hotel != null) {
                    val params = buildPaymentParams(refBooking, paymentMode)
                    MoeWrapper.INSTANCE.analyticsHelper.trackEvent("payment_failed", params)
                }
            }
        }
    }

    /**
     * The order must be a non-null Booking: the cast and the !! throw otherwise; this runs on the
     * caller's thread.
     */
    fun trackOrderPurchase(order: Order?) {
        val booking: Booking = (order as Booking?)!!
        val tn = buildEcommerceParams()
        tn.putString("booking_id", booking.invoiceNumber)
        // The value is the prepay amount plus the real amount paid, for example 500 + 1200 = 1700.
        tn.putDouble("value", booking.prePayAmount + booking.realAmountPaid)
        if (booking.hotelName != null) {
            tn.putString("hotel_name", booking.hotelName)
        }
        FirebaseTracker.getInstance().logEvent("ecommerce_purchase", tn.build())
    }

    /**
     * Builds and tracks on BackgroundExecutor; the params may be null when the config or booking
     * is missing.
     */
    fun postBookNowCancel() {
        BackgroundExecutor.getInstance().execute {
            val m = buildEventParams()
            MoeWrapper.INSTANCE.analyticsHelper.trackEvent("book_now_cancel", m)
        }
    }

    /**
     * When buildEventParams returns null, every put is skipped and trackEvent receives null.
     */
    fun trackAppPurchase(bookingId: Int, payableAmount: Double, contestId: String, checkinTime: String, hotelCountryId: String) {
        val m = buildEventParams()
        m?.putInt("booking_id", bookingId)
        // The amount is truncated toward zero by toInt, so 1499.99 is sent as 1499.
        m?.putInt("payable_amount", payableAmount.toInt())
        m?.putString("contest_id", contestId)
        m?.putString("checkin_time", checkinTime)
        m?.putString("hotel_country_id", hotelCountryId)
        MoeWrapper.INSTANCE.analyticsHelper.trackEvent("app_purchase", m)
    }

    /**
     * BooleanUtils.isTrue turns a null or false flag into 0 and only true into 1.
     */
    fun postPurchaseWithMealFlags(booking: Booking, mealPlanPurchased: Boolean?, mealPlanEligible: Boolean?) {
        BackgroundExecutor.getInstance().execute {
            val json = buildJsonParams()
            json?.put("booking_id", booking.invoiceNumber)
            json?.put("revenue", booking.payableAmount)
            json?.put("Meal Plan eligible", if (BooleanUtils.isTrue(mealPlanEligible)) 1 else 0)
            json?.put("Meal Plan Purchased", if (BooleanUtils.isTrue(mealPlanPurchased)) 1 else 0)
            // Slot bookings additionally send "purchase_powerbreak"; "ecommerce_purchase" and
            // "hotel_purchase" are always sent, and the home variant is sent only for hotels whose
            // category matches "Home".
            if (booking.isSlotBooking) {
                ViewItemTracker.trackEvent("purchase_powerbreak", json, true)
            }
            ViewItemTracker.trackEvent("ecommerce_purchase", json, true)
            ViewItemTracker.trackEvent("hotel_purchase", json, true)
            val hotel = booking.hotel
            if (hotel != null && StringUtils.equals("Home", hotel.category, true)) {
                ViewItemTracker.trackEvent("ecommerce_purchase_home", json, true)
            }
        }
    }

    /**
     * Acts only on type 1 orders, which are cast to Booking, and only on success.
     */
    fun onOrderUpdated(isSuccess: Boolean, order: Order?) {
        if (order != null && order.type == 1) {
            val booking = order as Booking
            if (isSuccess) {
                BackgroundExecutor.getInstance().execute {
                    val json = buildJsonParams()
                    json?.put("booking_id", booking.invoiceNumber)
                    // Revenue is the same prepay plus real amount paid sum as trackOrderPurchase
                    // uses, and the meal flags are computed from the booking rather than passed
                    // in.
                    json?.put("revenue", booking.prePayAmount + booking.realAmountPaid)
                    json?.put("Meal Plan eligible", if (isMealPlanEligible(booking)) 1 else 0)
                    json?.put("Meal Plan Purchased", if (isMealPlanPurchased(booking)) 1 else 0)
                    // Overrides the hotel name from buildJsonParams with booking.hotelName when
                    // both exist.
                    if (booking.hotelName != null && json != null) {
                        json.put("hotel_name", booking.hotelName)
                    }
                    if (booking.isSlotBooking) {
                        ViewItemTracker.trackEvent(
                            "purchase_powerbreak", json, true
                        )
                    }
                    ViewItemTracker.trackEvent("ecommerce_purchase", json, true)
                    ViewItemTracker.trackEvent("hotel_purchase", json, true)
                    val hotel = booking.hotel
                    if (hotel != null && StringUtils.equals("Home", hotel.category, true)) {
                        ViewItemTracker.trackEvent(
                            "ecommerce_purchase_home",
                            json,
                            true
                        )
                    }

                    // Also logs a separate FirebaseTracker "ecommerce_purchase" on the same
                    // background task, after the ViewItemTracker events.
                    trackOrderPurchase(order)
                }
            }
        }
    }
}
