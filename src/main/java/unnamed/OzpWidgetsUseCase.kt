/*
 * Loads offer-zone widgets through the repository and keeps only the four widget type codes listed
 * in widgetTypes, attaching a widget or presenter plugin to each one kept. fetchWidgets asks the
 * repository to fetch from a query URL built from recent searches, GPS state, user session and
 * country code. getOfferWidgetsConfig later reads the repository's stored widgets on ioDispatcher,
 * filters them and attaches plugins.
 */
package unnamed

import android.content.Intent
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.DealsSectionConfig
import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig
import com.lormevan.consumer.home.v2.model.configs.ImageWidgetSectionConfig
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig
import com.lormevan.consumer.offerzone.model.common.OzDataConfigIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OzpWidgetsUseCase constructor(
        private val repository: IOfferZoneRepo,
        private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.getDefaultDispatcher()) {

    private val widgetTypes = ArrayList<Int>()
    private val widgetPluginFactory: WidgetConfigHelper = WidgetConfigHelper()

    init {
        widgetTypes.apply {
            add(122) // hero deals
            add(136) // image widget section
            add(134) // deals section
            add(115) // partnership
        }
    }

    /**
     * Nothing is returned here; the fetched widgets are read back later through getWidgets or
     * getConfig.
     */
    suspend fun fetchWidgets(isCache: Boolean) {
        val url = buildOzpPageUrl(isCache)
        repository.fetchAllOzpWidgetsList(url)
    }

    fun filterSupportedWidgets(widgets: List<OyoWidgetConfig>) = widgets.filter { isSupportedWidget(it) }

    fun buildOzpPageUrl(isCache: Boolean): String {
        return ApiQueryBuilder.offerZoneQuery(LocationUtils.getRecentSearches(),
                LocationHelper.isGpsEnabled(), UserSession.isLoggedIn() && !UserSession.getInstance().isRegistered,
                UserSession.getInstance().countryCode)
    }

    fun getWidgetConfig() = repository.getConfig()

    /**
     * Returns null for a null or empty list; otherwise it returns only the supported widgets, each
     * with its plugin set.
     */
    suspend fun getOfferWidgetsConfig(): List<OyoWidgetConfig>? = withContext(ioDispatcher) {
        val widgetsList = repository.getWidgets()
        return@withContext if (AppUtils2.isNullOrEmptyCollection(widgetsList)) null else initWidgets(widgetsList!!)
    }

    /**
     * Returns a two-element list: whether an intent was passed, then a new OzDataConfigIntent; the
     * intent's contents are not read.
     */
    fun buildOzDataArgs(intent: Intent?): List<Any> {
        val configIntent = OzDataConfigIntent()
        return listOf(intent != null, configIntent)
    }

    fun isSupportedWidget(config: OyoWidgetConfig?): Boolean {
        // A widget must pass both the helper's validity check and the type-code list to be
        // supported.
        return if ( config == null ) false else widgetPluginFactory.isValidWidget(config) && widgetTypes.contains(config.typeInt)
    }

    private fun initWidgets(widgets: List<OyoWidgetConfig>): List<OyoWidgetConfig> {
        val filteredWidgets = filterSupportedWidgets(widgets)

        filteredWidgets.forEach {attachPlugin(it)}

        return filteredWidgets
    }

    /**
     * The type code chooses the plugin class, and the config is cast to that class's config type,
     * so a config whose code does not match its class throws ClassCastException. Each plugin is
     * given the "Offer Zone" label.
     */
    fun attachPlugin(config: OyoWidgetConfig) {
        val widget = when (config.typeInt) {
            122 -> {
                (HeroDealWidget2(config as HeroDealConfig)).apply {
                    setTrackingSource("Offer Zone")
                }
            }
            134 -> {
                (DealsSectionWidget(config as DealsSectionConfig)).apply {
                    setLabel("Offer Zone")
                }
            }
            136 -> {
                ImageWidgetSectionPresenter(config as ImageWidgetSectionConfig).apply {
                    trackEvent("Offer Zone")
                }
            }
            115 -> {
                (PartnershipWidgetPresenter(config as PartnershipWidgetConfig, BackgroundExecutor.getExecutor())).apply {
                    updateSearchText("Offer Zone")
                }
            }
            else -> null
        }
        // Configs with any other type code get a null plugin.
        config.setPlugin(widget)
    }
}
