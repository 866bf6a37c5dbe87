/*
 * Closes the welfare screen when clicked. onClick builds a join point and passes a
 * FinishClickAjcClosure1 holding the listener, view and join point to AspectDoubleClick. When that
 * closure runs, handleFinishClick finishes the activity and then reports the click to Sensors
 * Data. The static join point is made once in the companion's init block.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class FinishClickListener(private val activity: WelfareActivity) : View.OnClickListener {

    companion object {

        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoint()
        }

        private fun initJoinPoint() {
            val factory = Factory("<Unknown>", FinishClickListener::class.java)
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.module.utility.activity.WelfareActivity\$onCreate\$1", "android.view.View", "arg0", "", "void"), 0)
        }
        @JvmStatic
        internal fun handleFinishClick(o: FinishClickListener, view: View?,p: JoinPoint) {
            o.activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val point = Factory.makeJP(clickJoinPoint, this, this, view)
        // The listener, view and join point must stay in this order, since
        // FinishClickAjcClosure1.run reads them back by index 0, 1 and 2.
        AspectDoubleClick.getInstance().aroundClick(FinishClickAjcClosure1(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648))
    }
}
