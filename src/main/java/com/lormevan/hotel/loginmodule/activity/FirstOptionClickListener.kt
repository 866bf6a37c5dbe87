/*
 * Passes clicks on the first option to the activity, but only by way of the click aspect. onClick
 * creates a join point from the static part built when the class is initialized, wraps it with the
 * listener and view in a closure, and passes that closure to aroundViewClick. If the aspect runs
 * the closure, trackFirstOptionClick calls handleFirstOptionClick and then reports the view click
 * to the analytics helper.
 */
package com.lormevan.hotel.loginmodule.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class FirstOptionClickListener(private val activity: LoginModeActivity) : View.OnClickListener {

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // 初始化 onClick 连接点的静态信息
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", FirstOptionClickListener::class.java)
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.lormevan.hotel.loginmodule.activity.LoginModeActivity\$addClickEvent\$3",
                            "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun trackFirstOptionClick(listener: FirstOptionClickListener, view: View, joinPoint: JoinPoint) {

            listener.activity.handleFirstOptionClick()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // 点击逻辑经由防双击切面执行
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(staticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()
        // The order is fixed because the closure casts index 0, 1 and 2 to listener, view and join
        // point.
        val os = arrayOf<Any?>(this, view, point)
        click.aroundViewClick(FirstOptionClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }
}
