/*
 * Handles row clicks for similar hotels by routing each click through the around advice of
 * AspectDoubleClick before doing the real work. onClick builds an AspectJ join point from the
 * static part prepared once in the companion. It wraps this listener, the view and the join point
 * in SimilarHotelClickListenerAjcClosure1 and hands the closure to aroundClick. When the advice
 * proceeds, the closure calls onClickAjc, which posts the click event, opens hotel detail and
 * reports the click to the analytics helper.
 */
package com.symerel.consumer.view

import android.view.View

import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.symerel.consumer.api.model.hotel.RecommendHotel
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelRecommendEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class SimilarHotelClickListener(private val adapter: SimilarHotelAdapter, private val hotel: RecommendHotel?, private val position: Int) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(arg0: View?) {
        // The join point ties this call to the method signature stored in onClickStaticPart.
        val joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0)
        // 交给防重复点击切面执行
        AspectDoubleClick.getInstance().aroundClick(SimilarHotelClickListenerAjcClosure1(arrayOf<Any?>(this, arg0, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {

        /**
         * Set once by the companion init block before any onClick runs, and shared by every
         * instance.
         */
        private var onClickStaticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        private fun initStaticPart() {
            val factory = Factory("<Unknown>", SimilarHotelClickListener::class.java)
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.view.SimilarHotelAdapter\$onBindViewHolder\$\$inlined\$let\$lambda\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun onClickAjc(`this`: SimilarHotelClickListener, arg0: View?, joinPoint: JoinPoint?) {

			// The event is posted even when the hotel or its id is null; only the navigation below
			// is skipped in that case.
			ClickHotelRecommendEvent(`this`.position).post()

			`this`.hotel?.id?.let { CCUtil.openHotelDetail(it) }

            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }
    }
}
