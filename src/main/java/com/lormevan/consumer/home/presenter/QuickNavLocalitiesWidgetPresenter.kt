/*
 * Builds and shows the city tiles of a quick-navigation localities section. City IDs come from the
 * section's content list. When that list is empty they come from Constants.MALAYSIA_COUNTRY_ID,
 * but only if the resource provider reports Malaysia. Each ID is resolved through CitiesManager
 * into a QuickNavLocalitiesWidgetConfig with the city image, name and popular localities, then
 * numbered and given initials and a random fallback colour under the shared lock. bindSection does
 * this work and render then pushes copies of the configs, the title and the resolved IDs to the
 * view, while clicks are tracked through the list widget view when the section plugin provides one
 * and then handed to the Navigator.
 */
package com.lormevan.consumer.home.presenter

import com.google.android.gms.common.util.CollectionUtils
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.CitiesManager
import com.lormevan.consumer.api.model.City
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.home.v2.model.configs.CityIdData
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesSectionConfig
import com.lormevan.consumer.home.v2.model.configs.QuickNavLocalitiesWidgetConfig
import google.place.details.model.GoogleLocation
import java.util.Random
import unnamed.AppUtils2
import unnamed.CityWidgetContract
import unnamed.CityWidgetView
import unnamed.ConfigCopier
import unnamed.Constants
import unnamed.ListWidgetView
import unnamed.Navigator
import unnamed.NumberUtils
import unnamed.QuickNavListWidgetViewPlugin
import unnamed.ResourceProvider
import unnamed.TaskExecutor2

