/*
 * Routes back-button taps through AspectDoubleClick.aroundClick instead of acting on them
 * directly. onClick builds a join point from the static part prepared once in the companion init
 * and packs listener, view and join point into a BackButtonClickClosure. It then hands the closure
 * to the advice, which decides whether to run it. When the closure runs, handleClick notifies the
 * card's BannerListener and reports the click to SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.view

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class BackButtonClickListener constructor(val bannerCard: BannerCard): View.OnClickListener {
    companion object {

        @JvmStatic
        private var joinPointStatic: JoinPoint.StaticPart? = null

        @JvmStatic
        private fun createJoinPoint() {
            val factory = Factory("<Unknown>", BackButtonClickListener::class.java)
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.view.BannerCard\$initBackBtnAction\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleClick(clickListener: BackButtonClickListener, view: View, joinPoint: JoinPoint) {
            // With no listener set, the tap only reaches the tracking call below.
            clickListener.bannerCard.listener?.onBackClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        init {
            createJoinPoint()
        }


    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(joinPointStatic,
                this, this, view)
        val click = AspectDoubleClick.getInstance()
        val args = arrayOf<Any?>(this, view, point)
        click.aroundClick(BackButtonClickClosure(args).linkClosureAndJoinPoint(69648))
    }
}
