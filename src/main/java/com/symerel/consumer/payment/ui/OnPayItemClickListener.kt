/*
 * Selects a payment entry. Each listener holds a fixed position, and a tap passes that position to
 * the activity's presenter through setPayPosition and then records the click. The join-point
 * static part is made once in the companion. onClick sends the body through a closure to
 * AspectDoubleClick.aroundClick instead of calling it directly, so the position is set only if
 * that closure is run.
 */
package com.symerel.consumer.payment.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class OnPayItemClickListener(private val activity: PaymentSelectorChannelActivity,
                             private val position: Int): View.OnClickListener{
    companion object {
        @JvmStatic private var                  onClickJoinPoint: JoinPoint.StaticPart? = null
        init {    initJoinPoint()   }

        @JvmStatic private fun initJoinPoint(){
            val factory = Factory("<Unknown>", OnPayItemClickListener::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.payment.ui.PaymentSelectorChannelActivity\$initOnPayItem\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        // Click body, invoked through the AspectJ around closure
        @JvmStatic fun handleClick(listener: OnPayItemClickListener, view: View, point: JoinPoint){
            val presenter = listener.activity.getPresenter()
            // With a null presenter the position is dropped, but the click is still tracked.
            presenter?.setPayPosition(listener.position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View){
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        // A new join point and closure are made for each tap, and the closure holds this listener,
        // the view and the point in that order.
        AspectDoubleClick.getInstance().aroundClick (
                OnPayItemClickListenerAjcClosure1(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648)
        )
    }
}
