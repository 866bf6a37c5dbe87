/*
 * Handles the WeChat-login click on the login mode page, with the work sent through the click
 * aspect. onClick makes a join point from the class-wide static part, wraps it with the listener
 * and view in a closure, and passes that closure to aroundViewClick. When the closure runs,
 * trackWeChatLoginClick records the click in AbRepoLogin, posts a ClickWeChatEvent, calls
 * handleWeChatClick on the activity, and then reports the view click.
 */
package com.lormevan.hotel.loginmodule.activity

import android.view.View
import com.symerel.account.ui.event.login_test.ClickWeChatEvent
import com.symerel.consumer.ab.repos.AbRepoLogin
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 微信登录 点击事件
 */
internal class WeChatLoginClickListener(private val activity: LoginModeActivity) : View.OnClickListener {

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // 初始化 onClick 连接点的静态信息
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", WeChatLoginClickListener::class.java)
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.lormevan.hotel.loginmodule.activity.LoginModeActivity\$addClickEvent\$1",
                            "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun trackWeChatLoginClick(listener: WeChatLoginClickListener, view: View, joinPoint: JoinPoint) {

            // These three calls run in this order, and the view click reaches analytics only after
            // all three return.
            AbRepoLogin.instance.trackClickWxButton()
            ClickWeChatEvent().post()
            listener.activity.handleWeChatClick()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // 点击逻辑经由防双击切面执行
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(staticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()
        val os = arrayOf<Any?>(this, view, point)
        click.aroundViewClick(WeChatLoginClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }
}
