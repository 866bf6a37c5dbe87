/*
 * Routes share-button taps through AspectDoubleClick.aroundClick. onClick packs listener, view and
 * a join point built from the companion's static part into a ShareButtonClickClosure, and the
 * advice may run handleClick. handleClick opens a HotelShareDialog with the card's ShareMini and
 * sender only when both are set. It then always reports the click to SensorsDataAutoTrackHelper.
 */
package com.symerel.consumer.view

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.dialog.HotelShareDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class ShareButtonClickListener constructor(val bannerCard: BannerCard) : View.OnClickListener {
    companion object {

        @JvmStatic
        private var joinPointStatic: JoinPoint.StaticPart? = null

        @JvmStatic
        private fun createJoinPoint() {
            // Built once when the companion initializes and shared by every listener instance;
            // each click reuses this static part.
            val factory = Factory("<Unknown>", ShareButtonClickListener::class.java)
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.view.BannerCard\$initShareBtnAction\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        fun handleClick(clickListener: ShareButtonClickListener, view: View, joinPoint: JoinPoint) {
            // sender is assigned from outside and shareMini exists only after a first bind, so
            // taps before both are set open no dialog.
            if (clickListener.bannerCard.sender != null && BannerCard.getShareMini(clickListener.bannerCard) != null) {
                HotelShareDialog(
                    clickListener.bannerCard.context,
                    BannerCard.getShareMini(clickListener.bannerCard)!!,
                    clickListener.bannerCard.sender!!
                ).show()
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
        click.aroundClick(ShareButtonClickClosure(args).linkClosureAndJoinPoint(69648))
    }
}
