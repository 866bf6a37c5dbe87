/*
 * Handles the confirm button of the leave dialog. When the activity's confirm type is 0 it first
 * tells the presenter about the pay-create result, then dismisses the dialog, finishes the
 * activity and records the click. onClick builds a join point from the static part that the
 * companion creates once, wraps it with this listener and the view in a closure, and passes that
 * closure to AspectDoubleClick.aroundClick. All of this work happens only if that closure is run.
 */
package com.symerel.consumer.payment.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.widgets.CommonDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ConfirmLeaveClickListener(private val activity: PaymentSelectorChannelActivity,
                                private val dialog: CommonDialog): View.OnClickListener{
    companion object {
        @JvmStatic private var                  onClickJoinPoint: JoinPoint.StaticPart? = null
        init {    initJoinPoint()   }

        @JvmStatic private fun initJoinPoint(){
            val factory = Factory("<Unknown>", ConfirmLeaveClickListener::class.java)
            // The signature points to PaymentSelectorChannelActivity's onBackEvent as the
            // declaring type, so join-point consumers report that name and not this class.
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.payment.ui.PaymentSelectorChannelActivity\$onBackEvent\$\$inlined\$let\$lambda\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        // Click body, invoked through the AspectJ around closure
        @JvmStatic fun handleClick(listener: ConfirmLeaveClickListener, view: View, point: JoinPoint){
            // Any other confirm type skips the notification, and a null presenter skips it too,
            // yet the dialog still closes and the activity still finishes.
            if (listener.activity.getConfirmType() == 0){
                listener.activity.getPresenter()?.notifyPayCreateResult()
            }
            listener.dialog.dismiss()
            listener.activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        // The closure carries this listener, the view and the point in that order, the order
        // ConfirmLeaveClickListenerAjcClosure1 casts them back in.
        AspectDoubleClick.getInstance().aroundClick (
                ConfirmLeaveClickListenerAjcClosure1(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648)
        )
    }
}
