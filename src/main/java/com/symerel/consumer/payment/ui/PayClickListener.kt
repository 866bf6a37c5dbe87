/*
 * Starts a payment when the pay button is tapped. It asks the activity's presenter to start
 * payment, passing the activity itself, and then records the click. A static join-point part built
 * once in the companion feeds a new join point on each click. This listener, the view and that
 * join point travel in a closure to AspectDoubleClick.aroundClick, and the payment starts only if
 * that closure is run.
 */
package com.symerel.consumer.payment.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class PayClickListener(private val activity: PaymentSelectorChannelActivity): View.OnClickListener{

    companion object {
        @JvmStatic private var                  onClickJoinPoint: JoinPoint.StaticPart? = null
        init {    initJoinPoint()   }

        @JvmStatic private fun initJoinPoint(){
            val factory = Factory("<Unknown>", PayClickListener::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.payment.ui.PaymentSelectorChannelActivity\$initWidgetsEvent\$2", "android.view.View", "arg0", "", "void"), 0)
        }

        // Click body, invoked through the AspectJ around closure
        @JvmStatic fun handleClick(listener: PayClickListener, view: View, point: JoinPoint){
            val presenter = listener.activity.getPresenter()
            // A null presenter means no payment starts, but the click tracking below still runs.
            presenter?.startPayment(listener.activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        // The closure's array order, listener then view then point, must match the casts in
        // PayClickListenerAjcClosure1.
        AspectDoubleClick.getInstance().aroundClick (
                PayClickListenerAjcClosure1(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648)
        )
    }
}
