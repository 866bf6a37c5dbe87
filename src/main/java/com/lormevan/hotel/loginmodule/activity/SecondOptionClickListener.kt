/*
 * Passes clicks on the second option to the activity through the click aspect rather than
 * directly. onClick builds a join point from the shared static part, stores it with the listener
 * and view in a closure, and hands that closure to aroundViewClick. If the closure is run,
 * trackSecondOptionClick calls handleSecondOptionClick and then reports the view click to
 * analytics.
 */
package com.lormevan.hotel.loginmodule.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class SecondOptionClickListener(private val activity: LoginModeActivity) : View.OnClickListener {

    companion object {
        /**
         * Filled by the companion's init when the class is initialized, and shared by every
         * instance of this listener.
         */
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // 初始化 onClick 连接点的静态信息
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", SecondOptionClickListener::class.java)
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.lormevan.hotel.loginmodule.activity.LoginModeActivity\$addClickEvent\$4",
                            "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun trackSecondOptionClick(listener: SecondOptionClickListener, view: View, joinPoint: JoinPoint) {

            listener.activity.handleSecondOptionClick()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // 点击逻辑经由防双击切面执行
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(staticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()
        // The array must keep this order to match the casts in the closure's run.
        val os = arrayOf<Any?>(this, view, point)
        click.aroundViewClick(SecondOptionClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }
}
