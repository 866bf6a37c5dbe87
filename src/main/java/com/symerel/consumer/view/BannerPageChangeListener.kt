/*
 * Keeps the banner's 1-based page counter in step with the carousel. It uses the card's
 * needTrackScrollEvent flag to skip the slide event until one selection has already happened.
 */
package com.symerel.consumer.view

import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.symerel.consumer.hotel.ui.event.hoteldetail.SlideHotelBannerImageEvent
import com.symerel.hotel.R

@NBSInstrumented
class BannerPageChangeListener constructor(private val images: List<String>, private val card: BannerCard): ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this@BannerPageChangeListener)
        // Position 0 of 4 images shows 1/4.
        card.findViewById<TextView>(R.id.tvImageIndex).text = "" + (position + 1) + "/" + images.size
        if (card.needTrackScrollEvent) {
            SlideHotelBannerImageEvent(position + 1).post()
        }
        card.needTrackScrollEvent = true
        NBSActionInstrumentation.onPageSelectedExit()
    }
}
