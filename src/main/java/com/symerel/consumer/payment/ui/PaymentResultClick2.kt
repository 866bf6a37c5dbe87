/*
 * Click listener tied to one PaymentResultActivity: it posts a "pay_create_result_to_detail" event
 * on the RxBus and then finishes that activity. onClick packs the listener, the view and a join
 * point into a PaymentResultClick2AjcClosure1 and passes it to AspectDoubleClick.aroundClick, and
 * the closure calls back into onClickAction. Each activity needs its own instance, because the
 * actions reach the activity through the listener.
 */
package com.symerel.consumer.payment.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class PaymentResultClick2(private val activity: PaymentResultActivity) : View.OnClickListener {

  // Routes the click through the double-click guard aspect.
  @SensorsDataInstrumented override fun onClick(view: View) {
    val joinPoint = Factory.makeJP(staticPart, this, this, view)
    AspectDoubleClick.getInstance().aroundClick(PaymentResultClick2AjcClosure1(arrayOf(this, view,
        joinPoint)).linkClosureAndJoinPoint(69648))
  }

  companion object {
    /**
     * Shared by every instance and set once by initJoinPoints during class initialization.
     */
    private var staticPart: JoinPoint.StaticPart? = null

    // Builds the AspectJ static join point for onClick.
    private fun initJoinPoints() {
      val factory: Factory = Factory("<Unknown>", PaymentResultClick2::class.java)
      staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick",
          "com.symerel.consumer.payment.ui.PaymentResultActivity\$initWidgetsEvent\$2",
          "android.view.View", "arg0", "", "void"), 0)
    }

    internal fun onClickAction(o: PaymentResultClick2, view: View, point: JoinPoint) {
      // The event is posted before finish() is called on the activity.
      RxBus.getInstance().post(MsgEvent<Any>("pay_create_result_to_detail"))
      o.activity.finish()
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    init {
      initJoinPoints()
    }
  }
}
