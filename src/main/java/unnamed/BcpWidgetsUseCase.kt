/*
 * Builds the booking confirmation page's widget data. fetchWidgetsData queries the repository,
 * keeps only valid widgets whose type id is on the allow-list, attaches a plugin and logger to
 * each by type id, and stores the result back in repository.widgetsList. The other lookups (cancel
 * data, directions, restrictions, pay mode, resolved configs) read that stored list, so they only
 * find widgets after a successful fetch. The repository is the shared state: its widgetConfig,
 * bookingObject and flags feed both the query and the lookups. parseBookingIntent separately turns
 * a launching Intent into a ready flag plus a BookingDataConfig.
 */
package unnamed

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.Notification
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel
import com.lormevan.consumer.bookingconfirmation.model.common.BookingDataConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingBottomSheetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingManageConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentPlainConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.RatingReasons
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.TitleSubtitleImgV2WidgetConfig
import com.lormevan.consumer.hotel_v2.model.HotelAmenitiesWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsV2Config
import com.lormevan.consumer.hotel_v2.model.MarqueeColorWidgetConfig
import com.lormevan.consumer.hotel_v2.model.OffersWidgetConfig
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig
import com.lormevan.consumer.hotel_v2.model.TitleSubtitleImageInlineConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every withContext block below runs on ioDispatcher, so a caller can pass its own dispatcher to
 * control where list filtering and resolving happen.
 */