class QuickNavLocalitiesWidgetPresenter(
    private val mCityWidgetView: CityWidgetView,
    private val mResourceProvider: ResourceProvider,
    private val mTaskManager: TaskExecutor2
) : BasePresenter(), CityWidgetContract {

    /**
     * setNavigator must be called before either click handler runs; reading this uninitialised
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: Navigator
    private var widgetConfigs: MutableList<QuickNavLocalitiesWidgetConfig>? = null
    private val lock = Any()

    private var sectionConfig: QuickNavLocalitiesSectionConfig? = null
    private var title: String? = null
    /**
     * IDs of the cities that resolved in the last build, in section order; click tracking gets
     * this list and the view gets a copy of it.
     */
    private var cityIds: MutableList<Int>? = null
    private val tileColors = intArrayOf(
        R.color.city_tile_color_1, R.color.city_tile_color_2,
        R.color.city_tile_color_3, R.color.city_tile_color_4,
        R.color.city_tile_color_5
    )

    private val maxPopularLocations = 10

    override fun start() {
        super.start()
    }

    override fun stop() {
        super.stop()
    }

    override fun onDetach() {
        getListWidgetView()?.release()
    }

    override fun loadSectionAsync(
        config: QuickNavLocalitiesSectionConfig?
    ) {
        // bindSection is the task's work block and render its main-thread block, so the view is
        // drawn from the configs, title and cityIds that bindSection assigns.
        mTaskManager.diskIoExecutor.runOnMainThread {
            render()
        }.execute {
            bindSection(config)
        }.execute()
    }

    fun bindSection(
        config: QuickNavLocalitiesSectionConfig?
    ) {
        sectionConfig = config
        title = config?.title
        val data = config?.data?.contentList
        // A null or empty content list falls back to the default IDs, which are empty outside
        // Malaysia and so yield no tiles.
        if (AppUtils2.isNullOrEmptyCollection(data)) {
            loadDefaultCities()
        } else {
            loadCitiesFromIds(data)
            title = config?.title
        }
    }

    private fun render() {
        mCityWidgetView.showCities(copyWidgetConfigs())
        mCityWidgetView.setTitle(title)
        refreshSelection()
    }

    private fun loadDefaultCities() {
        val cities = getDefaultCityMap()
        val configs = buildCityConfigs(cities)
        assignConfigs(configs)
    }

    private fun loadCitiesFromIds(cities: ArrayList<CityIdData>?) {
        val filtered = makeFilteredCityMap(cities)
        val configs = buildCityConfigs(filtered)
        assignConfigs(configs)
    }

    private fun refreshSelection() {
        val view = getListWidgetView()
        if (view != null) {
            view.setSelectedCityIds(selectedCityIds)
        }
    }

    override fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    override fun onCityClicked(name: String?, cityId: Int) {
        val trackingId = name ?: CitiesManager.get().getCityById(cityId)?.name
        getListWidgetView()?.setSelectedCity(cityId, cityId, selectedCityIds)
        mNavigator.navigateToCity(
            trackingId, "QuickNavLocalitiesWidget"
        )
    }

    override fun onPopularLocationClicked(position: Int, location: GoogleLocation) {
        // Tracking needs a view from getListWidgetView, but navigation runs either way; the
        // section id goes through NumberUtils.toInt first.
        getListWidgetView()?.trackPopularLocationClicked(
            NumberUtils.toInt(sectionConfig?.id),
            null,
            position,
            cityIds,
            location.name
        )
        mNavigator.navigateToLocality(location, "QuickNavLocalitiesWidget")
    }

    private fun getDefaultCityMap(): LinkedHashMap<Int, QuickNavLocalitiesWidgetConfig?> {
        val result = LinkedHashMap<Int, QuickNavLocalitiesWidgetConfig?>()
        if (!mResourceProvider.isMalaysia) {
            return result
        }
        for (cityId in Constants.MALAYSIA_COUNTRY_ID) {
            result[cityId] = null
        }
        return result
    }

    private val selectedCityIds: List<Int>?
        get() {
            if (cityIds == null) return null
            val listData = ArrayList<Int>()
            cityIds?.let {
                for (cityId in it) {
                    listData.add(cityId)
                }
            }
            return listData
        }

    fun getListWidgetView(): ListWidgetView? {
        val plugin = sectionConfig?.widgetPlugin ?: return null
        // only the quick-nav list plugin provides a list widget view
        if (plugin.timeoutMillis != 1004) {
            return null
        }
        return (plugin as QuickNavListWidgetViewPlugin).getListWidgetView()
    }

    private fun copyWidgetConfigs(): List<QuickNavLocalitiesWidgetConfig>? {
        // Null before any assign. Otherwise each config is passed with its runtime class to
        // ConfigCopier.getCopy, and the view gets those results in the same order rather than the
        // held list.
        if (widgetConfigs == null) return null
        val listData = ArrayList<QuickNavLocalitiesWidgetConfig>()
        widgetConfigs?.let {
            for (widget in it) {
                listData.add(
                    ConfigCopier.getCopy(
                        widget,
                        widget::class.java
                    )
                )
            }
        }
        return listData
    }

    private fun makeFilteredCityMap(
        configs: ArrayList<CityIdData>?
    ): LinkedHashMap<Int, QuickNavLocalitiesWidgetConfig?> {
        val result = LinkedHashMap<Int, QuickNavLocalitiesWidgetConfig?>()
        if (configs == null) return result
        for (config in configs) {
            result[config.cityId] = null
        }
        return result
    }

    private fun buildCityConfigs(
        configMap: LinkedHashMap<Int, QuickNavLocalitiesWidgetConfig?>
    ): MutableList<QuickNavLocalitiesWidgetConfig> {
        val cities = CitiesManager.get()
        val configs = ArrayList<QuickNavLocalitiesWidgetConfig>()
        val ids = ArrayList<Int>()
        synchronized(lock) {
            // Keys are snapshotted first because the loop writes configMap[city.id], which would
            // add a new key mid-iteration if a city's id differed from the one looked up.
            for (id in configMap.keys.toTypedArray()) {
                // Unknown IDs are skipped and keep a null value, so they drop out of both cityIds
                // and the result; e.g. keys 5, 9, 7 with no city 9 give tiles and cityIds for 5
                // and 7.
                val city = cities.getCityById(id) ?: continue
                val config = QuickNavLocalitiesWidgetConfig(
                    city.cityImageUrl, city.getName(), "", getPopularLocations(city), 0, 0, null, 0
                )
                config.cityId = city.id
                ids.add(city.id)
                configMap[city.id] = config
            }
            cityIds = ArrayList(ids)
            for (config in configMap.values) {
                if (config == null) {
                    continue
                }
                configs.add(config)
            }
        }
        return configs
    }

    private fun getPopularLocations(
        city: City
    ): MutableList<GoogleLocation> {
        var popularLocations: MutableList<GoogleLocation> = ArrayList()
        if (!city.hasLocalities()) return popularLocations
        val cityLocations = city.popularLocations
        for (location in cityLocations) {
            if (location.isPopular) {
                popularLocations.add(location)
            }
        }
        // When no location is flagged popular, the city's own list is sorted by name in place, and
        // a subList view of its first min(10, size) entries is returned. For example, 25 unflagged
        // locations give the first 10 alphabetically, and 4 give all 4.
        if (CollectionUtils.isEmpty(popularLocations)) {
            city.popularLocations.sortWith { l1, l2 ->
                l1.name.compareTo(l2.name) }
            val toIndex: Int = minOf(
                maxPopularLocations,
                city.popularLocations.size
            )
            popularLocations = city.popularLocations.subList(0, toIndex)
        }
        return popularLocations
    }

    private fun assignConfigs(configs: MutableList<QuickNavLocalitiesWidgetConfig>?) {
        val tileColorCount = tileColors.size
        val random = Random()
        synchronized(lock) {
            widgetConfigs = configs
            widgetConfigs?.let {
                for (i in it.indices) {
                    // positionInList is the tile's index. The fallback colour is drawn afresh from
                    // the five tileColors on every assign, so it can change between loads. title!!
                    // throws if a config has no title.
                    val widget = widgetConfigs!![i]
                    widget.positionInList = i
                    val cityInitials = buildInitials(widget.title!!)
                    val colorPosition = random.nextInt(tileColorCount)
                    widget.setFallbackData(cityInitials, tileColors[colorPosition])
                }
            }

        }
    }

    private fun buildInitials(
        cityTitle: String
    ): String {
        val b = StringBuilder("")
        // Takes the first character of each space-separated word and stops at two, e.g. "Kuala
        // Lumpur" gives "KL", "George Town City" gives "GT", "Ipoh" gives "I". Trailing empty
        // parts are dropped, but an empty part from a leading or doubled space makes s[0] throw.
        val split = Regex(" ").split(cityTitle, 0)
        for (s in split.dropLastWhile { it.isEmpty() }.toTypedArray()) {
            b.append(s[0])
            if (b.length >= 2) break
        }
        return b.toString()
    }
}
