/*
 * Opens the leave dialog by calling the activity's showLeaveDialog, then records the click. The
 * companion builds the join-point static part once, and it names PaymentSelectorChannelActivity's
 * initWidgetsEvent as the declaring type. Each onClick wraps this listener, the view and a new
 * join point in a closure for AspectDoubleClick.aroundClick. The dialog appears only if
 * aroundClick runs that closure.
 */
package com.symerel.consumer.payment.ui

import android.view.View
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class ShowLeaveDialogClickListener(private val activity: PaymentSelectorChannelActivity): View.OnClickListener{

    companion object {
        @JvmStatic private var                  onClickJoinPoint: JoinPoint.StaticPart? = null
        init {    initJoinPoint()   }

        @JvmStatic private fun initJoinPoint(){
            val factory = Factory("<Unknown>", ShowLeaveDialogClickListener::class.java)
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.symerel.consumer.payment.ui.PaymentSelectorChannelActivity\$initWidgetsEvent\$1", "android.view.View", "arg0", "", "void"), 0)
        }

        // Click body, invoked through the AspectJ around closure
        @JvmStatic fun handleClick(listener: ShowLeaveDialogClickListener, view: View, point: JoinPoint){
            // The dialog is created and shown by the activity itself. This listener only triggers
            // it and keeps no reference to the result.
            listener.activity.showLeaveDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        // The closure holds this listener, the view and the point in that order, matching the
        // casts in ShowLeaveDialogClickListenerAjcClosure1.
        AspectDoubleClick.getInstance().aroundClick (
                ShowLeaveDialogClickListenerAjcClosure1(arrayOf(this, view, point)).linkClosureAndJoinPoint(69648)
        )
    }
}