class BcpWidgetsUseCase(
    private val repository: BookingConfirmationRepo,
    private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.getDefaultDispatcher()
) {

    /**
     * Shared by isAllowedWidget for validity checks and by every resolve call below.
     */
    private val widgetConfigHelper = WidgetConfigHelper()
    /**
     * Used only by getCancelData, to read a booking id out of the cancel CTA's deeplink.
     */
    private val bookingDeeplinks = BookingDeeplinks()

    // Widget type ids that may be shown on the booking confirmation page
    private val allowedWidgetTypes = arrayListOf(
        189,
        191,
        291,
        192,
        193,
        275,
        173,
        276,
        116,
        262,
        263,
        220,
        164,
        289,
        290
    )

    /**
     * Passes the invoice number and time straight to repository.cancelBooking and wraps the reply
     * with toResource; no state here changes.
     */
    suspend fun fetchCancelLogger(invoiceNumber: String, time: Int): Resource<BcpCancelLoggerModel> {
        return repository.cancelBooking(invoiceNumber, time).toResource()
    }

    fun getRatingReasons(): List<String> {
        val widgetConfig = repository.widgetConfig
        // Reasons come only from the single stored widgetConfig, and only when its type id is 194;
        // a null config or any other type gives an empty list.
        if (widgetConfig?.typeInt != 194) {
            return emptyList()
        }
        // A type-194 config that is not a BookingBottomSheetConfig casts to null, so it also ends
        // with an empty list.
        val config = widgetConfig as? BookingBottomSheetConfig
        val reasons = config?.data?.ratingExperienceData?.negativeData?.rating?.reasons
            ?: emptyList<RatingReasons>()
        return mutableListOf<String>().apply {
            reasons.forEach {
                // Each reason whose title BooleanUtils.nullIfEmpty turns into null is dropped, so the
                // result can be shorter than reasons.
                BooleanUtils.nullIfEmpty(it?.title)?.let {
                    add(it)
                }
            }
        }
    }

    fun getHotelRestrictionsConfig(): HotelRestrictionsConfig? {
        // Takes the first stored widget with type 173. It returns null when the list is null, no
        // widget matches, or the resolved config is not a HotelRestrictionsConfig.
        val config = repository.widgetsList?.find { it?.typeInt == 173 }
        val resolvedConfig = config?.let { widgetConfigHelper.resolve(it) }
        return resolvedConfig as? HotelRestrictionsConfig
    }


    suspend fun changeSelectedPayMode(config: PaymentOptionItemConfig) {
        // The plugin exists only after createPlugin has run on this widget during a successful
        // fetch. Before that, or when type 291 is absent, the call does nothing.
        val plugin = repository.widgetsList?.find { it?.typeInt == 291 }?.getWidgetPlugin()
        val bcpPartialPaymentWidgetPlugin = plugin as? BookingPartialPaymentWidgetPlugin
        bcpPartialPaymentWidgetPlugin?.updatePayModeInView(config)
    }

    suspend fun fetchWidgetsData(invoiceNumber: String, isPropertyCall: Boolean, historyURL: String? = null)
            : Resource<BookingConfirmationWidgets> {
        // The repository flags are read at call time, and hasCancelOption is passed in the
        // showWhatsAppConsent position of the query.
        val url = buildBcpUrl(
            invoiceNumber, isPropertyCall, historyURL,
            repository.isDataAvailable, repository.hasCancelOption
        )

        // The request itself runs in the caller's context. Only the preparation below is moved to
        // ioDispatcher.
        val result = repository.fetchBcpWidgetsList(url).toResource<BookingConfirmationWidgets>()
        // withContext suspends until preparation finishes, so repository.widgetsList is already
        // replaced when the result is returned.
        withContext(ioDispatcher) {
            if (result.status == Resource.Status.SUCCESS) {
                // The main widget list is filtered by the allow-list, while the bottom sheet
                // widgets are not. The page reads the filtered list from the repository, so only
                // the allowed entries, which carry plugins, are shown.
                result.data?.widgetsList?.let { repository.widgetsList = prepareWidgets(it, true) }
                // The returned list is not kept, but createPlugin still sets pageName and a plugin
                // on each bottom sheet config object.
                result.data?.bottomSheetWidget?.let { prepareWidgets(it, false) }
            }
        }
        // The Resource is returned as fetched. On any non-success status, repository.widgetsList
        // keeps its previous value.
        return result
    }

    private fun buildBcpUrl(
        invoiceNumber: String,
        isPropertyCall: Boolean,
        historyURL: String?,
        isDataAvailable: Boolean,
        showWhatsAppConsent: Boolean
    ): String = ApiQueryBuilder.bcpQuery(
        invoiceNumber,
        isPropertyCall,
        historyURL,
        isDataAvailable,
        showWhatsAppConsent
    )

    private fun prepareWidgets(widgets: List<OyoWidgetConfig>, shouldFilter: Boolean): List<OyoWidgetConfig> {
        // Without filtering, toList copies the input, so the caller's list and the returned list
        // are separate. Order is kept either way.
        val validWidgets = if (shouldFilter) filterAllowed(widgets) else widgets.toList()
        validWidgets.forEach {
            createPlugin(it)
        }
        return validWidgets
    }

    fun isModifiable() = repository.isModifiable

    private fun filterAllowed(widgets: List<OyoWidgetConfig>): List<OyoWidgetConfig> {
        // Keeps input order. For example, types [189, 194, 191], all valid, give [189, 191],
        // because 194 is not on the allow-list.
        return mutableListOf<OyoWidgetConfig>().apply {
            widgets.forEach {
                if (isAllowedWidget(it)) {
                    add(it)
                }
            }
        }
    }

    private fun createPlugin(widgetConfig: OyoWidgetConfig) {
        // pageName is set on every config, including ones that get no plugin.
        widgetConfig.pageName = "Bcp"
        // Casts use plain as, so a config whose typeInt does not match its class throws
        // ClassCastException. Each logger gets the booking that repository.bookingObject holds at
        // this moment.
        when (widgetConfig.typeInt) {
            191 -> {
                (BookingPaymentWidgetPlugin(widgetConfig as BookingPaymentWidgetConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            291 -> {
                (BookingPartialPaymentWidgetPlugin(widgetConfig as BookingPartialPaymentWidgetConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            116 -> {
                (BcpSimilarHotelWidgetPlugin(widgetConfig as RecommendedHotelWidgetConfig)).apply {
                    setBookingConfirmationLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            192 -> {
                (PaymentPlainWidgetPlugin(widgetConfig as BookingPaymentPlainConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            193 -> {
                (BookingManageWidgetPlugin(widgetConfig as BookingManageConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            189 -> {
                (BookingInfoWidgetPlugin(widgetConfig as BookingInfoConfig)).apply {
                    // The qualifier pins the call to this use case's getBooking inside the
                    // plugin's apply scope.
                    attachLogger(BookingConfirmationLogger(this@BcpWidgetsUseCase.getBooking()))
                }
            }
            276 ->
                (MarqueeColorWidget(
                    widgetConfig as MarqueeColorWidgetConfig
                )).apply {
                    setBookingLogger(BookingConfirmationLogger(getBooking()))
                }
            263 -> {
                (GenericRewardWidgetPlugin(widgetConfig as GenericRewardWidgetConfig))
            }
            262 -> {
                (TitleSubtitleImageV2WidgetPlugin(widgetConfig as TitleSubtitleImgV2WidgetConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            275 -> {
                (TitleSubtitleImageInlineWidgetPlugin(widgetConfig as TitleSubtitleImageInlineConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            274 ->
                (FeedbackCollectionWidgetPlugin(widgetConfig as FeedbackCollectionConfig)).apply {
                    logger = BookingConfirmationLogger(this@BcpWidgetsUseCase.getBooking())
                }
            164 -> {
                (AmenitiesWidgetConfigurator(widgetConfig as HotelAmenitiesWidgetConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            173 -> {
                (HotelRestrictionsWidget3(widgetConfig as HotelRestrictionsConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            220 -> {
                (HotelRestrictionsWidgetPresenter(widgetConfig as HotelRestrictionsV2Config)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }
            290 -> {
                (PromotionsWidgetController(widgetConfig as PromotionsWidgetConfig)).apply {
                    // Gets the booking's status as its source, which is null when no booking is
                    // stored.
                    setSource(getBooking()?.status)
                }
            }
            289 -> {
                widgetConfig.pageName = "Bcp"
                (OffersWidgetController2(widgetConfig as OffersWidgetConfig)).apply {
                    setLogger(BookingConfirmationLogger(getBooking()))
                }
            }

            else -> {
                // Unlisted types yield null, which setPlugin receives below.
                null
            }
        }.let {
            // Receives whichever plugin the when built, or null, and stores it on the config.
            widgetConfig.setPlugin(it)
        }
    }

    private fun isAllowedWidget(widgetConfig: OyoWidgetConfig?): Boolean {
        // A null config fails before the helper is called. Both helper validity and allow-list
        // membership are required.
        return widgetConfig != null && widgetConfigHelper.isValidWidget(widgetConfig) &&
                allowedWidgetTypes.contains(widgetConfig.typeInt)
    }

    suspend fun getCurrentViewWidgetConfigs(): List<OyoWidgetConfig> = withContext(ioDispatcher) {
        // Returns resolved configs for the stored list, not the stored objects.
        resolveConfigs(repository.widgetsList)
    }

    private fun resolveConfigs(configList: List<OyoWidgetConfig?>?): MutableList<OyoWidgetConfig> {
        val widgetConfigList: MutableList<OyoWidgetConfig> = mutableListOf()
        // A null or empty list gives a fresh empty list.
        if (CollectionHelper.isNullOrEmpty(configList)) {
            return widgetConfigList
        }
        // The !! relies on the early return above for a null list. Null entries are skipped, so
        // the result can be shorter than the input.
        configList!!.forEach {
            it?.let {
                val resolvedConfig = widgetConfigHelper.resolve(it)
                widgetConfigList.add(resolvedConfig)
            }
        }

        return widgetConfigList
    }

    fun getWidgetConfig(): OyoWidgetConfig? {
        return repository.widgetConfig
    }

    fun getBooking(): Booking? {
        return repository.bookingObject
    }

    fun getFeedbackConfig(): FeedbackCollectionConfig? {
        // Only applies when the stored widgetConfig is a FeedbackCollectionConfig. The hard cast
        // means a resolve that returns another type throws.
        return (repository.widgetConfig as? FeedbackCollectionConfig)?.let {
            widgetConfigHelper.resolve(it) as FeedbackCollectionConfig
        }
    }

    suspend fun getCancelData(): BookingCancelData? {
        return withContext(ioDispatcher) {
            val config =
                repository.widgetsList?.find { it is BookingManageConfig }
                        as? BookingManageConfig ?: return@withContext null
            // Returns null when the config has no data or no bookingCancelData. The id below is
            // written into this stored object, so it stays changed for later readers.
            val cancelData = config.data?.bookingCancelData ?: return@withContext null
            // A CTA typed "cancel_booking" supplies the id through its deeplink. Without one, the
            // id comes from the stored booking.
            val cancelCtaData = config.data?.bookingManageCtas?.find { it.type == "cancel_booking" }
            if (cancelCtaData != null) {
                cancelData.id =
                    bookingDeeplinks.getBookingIdFromDeeplink(cancelCtaData.cta)
            } else {
                cancelData.id = getBooking()?.id.toString()
            }
            return@withContext cancelData
        }
    }

    suspend fun getDirectionsData(): BookingInfoDirectionsData? {
        return directionsDataFrom(repository.widgetsList)
    }

    suspend fun directionsDataFrom(widgets: List<OyoWidgetConfig?>?): BookingInfoDirectionsData? =
        withContext(ioDispatcher) {
            // Requires both type id 189 and the BookingInfoConfig class. Any null along footer,
            // data and directionsData gives null.
            val infoConfig = widgets?.find { widget ->
                widget?.typeInt == 189 && widget is BookingInfoConfig
            } as? BookingInfoConfig ?: return@withContext null

            infoConfig.data?.footer?.data?.directionsData
        }

    suspend fun getPaymentNavigationData(booking: Booking?): BcpPaymentNavigationData? =
        withContext(ioDispatcher) {
            // A null booking gives null without building anything.
            booking ?: return@withContext null
            return@withContext BcpPaymentNavigationData(booking).apply {
                // Marks the pending-payment case using BookingUtils.needsGatewayRedirect.
                isPendingPaymentCase = BookingUtils.needsGatewayRedirect(booking)
            }
        }

    /**
     * Returns a two-item list, [Boolean ready flag, BookingDataConfig], which callers must read by
     * position. The invoice number is taken first from "booking_id", then from the parcelled
     * Booking's invoiceNumber, then from a Notification's id. For example, an empty "booking_id"
     * plus a Booking whose invoice is present gives ready true with that invoice.
     */
    fun parseBookingIntent(intent: Intent?): List<Any> {
        var isBookingReady = false
        val dataConfig = BookingDataConfig()
        intent?.apply {
            if (hasExtra("booking_id") &&
                !StringHelper.isEmpty(getStringExtra("booking_id"))
            ) {
                dataConfig.invoiceNumber = getStringExtra("booking_id")
                isBookingReady = true
            } else if (hasExtra("booking_object") &&
                getParcelableExtra<Parcelable>("booking_object") != null
            ) {
                // A Booking whose invoice number BooleanUtils.nullIfEmpty turns into null leaves
                // the flag false, so the Notification fallback is tried.
                BooleanUtils.nullIfEmpty(getParcelableExtra<Booking>("booking_object")?.invoiceNumber)?.let {
                    dataConfig.invoiceNumber = it
                    isBookingReady = true
                }
            }

            if (!isBookingReady) {
                getParcelableExtra<Notification>(Notification.TAG)?.let {
                    if (!TextUtils.isEmpty(it.id)) {
                        isBookingReady = true
                        dataConfig.invoiceNumber = it.id
                    }
                }
            }

            // The remaining extras are read only when an invoice was found. Otherwise dataConfig
            // keeps its defaults and the flag stays false.
            if (isBookingReady) {
                if (hasExtra("modify_booking")) {
                    dataConfig.toModifyBooking = getBooleanExtra("modify_booking", false)
                }
                if (hasExtra("display_mode") &&
                    !StringHelper.isEmpty(getStringExtra("display_mode"))
                ) {
                    // Only the five listed modes are copied. Any other value leaves displayMode
                    // unchanged.
                    when (getStringExtra("display_mode")) {
                        "cancel" -> dataConfig.displayMode =
                            "cancel"
                        "get_directions" -> dataConfig.displayMode =
                            "get_directions"
                        "payment" -> dataConfig.displayMode =
                            "payment"
                        "booking_referral" -> dataConfig.displayMode =
                            "booking_referral"
                        "booking_meal" -> dataConfig.displayMode =
                            "booking_meal"
                    }
                }
                // Missing extras default to true for back stack, -1 for position and false for new
                // booking, while a missing search request id gives null.
                dataConfig.isInBackStack = getBooleanExtra("is_in_back_stack", true)
                dataConfig.searchRequestId = getStringExtra("search_request_id")
                dataConfig.searchHotelPosition = getIntExtra("position", -1)
                dataConfig.isNewBooking = getBooleanExtra("is_new_booking", false)
            }
        }

        return listOf(isBookingReady, dataConfig)
    }

    fun refreshData() {
        // Delegates entirely to repository.refresh.
        repository.refresh()
    }

    /**
     * Calls repository.modifyGuestName with the invoice number and channel and returns its result
     * unchanged.
     */
    suspend fun fetchBookingStatus(invoiceNumber: String, channel: String) =
        repository.modifyGuestName(
            invoiceNumber,
            channel
        )

}
