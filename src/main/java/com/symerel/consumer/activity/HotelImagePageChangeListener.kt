/*
 * onPageSelected reports entry with the position and then exit to NBSActionInstrumentation, with
 * no other work between; the other callbacks keep the empty defaults of
 * SimpleOnPageChangeListener.
 */
package com.symerel.consumer.activity

import androidx.viewpager.widget.ViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class HotelImagePageChangeListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this)
        NBSActionInstrumentation.onPageSelectedExit()
    }
}
