/*
 * Runs the no-room-label experiment. When the A/B switch is on, getFlag fetches the flag, reports
 * a page view on the first emission after a reset, and emits true if the flag equals VAL_A;
 * otherwise it emits the on switch. incrementClickCount adds up clicks. reportSubmitOrder sends
 * that count, then the submit event, then resets the state.
 */
package com.symerel.consumer.ab.repos.hotellist

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

import io.reactivex.Observable

object AbShowNoRoomLabel : AbRepo<AbCustom>() {

    public override val isSwitchOn get() = SwitchRepo.isSwitchShowNoRoomLabelAb()

    override val config: String get() = if (SwitchRepo.isSwitchShowNoRoomLabelOn()) VAL_A else VAL_Z

    public override val flagKey: String get() = KEY_FLAG

    override val defaultValue: String get() = VAL_Z

    override var custom = AbCustom()

    /**
     * getFlag uses this as a marker that the page view is still to be reported: it clears the
     * marker after reporting, and resetState sets it back to true.
     */
    private var noRoomLabelVisible = true

    private var clickCount = 0

    fun setNoRoomLabelVisible(visible: Boolean) {
        noRoomLabelVisible = visible
    }

    fun incrementClickCount() {
        clickCount++
    }

    override fun trackFlagsFetched() {
        super.trackFlagsFetched()
    }

    fun reportPageView() {
        trackEvent(EVENT_PAGE_VIEW)
    }

    /**
     * For example, after three incrementClickCount calls this sends the count event with 3, then
     * the submit event, and resetState sets the count back to 0.
     */
    fun reportSubmitOrder() {
        trackEvent(EVENT_HOTEL_COUNT_WHEN_SUBMIT_ORDER, clickCount)
        trackEvent(EVENT_SUBMIT_ORDER)
        resetState()
    }

    fun resetState() {
        clickCount = 0
        noRoomLabelVisible = true
    }

    val noRoomLabelVisible_: Boolean
        get() = noRoomLabelVisible

    fun getFlag(): Observable<Boolean> {
        return if (isSwitchOn) {
            fetchFlag().flatMap {
                trackFlagsFetched()
                // the page view is reported only once per round until the state is reset
                if (noRoomLabelVisible_) {
                    setNoRoomLabelVisible(false)
                    reportPageView()
                }
                Observable.just(VAL_A == it)
            }
        } else {
            if (VAL_A == config) {
                Observable.just(true)
            } else {
                Observable.just(false)
            }
        }
    }

    private const val KEY_FLAG = "gb1903_show_no_room_label"

    private const val VAL_Z = "0"
    private const val VAL_A = "1"

    private const val EVENT_PAGE_VIEW = "gb1903_pageview"
    private const val EVENT_SUBMIT_ORDER = "gb1903_submit_order"
    private const val EVENT_HOTEL_COUNT_WHEN_SUBMIT_ORDER = "gb1903_click_hotel_count_when_submit_order"

}
