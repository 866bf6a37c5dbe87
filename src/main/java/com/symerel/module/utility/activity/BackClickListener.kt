/*
 * Handles the back button on the collection screen through an AspectJ around closure. onClick
 * packs the listener, the view and a join point into BackClickAjcClosure1 and passes it to
 * AspectDoubleClick, whose aroundClick decides whether the closure runs. The closure then calls
 * handleBackClick, which presses back on the activity and reports the click to Sensors Data. The
 * static join point is built once, when the companion object is initialized.
 */
package com.symerel.module.utility.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class BackClickListener(private val activity: MyCollectionActivity) : View.OnClickListener {

    companion object {

        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoint()
        }

        private fun initJoinPoint() {
            val factory = Factory("<Unknown>", BackClickListener::class.java)
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.module.utility.activity.MyCollectionActivity\$initView\$6", "android.view.View", "arg0", "", "void"), 0)
        }
        @JvmStatic
        internal fun handleBackClick(o: BackClickListener, view: View?, p: JoinPoint) {
            //点击返回
            o.activity.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val point = Factory.makeJP(clickJoinPoint, this, this, view)
        // The array order (listener, view, join point) must match the indices that
        // BackClickAjcClosure1.run casts. Any other order fails with a ClassCastException.
        AspectDoubleClick.getInstance().aroundClick(BackClickAjcClosure1(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648))
    }
}
