/*
 * Adds analytics and navigation behaviour to a hotel restrictions widget config. The constructor
 * pulls the restriction list out of the "cta_list" policy, then builds the analytics helper and
 * the restriction flags on a background executor. attachPlugin hands out a copy of the config
 * whose plugin routes UI events into widgetCallbacks, which send analytics events or open location
 * selection. The data provider arrives later through onProviderAttached and supplies the hotel and
 * the date and guest details used when that selection screen opens.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.SearchDate
import com.lormevan.consumer.api.model.SearchParams
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsV2Config
import com.lormevan.consumer.hotel_v2.model.PolicyItemCtaList
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelDateGuestAnalyticsInfo
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelRestrictionAnalyticsInfo

class HotelRestrictionsWidget2(
    val config: HotelRestrictionsV2Config?
) : BaseEventWidget(), HotelWizardReceiver, ConfigurableWidget<HotelRestrictionsV2Config>, LifecycleAwareWidget,
    WidgetLifecycle, AnalyticsTrackable, AnalyticsProvider {

  override fun getInitialValue(): Int = 38

  /**
   * Passed to the provider when asking for widget analytics info, though only the "date_guest"
   * entry is read.
   */
  private val defaultTags = listOf("date_guest", "microstay_widget")

  private var analytics: HotelDetailsAnalytics? = null
  private var requestInFlight = false
  private var hasBeenShown = false
  private var analyticsInfo: HotelRestrictionAnalyticsInfo? = null
  private var provider: HotelWizardContract? = null
  private var restrictionList: List<String>? = null

  /**
   * The cast requires a non-null config. If several "cta_list" policies exist, the last one wins,
   * and one that is not a PolicyItemCtaList sets the list to null.
   */
  init {
    (config as HotelRestrictionsV2Config).data?.policies.orEmpty().forEach {
      if (it?.type.equals("cta_list")) {
        val policy = it as? PolicyItemCtaList
        restrictionList = policy?.restrictionList
      }
    }
    // analytics and analyticsInfo are set off the main thread, so until this runs, event sends are
    // skipped through ?. and getAnalyticsInfo returns null.
    BackgroundExecutor.getInstance().execute {
      val helper = HotelDetailsAnalytics()
      this.analytics = helper
      provider?.let { helper.onEnvironmentInfoChanged(it) }
      // A flag stays true when that restriction is absent. For ["no_local_ids"], noLocalId becomes
      // false and noUnmarriedCouples stays true.
      var noLocalId = true
      var noUnmarriedCouples = true
      restrictionList?.forEach {
        if ("no_local_ids" == it) noLocalId = false
        else if ("no_unmarried_couples" == it) noUnmarriedCouples = false
      }
      analyticsInfo = HotelRestrictionAnalyticsInfo(noLocalId, noUnmarriedCouples)
    }
  }

  private val widgetCallbacks = object : RestrictionsCallbacks {
    override fun onCancel() {
      // requestInFlight is never reset, so this event is sent at most once and only after the
      // widget has been visible.
      val analytics = this@HotelRestrictionsWidget2.analytics
      if (!requestInFlight && hasBeenShown && analytics != null) {
        requestInFlight = true
        analytics.sendCustomEvent(
            config?.id!!,
            config?.title,
            config?.type,
            49,
            restrictionList?.toString()
        )
      }

    }

    override fun onItemSelected(eventCode: String?) {
      val analytics = this@HotelRestrictionsWidget2.analytics
      analytics?.sendCustomEventWithParams(
          config?.id!!,
          config?.title,
          config?.type,
          49,
          eventCode
      )
    }

    override fun onTextChanged(text: String?) {
      val dimension = GaDimensionMap()
      dimension.putOptionalValue(49, text)
      val analytics = this@HotelRestrictionsWidget2.analytics
      analytics?.sendCustomGaEvent(
          config?.id!!,
          config?.title,
          "hotel_redesigned_restrictions",
          dimension
      )
    }

    // The context must be a BaseActivity. Without a hotel, the location keeps default coordinates,
    // and without date and guest info, the search params stay empty.
    override fun showShareDialog(context: Context, list: ArrayList<String>, cancelable: Boolean) {
      val hotelPageNavigator = HotelPageNavigator(context as BaseActivity)

      val hotel = provider?.hotel2
      val location = LocationData()
      hotel?.let {
        location.setLat(it.latitude)
        location.setLng(it.longitude)
      }
      val analytics = this@HotelRestrictionsWidget2.provider?.getWidgetAnalyticsInfo(defaultTags)
      val searchParams = SearchParams()
      if (analytics != null) {
        // only the first date/guest widget supplies the search dates and rooms
        for (info in analytics) {
          if (info.widgetType == "date_guest") {
            val dateGuestAnalytics = info as HotelDateGuestAnalyticsInfo
            searchParams.setDates(
                SearchDate.getDefaultSearchDate(dateGuestAnalytics.checkIn),
                SearchDate.getDefaultSearchDate(dateGuestAnalytics.checkOut)
            )
            searchParams.roomsConfig = dateGuestAnalytics.roomsConfig
            break
          }
        }
      }
      hotelPageNavigator.returnLocationSelection(list, cancelable, location, searchParams)
    }
  }

  /**
   * Null until the background task in init has finished.
   */
  override fun getAnalyticsInfo(): HotelWidgetAnalyticsInfo? = analyticsInfo

  override fun attachPlugin(config: HotelRestrictionsV2Config): HotelRestrictionsV2Config {
    // The plugin is set on the returned clone, not on the config passed in.
    val clone = ConfigCopier.copy(config, HotelRestrictionsV2Config::class.java)
    clone.setPlugin(PluginEventsBridge(widgetCallbacks))
    return clone
  }

  override fun onProviderAttached(dataProvider: HotelWizardContract) {
    // If the background task has not yet created analytics, the environment info is forwarded once it does.
    provider = dataProvider
    analytics?.onEnvironmentInfoChanged(dataProvider)
  }

  override fun onVisibilityChanged(visible: Boolean, actionListener: WidgetConfigCallback) {
    // Becoming visible marks the widget as shown and triggers the one-time event in onCancel.
    if (visible) {
      hasBeenShown = true
      widgetCallbacks.onCancel()
    }
  }

  override fun onPause() {

  }

  override fun onDestroy() {
  }

  override fun onWidgetEvent(event: IntMapper) {
  }

  override fun onWidgetAction(actionCode: Boolean, actionListener: WidgetConfigCallback) {
  }

}
