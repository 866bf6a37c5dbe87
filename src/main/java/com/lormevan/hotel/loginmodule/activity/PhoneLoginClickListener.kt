/*
 * Handles the phone-login click on the login mode page, with the click sent through the click
 * aspect. onClick turns the view into a join point, bundles it with the listener and view in a
 * closure, and gives that closure to aroundViewClick. Running the closure reaches
 * trackPhoneLoginClick, which posts a ClickPhoneEvent, starts WeChatLoginActivityB for a result
 * and then reports the click to analytics.
 */
package com.lormevan.hotel.loginmodule.activity

import android.content.Intent
import android.view.View
import com.symerel.account.ui.event.login_test.ClickPhoneEvent
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 手机号登录 点击事件
 */
internal class PhoneLoginClickListener(private val activity: LoginModeActivity) : View.OnClickListener {

    companion object {
        private var staticPart: JoinPoint.StaticPart? = null

        init {
            initStaticPart()
        }

        // 初始化 onClick 连接点的静态信息
        private fun initStaticPart() {
            val factory = Factory("<Unknown>", PhoneLoginClickListener::class.java)
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick", "com.lormevan.hotel.loginmodule.activity.LoginModeActivity\$addClickEvent\$2",
                            "android.view.View", "arg0", "", "void"), 0)
        }

        @JvmStatic
        fun trackPhoneLoginClick(listener: PhoneLoginClickListener, view: View, joinPoint: JoinPoint) {

            ClickPhoneEvent().post()
            // Inside run, this is the activity, used both as the Intent's context and as the
            // caller, so the result comes back to the activity under the code from getRequestCode.
            listener.activity.run {
                startActivityForResult(Intent(this, WeChatLoginActivityB::class.java),
                        getRequestCode())
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // 点击逻辑经由防双击切面执行
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(staticPart, this, this, view)
        val click = AspectDoubleClick.getInstance()
        val os = arrayOf<Any?>(this, view, point)
        // The aspect decides whether the closure runs, so nothing after this line may assume the
        // activity was started.
        click.aroundViewClick(PhoneLoginClickAjcClosure1(os).linkClosureAndJoinPoint(69648))
    }
}
