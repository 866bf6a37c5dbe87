/*
 * Loads the widget configs for a booking home page, keeps the supported ones and gives each an
 * event plugin. fetchWidgetsData builds a query from an id and an invoice flag and fetches through
 * the repository. Only on success does it run refreshWidgets on the dispatcher. That step rereads
 * the stored configs, keeps those that pass isSupported and attaches a plugin to each kept config
 * object. getCurrentViewWidgetConfigs maps the stored list through the widget mapper for display.
 * changeSelectedPayMode finds the partial-payment widget's plugin, so it has an effect only after
 * plugins have been attached.
 */
package unnamed

import android.content.Intent
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPartialPaymentWidgetConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingPaymentWidgetConfig
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig
import com.lormevan.consumer.home_checkout.model.api.HceData
import com.lormevan.consumer.home_checkout.model.common.HceDataConfig
import com.lormevan.consumer.home_checkout.model.widgetconfigs.ModifyArrivalTimeConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HceWidgetsUseCase(
    private val repository: HceWidgetsRepository,
    private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.getDefaultDispatcher(),
) {

    private val widgetMapper = WidgetConfigHelper()

    /**
     * Whitelist of type codes: isSupported needs typeInt to be one of these. Of them, attachPlugin
     * has branches only for 189, 191, 213, 291 and 263, so 212, 195 and 196 pass the filter but
     * receive a null plugin.
     */
    private val supportedWidgetTypes = ArrayList<Int>().apply {
        add(189)
        add(191)
        add(291)
        add(212)
        add(213)
        add(195)
        add(196)
        add(263)
    }

    /**
     * Returns a two-item list of the Boolean validity flag and the config, so callers must index
     * and cast. It is valid only when booking_id is present and non-empty, and that value becomes
     * invoiceNumber; a null intent yields false with an empty config.
     */
    fun parseIntentArgs(intent: Intent?): List<Any?> {
        var isValid = false
        val hceDataConfig: HceDataConfig = HceDataConfig()
        intent?.let {
            if (intent.hasExtra("booking_id") && !StringHelper.isNullOrEmpty(intent.getStringExtra("booking_id"))) {
                isValid = true
                hceDataConfig.invoiceNumber = intent.getStringExtra("booking_id")
            }
        }
        return EmptyLists.listOf(isValid, hceDataConfig)
    }

    suspend fun fetchWidgetsData(id: String?, isInvoice: Boolean): Resource2<HceData> {
        val apiUrl: String = ApiQueryBuilder.hceQuery(id, isInvoice)
        // The fetch runs in the caller's context; only the refresh is moved to ioDispatcher. The
        // result is returned unchanged whatever its status.
        val fetchResult: Resource2<HceData> = repository.fetchWidgets(apiUrl)
        withContext(ioDispatcher) {
            if (fetchResult.status == Resource2.Status2.SUCCESS) {
                refreshWidgets()
            }
        }
        return fetchResult
    }

    suspend fun getCurrentViewWidgetConfigs(): MutableList<OyoWidgetConfig?> {
        return withContext(ioDispatcher) {
            val finalList: List<OyoWidgetConfig>? = repository.getWidgetConfigs()
            toDisplayConfigs(finalList)
        }
    }

    // Filters the stored configs and attaches plugins to the supported ones
    fun refreshWidgets() {
        repository.getWidgetConfigs()?.let {
            setupWidgets(it)
        }
    }

    fun toDisplayConfigs(configs: List<OyoWidgetConfig>?): MutableList<OyoWidgetConfig?> {
        val newList: MutableList<OyoWidgetConfig?> = ArrayList()
        // Null or empty input gives an empty mutable list. Null entries are skipped, so the output
        // can be shorter than the input.
        if (AppUtils2.isNullOrEmptyCollection(configs)) {
            return newList
        }
        configs?.forEach { config ->
            config?.let {
                newList.add(widgetMapper.resolve(config))
            }
        }
        return newList
    }

    fun setupWidgets(configs: List<OyoWidgetConfig>): List<OyoWidgetConfig> {
        val finalList: List<OyoWidgetConfig> = filterSupportedConfigs(configs)
        // Plugins go only on configs that passed the filter; refreshWidgets ignores the returned
        // list and relies on these configs being changed in place.
        finalList.forEach{attachPlugin(it)}
        return finalList
    }

    fun saveWidgets(finalList: List<OyoWidgetConfig?>) {
        // Null entries are dropped before saving.
        repository.saveWidgetConfigs(finalList.filterNotNull())
    }

    fun filterSupportedConfigs(configs: List<OyoWidgetConfig>): List<OyoWidgetConfig> {
        val newList: MutableList<OyoWidgetConfig> = ArrayList<OyoWidgetConfig>()
        for (config in configs) {
            if (isSupported(config)) {
                newList.add(config)
            }
        }
        return newList
    }

    fun isSupported(config: OyoWidgetConfig?): Boolean {
        if (config == null) {
            return false
        }
        // A config must pass both the mapper's validity check and the whitelist.
        return widgetMapper.isValidWidget(config) && supportedWidgetTypes.contains(config.typeInt)
    }

    fun getViewWidgetConfigs(): List<OyoWidgetConfig>? {
        return repository.getWidgetConfigs();
    }

    fun getCurrentBooking(): Booking? {
        return this.repository.getBooking()
    }

    private fun attachPlugin(config: OyoWidgetConfig) {
        var plugin: BaseEventWidget? = null
        // Every filtered config gets this page name, including types that get no plugin.
        config.pageName = "Post Booking Home Page"

        when (config.typeInt) {
            // attach plugins here according to widgets
            189 -> {
                // Each cast requires a config with this type code to be that exact config class;
                // otherwise as throws ClassCastException. Each logger gets the booking as read
                // from the repository at attach time.
                plugin = BookingInfoWidgetPlugin((config as BookingInfoConfig))
                plugin.attachLogger(PostBookingHomeLogger(getCurrentBooking()))
            }
            191 -> {
                plugin = BookingPaymentWidgetPlugin((config as BookingPaymentWidgetConfig))
                plugin.setLogger(PostBookingHomeLogger(getCurrentBooking()))
            }
            213 -> {
                plugin = ModifyArrivalTimePlugin((config as ModifyArrivalTimeConfig))
                plugin.setLogger(PostBookingHomeLogger(getCurrentBooking()))
            }
            291 -> {
                plugin = BookingPartialPaymentWidgetPlugin(config as BookingPartialPaymentWidgetConfig)
                plugin.setLogger(PostBookingHomeLogger(getCurrentBooking()))
            }
            263 -> {
                // This type gets a plugin but no logger.
                plugin = GenericRewardWidgetPlugin(config as GenericRewardWidgetConfig)
            }
        }

        // Types with no branch pass null here.
        config.setPlugin(plugin)
    }

    suspend fun changeSelectedPayMode(selectedPayType: PaymentOptionItemConfig) {
        // Takes the first stored config with type 291. If it has no plugin, or one of a different
        // class, the as? yields null and nothing changes. No dispatcher switch happens here.
        val config = repository.getWidgetConfigs()?.find { config ->
            config?.typeInt == 291
        }

        if (config != null) {
            val plugin =
                config.widgetPlugin as? BookingPartialPaymentWidgetPlugin
            plugin?.updatePayModeInView(selectedPayType)
        }
    }
}
