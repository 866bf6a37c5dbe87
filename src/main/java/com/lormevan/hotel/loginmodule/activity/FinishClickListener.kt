package com.lormevan.hotel.loginmodule.activity

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 关闭页面 点击事件
 */
internal class FinishClickListener(private val activity: LoginModeActivity) : View.OnClickListener {

    companion object {
        /**
         * Set once in the companion's init, so it is ready before any onClick builds a join point
         * from it.
         */
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // 初始化 onClick 连接点的静态信息
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", FinishClickListener::class.java)
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.lormevan.hotel.loginmodule.activity.LoginModeActivity\$addClickEvent\$5",
                            "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun finishActivityOnClick(listener: FinishClickListener, view: View, joinPoint: JoinPoint) {

            listener.activity.finish()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // 点击逻辑经由防双击切面执行
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(staticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()
        // Order matters because the closure's run casts entries 0, 1 and 2 in this order.
        val os = arrayOf<Any?>(this, view, point)
        click.aroundViewClick(FinishClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }
}
