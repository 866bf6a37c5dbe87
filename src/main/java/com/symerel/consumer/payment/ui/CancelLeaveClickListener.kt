/*
 * Handles a tap on the cancel button of the leave dialog by closing the dialog and keeping the
 * activity open. A static join-point part is built once when the companion loads. Each onClick
 * wraps this listener, the view and a new join point in a closure and hands it to
 * AspectDoubleClick.aroundClick. handleClick runs only when that closure is run, so the dismissal
 * and the click tracking both depend on aroundClick going ahead.
 */
package com.symerel.consumer.payment.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.widgets.CommonDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CancelLeaveClickListener(private val activity: PaymentSelectorChannelActivity,
                               private val dialog: CommonDialog):View.OnClickListener{

    companion object {
        /**
         * Set once by the companion init block before any onClick can read it, and shared by every
         * instance of this listener.
         */
        @JvmStatic private var                  onClickJoinPoint: JoinPoint.StaticPart? = null
        init {    initJoinPoint()   }

        @JvmStatic private fun initJoinPoint(){
            val factory = Factory("<Unknown>", CancelLeaveClickListener::class.java)
            // The declaring-type string names PaymentSelectorChannelActivity's onBackEvent, not
            // this class, so anything that reads the signature from the join point sees that name.
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.payment.ui.PaymentSelectorChannelActivity\$onBackEvent\$\$inlined\$let\$lambda\$2", "android.view.View", "arg0", "", "void"), 0)
        }

        // Click body, invoked through the AspectJ around closure
        @JvmStatic fun handleClick(listener: CancelLeaveClickListener, view: View, point: JoinPoint){
            listener.dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Builds a new join point on every click, binding this listener as both this and target
        // and the view as the only argument.
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        // handleClick is never called directly here: it runs only if aroundClick runs the closure,
        // so a click held back there skips both the dismissal and the tracking.
        AspectDoubleClick.getInstance().aroundClick (
                CancelLeaveClickListenerAjcClosure1(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648)
        )
    }
}
