/*
 * Saves the real-name form on click, but only when the save text view is enabled. onClick passes
 * the listener, view and join point to AspectDoubleClick inside a SaveClickAjcClosure1, and that
 * closure's run calls handleSaveClick. The static join point is built once when the companion is
 * initialized.
 */
package com.symerel.module.utility.activity

import android.view.View
import android.widget.TextView
import com.lormevan.hotel.loginmodule.R
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class SaveClickListener(private val activity: RealNameInfoActivity) : View.OnClickListener {

    companion object {

        private var clickJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoint()
        }

        private fun initJoinPoint() {
            val factory = Factory("<Unknown>", SaveClickListener::class.java)
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.module.utility.activity.RealNameInfoActivity\$onCreate\$2", "android.view.View", "arg0", "", "void"), 0)
        }
        @JvmStatic
        internal fun handleSaveClick(o: SaveClickListener, view: View?,point: JoinPoint) {
            // The double-bang throws if R.id.tvSave is not found in the activity's layout.
            val tvSave:TextView = o.activity.findViewById(R.id.tvSave)!!
            if(tvSave.isEnabled) {
                //保存按钮可用时才保存
                o.activity.save()
            }
            // The click is reported to Sensors Data whether or not the save ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val point = Factory.makeJP(clickJoinPoint, this, this, view)
        // SaveClickAjcClosure1.run casts state[0], state[1] and state[2] as listener, view and
        // join point, so this order must stay.
        AspectDoubleClick.getInstance().aroundClick(SaveClickAjcClosure1(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648))
    }
}
