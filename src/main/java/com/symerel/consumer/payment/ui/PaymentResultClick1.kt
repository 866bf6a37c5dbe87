/*
 * Click listener for a payment result screen: it opens the booking list and posts an
 * "action_booking_update" event on the RxBus. onClick packs the listener, the view and a join
 * point into a PaymentResultClick1AjcClosure1 and passes it to AspectDoubleClick.aroundClick, and
 * the closure calls back into onClickAction. The companion keeps one shared instance and builds
 * the static join point once, when the class is initialized.
 */
package com.symerel.consumer.payment.ui

import android.view.View
import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class PaymentResultClick1 : View.OnClickListener {

  // Routes the click through the double-click guard aspect.
  @SensorsDataInstrumented override fun onClick(view: View) {
    // The join point records this listener as both this and target, and the clicked view as its
    // one argument.
    val joinPoint = Factory.makeJP(staticPart, this, this, view)
    AspectDoubleClick.getInstance().aroundClick(PaymentResultClick1AjcClosure1(arrayOf(this, view,
        joinPoint)).linkClosureAndJoinPoint(69648))
  }

  companion object {
    private var staticPart: JoinPoint.StaticPart? = null
    /**
     * One shared listener, exposed as a plain static field so Java callers can reach it.
     */
    @JvmField
    val instance: PaymentResultClick1

    init {
      instance = PaymentResultClick1()
    }

    // Builds the AspectJ static join point for onClick.
    private fun initJoinPoints() {
      val factory: Factory = Factory("<Unknown>", PaymentResultClick1::class.java)
      staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick",
          "com.symerel.consumer.payment.ui.PaymentResultActivity\$initWidgetsEvent\$1",
          "android.view.View", "arg0", "", "void"), 0)
    }

    /**
     * Click body that the closure calls: it opens the booking list, notifies subscribers that
     * bookings changed, and then reports the click to Sensors Data.
     */
    internal fun onClickAction(o: PaymentResultClick1, view: View, point: JoinPoint) {
      CCUtil.instance.openBookingList()
      RxBus.getInstance().post(MsgEvent<Any>("action_booking_update"))
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * This runs after instance is built, still inside class initialization, so staticPart is set
     * before any onClick can use it.
     */
    init {
      initJoinPoints()
    }
  }
}
