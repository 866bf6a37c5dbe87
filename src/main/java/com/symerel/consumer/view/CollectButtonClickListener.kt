/*
 * Routes collect-button taps through AspectDoubleClick.aroundClick, which receives a
 * CollectButtonClickClosure holding listener, view and join point and may run handleClick.
 * handleClick reads the card's current detail and uses collectStatus to choose between cancel and
 * collect. A logged-in user gets requestCollect directly; otherwise an AccountRequest is
 * subscribed with a consumer that reports login to the card listener. Either branch posts a
 * ClickHotelCollectEvent, and each run of handleClick ends with SensorsDataAutoTrackHelper
 * tracking.
 */
package com.symerel.consumer.view

import android.view.View
import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelCollectEvent
import com.symerel.consumer.managers.UserData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class CollectButtonClickListener constructor(val bannerCard: BannerCard): View.OnClickListener {
    companion object {

        @JvmStatic
        private var joinPointStatic: JoinPoint.StaticPart? = null

        @JvmStatic
        private fun createJoinPoint() {
            val factory = Factory("<Unknown>", CollectButtonClickListener::class.java)
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.view.BannerCard\$initCollectBtnAction\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleClick(clickListener: CollectButtonClickListener, view: View, joinPoint: JoinPoint) {
            val detail = BannerCard.getHotelDetail(clickListener.bannerCard)
            // With no bound detail, or a null collectStatus, no request is sent and no event is
            // posted; only the tracking call runs.
            if (detail != null) {
                val isCollect = detail.collectStatus
                if (isCollect == true) {
                    if (UserData.isLoggedIn()) {
                        clickListener.bannerCard.requestCollect(false)
                    } else {
                        // The consumer only calls onLoginSuccess; the cancel request is not sent
                        // from here after login.
                        AccountRequest().subscribe(CancelCollectAccountConsumer(clickListener))
                    }
                    // Posted at once, whether or not the user is logged in and before any server
                    // reply.
                    ClickHotelCollectEvent("取消收藏酒店").post()
                } else if (isCollect == false) {
                    if (UserData.isLoggedIn()) {
                        clickListener.bannerCard.requestCollect(true)
                    } else {
                        val accountRequest = AccountRequest()
                        val consumer = CollectAccountConsumer(clickListener)
                        accountRequest.subscribe(consumer)
                    }
                    ClickHotelCollectEvent("收藏酒店").post()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        init {
            createJoinPoint()
        }


    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(Companion.joinPointStatic,
                this, this, view)
        val click = AspectDoubleClick.getInstance()
        val args = arrayOf<Any?>(this, view, point)
        click.aroundClick(CollectButtonClickClosure(args).linkClosureAndJoinPoint(69648))
    }
}
