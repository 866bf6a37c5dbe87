/*
 * Routes search-screen events through one object by integer type: each of the numbers 1 to 10
 * selects its own LiveEvent channel with its own payload type. observeEvents, removeObserver,
 * clearEvents and postEvent all share this mapping, so callers must use the same number for one
 * kind of event across all four. Numbers outside 1 to 10 match no branch and are ignored without
 * error.
 */
package unnamed

import io.reactivex.observers.DisposableObserver

import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig

class SearchEventBus : SearchEventHub {

    /**
     * Each channel is private and reachable only through its type number in the methods below.
     */
    private val hotelCardEvents = LiveEvent<HotelCardEvent>()
    private val corporateToggleEvents = LiveEvent<CorporateToggleEvent>()
    private val keyValueEvents = LiveEvent<LabelInfo>()
    private val couponInfoEvents = LiveEvent<CouponInfoEvent>()
    private val ctaEvents = LiveEvent<CtaEvent>()
    private val recoWidgetConfigs = LiveEvent<SearchRecoWidgetConfig>()
    private val hotelInfoEvents = LiveEvent<HotelInfoWrapper>()
    private val guidedFilterEvents = LiveEvent<GuidedFilterState>()
    private val logEvents = LiveEvent<FilterAnalyticsEvent>()
    private val mapSearchEvents = LiveEvent<MapSearchEvent>()

    /**
     * The observer must be an EventObserver; the cast checks only that class at runtime, not its
     * type argument, so an observer registered under the wrong number is accepted without error.
     */
    override fun <T> observeEvents(eventType: Int, observer: DisposableObserver<T>) {
        when (eventType) {
            1 -> keyValueEvents.observe(observer as EventObserver<LabelInfo>)
            2 -> ctaEvents.observe(observer as EventObserver<CtaEvent>)
            3 -> hotelCardEvents.observe(observer as EventObserver<HotelCardEvent>)
            4 -> corporateToggleEvents.observe(
                observer as EventObserver<CorporateToggleEvent>
            )
            5 -> couponInfoEvents.observe(observer as EventObserver<CouponInfoEvent>)
            6 -> recoWidgetConfigs.observe(
                observer as EventObserver<SearchRecoWidgetConfig>
            )
            7 -> hotelInfoEvents.observe(observer as EventObserver<HotelInfoWrapper>)
            8 -> guidedFilterEvents.observe(
                observer as EventObserver<GuidedFilterState>
            )
            9 -> logEvents.observe(
                observer as EventObserver<FilterAnalyticsEvent>
            )
            10 -> mapSearchEvents.observe(
                observer as EventObserver<MapSearchEvent>
            )
        }
    }

    /**
     * Uses the same number-to-channel mapping as observeEvents; a different number than the one
     * used at registration targets another channel.
     */
    override fun <T> removeObserver(eventType: Int, observer: DisposableObserver<T>) {
        when (eventType) {
            1 -> keyValueEvents.removeObserver(observer as EventObserver<LabelInfo>)
            2 -> ctaEvents.removeObserver(observer as EventObserver<CtaEvent>)
            3 -> hotelCardEvents.removeObserver(observer as EventObserver<HotelCardEvent>)
            4 -> corporateToggleEvents.removeObserver(
                observer as EventObserver<CorporateToggleEvent>
            )
            5 -> couponInfoEvents.removeObserver(observer as EventObserver<CouponInfoEvent>)
            6 -> recoWidgetConfigs.removeObserver(
                observer as EventObserver<SearchRecoWidgetConfig>
            )
            7 -> hotelInfoEvents.removeObserver(observer as EventObserver<HotelInfoWrapper>)
            8 -> guidedFilterEvents.removeObserver(
                observer as EventObserver<GuidedFilterState>
            )
            9 -> logEvents.removeObserver(
                observer as EventObserver<FilterAnalyticsEvent>
            )
            10 -> mapSearchEvents.removeObserver(
                observer as EventObserver<MapSearchEvent>
            )
        }
    }

    /**
     * The number picks which single channel is cleared, for example 9 clears the filter analytics
     * channel and leaves the others untouched.
     */
    override fun clearEvents(eventType: Int) {
        when (eventType) {
            1 -> keyValueEvents.clear()
            2 -> ctaEvents.clear()
            3 -> hotelCardEvents.clear()
            4 -> corporateToggleEvents.clear()
            5 -> couponInfoEvents.clear()
            6 -> recoWidgetConfigs.clear()
            7 -> hotelInfoEvents.clear()
            8 -> guidedFilterEvents.clear()
            9 -> logEvents.clear()
            10 -> mapSearchEvents.clear()
        }
    }

    /**
     * The payload cast is checked at runtime: data of the wrong type, or null, throws before
     * anything is posted, for example a CtaEvent sent with type 1 fails the cast to LabelInfo.
     */
    override fun <T : Any?> postEvent(eventType: Int, data: T) {
        when (eventType) {
            1 -> keyValueEvents.post(data as LabelInfo)
            2 -> ctaEvents.post(data as CtaEvent)
            3 -> hotelCardEvents.post(data as HotelCardEvent)
            4 -> corporateToggleEvents.post(data as CorporateToggleEvent)
            5 -> couponInfoEvents.post(data as CouponInfoEvent)
            6 -> recoWidgetConfigs.post(data as SearchRecoWidgetConfig)
            7 -> hotelInfoEvents.post(data as HotelInfoWrapper)
            8 -> guidedFilterEvents.post(data as GuidedFilterState)
            9 -> logEvents.post(data as FilterAnalyticsEvent)
            10 -> mapSearchEvents.post(data as MapSearchEvent)
        }
    }
}
