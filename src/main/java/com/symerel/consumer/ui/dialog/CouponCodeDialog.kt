/*
 * Shows a coupon-code tip dialog whose title and confirm label come from string resources and
 * whose content text the caller supplies. onCreate sets the common dialog layout, fills the views,
 * then wires the close icon and the confirm button to their listeners. Each listener builds an
 * AspectJ join point describing its onClick and passes the click through a 500 ms double-click
 * guard. An accepted click dismisses the dialog and reports the click to Sensors Data analytics.
 * Neither button runs a caller callback; both only dismiss.
 */
package com.symerel.consumer.ui.dialog

import unnamed.BaseDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lormevan.hotel.bizlibrary.R
import com.symerel.consumer.click.AspectDoubleClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import java.util.Calendar

class CouponCodeDialog(context: Context) : BaseDialog(context) {

    /**
     * The title and confirm label are read once at construction; only the content can change
     * afterwards, through setContent.
     */
    private var title = context.getString(R.string.coupon_code_tip_title)
    private var confirmText = context.getString(R.string.txt_ok)
    /**
     * Stays empty until setContent is called; initViews writes whatever is stored here when the
     * layout is created.
     */
    private var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_common)
        applyWindowParams(context, 40)
        initViews()
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener(CloseClickListener(this))
        findViewById<TextView>(R.id.btnConfirm)?.setOnClickListener(ConfirmClickListener(this))
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tvTitle)?.text = title

        findViewById<TextView>(R.id.btnConfirm)?.text = confirmText

        refreshContent()
    }

    /**
     * The ?. lets a call made before the layout exists skip the view write without failing;
     * initViews applies the stored value later.
     */
    private fun refreshContent() {
        findViewById<TextView>(R.id.tvContent)?.text = content
    }

    /**
     * Works before or after the dialog is shown, because the text is stored first and then pushed
     * to the view if it is present.
     */
    fun setContent(content: String) {
        this.content = content
        refreshContent()
    }

    /**
     * Handles the close icon and holds the dialog so that the companion's static helpers can
     * dismiss it.
     */
    private class CloseClickListener(private val dialog: CouponCodeDialog): View.OnClickListener {

        companion object {
            /**
             * Set once by the companion init, which runs before onClick first reads it, so the
             * lateinit is already set on every click.
             */
            private lateinit var staticPart: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            private fun initJoinPoints() {
                val mFactory = Factory("<Unknown>", CloseClickListener::class.java)
                // Describes an execution of onClick(View) returning void and serves as the static
                // part of each click's join point.
                staticPart = mFactory.makeSJP(
                    "method-execution",
                    mFactory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.dialog.CouponCodeDialog\$onCreate\$1", "android.view.View", "arg0", "", "void"),
                    0
                )
            }

            /**
             * Dismisses first, then records the click with the analytics helper.
             */
            private fun performClick(listener: CloseClickListener, view: View, point: JoinPoint) {
                listener.dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // Drops clicks that come within 500 ms of the previous one
            private fun guardDoubleClick(
                listener: CloseClickListener,
                view: View,
                point: JoinPoint,
                aspectDoubleClick: AspectDoubleClick,
                proceedingPoint: ProceedingJoinPoint
            ) {
                val current = Calendar.getInstance().timeInMillis
                // The gap is taken with Math.abs, so a clock that moved backward is also judged by
                // its size. Example: a last click at 10000 ms and now 10400 ms gives 400, so the
                // click is dropped; at 10500 ms the gap is 500, and the click passes because the
                // test is >=.
                if (Math.abs(current - AspectDoubleClick.getLastClickTime(aspectDoubleClick)) >= 500) {
                    Log.i("zhangsan", "click listener")
                    // The time is stored only for accepted clicks, so a burst of rapid taps does
                    // not push the window forward; the first tap 500 ms after the last accepted
                    // one goes through.
                    AspectDoubleClick.setLastClickTime(aspectDoubleClick, current)
                    performClick(listener, view, proceedingPoint)
                } else {
                    Log.i("zhangsan", "return double click")
                }
            }
        }

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            // Builds a fresh join point for each click, with this listener as both this and target
            // and the clicked view as the argument.
            val point = Factory.makeJP(staticPart, this, this, view)
            guardDoubleClick(this, view, point, AspectDoubleClick.getInstance(), point as ProceedingJoinPoint)
        }

    }

    /**
     * Handles the confirm button the same way as the close listener, and it also only dismisses
     * the dialog.
     */
    private class ConfirmClickListener(private val dialog: CouponCodeDialog): View.OnClickListener {

        companion object {
            private lateinit var staticPart: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            private fun initJoinPoints() {
                val mFactory = Factory(
                    "<Unknown>",
                    com.symerel.consumer.ui.dialog.CouponCodeDialog.ConfirmClickListener::class.java
                )
                staticPart = mFactory.makeSJP(
                    "method-execution",
                    mFactory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.dialog.CouponCodeDialog\$onCreate\$2", "android.view.View", "arg0", "", "void"),
                    0
                )
            }

            private fun performClick(listener: ConfirmClickListener, view: View, point: JoinPoint) {
                listener.dialog.dismiss()

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // Drops clicks that come within 500 ms of the previous one
            private fun guardDoubleClick(
                listener: ConfirmClickListener,
                view: View,
                point: JoinPoint,
                aspectDoubleClick: AspectDoubleClick,
                proceedingPoint: ProceedingJoinPoint
            ) {
                val current = Calendar.getInstance().timeInMillis
                // Uses the same guard as the close listener, reading and updating the last-click
                // time on the instance from AspectDoubleClick.getInstance().
                if (Math.abs(current - AspectDoubleClick.getLastClickTime(aspectDoubleClick)) >= 500) {
                    Log.i("zhangsan", "click listener")
                    AspectDoubleClick.setLastClickTime(aspectDoubleClick, current)
                    performClick(listener, view, proceedingPoint)
                } else {
                    Log.i("zhangsan", "return double click")
                }
            }
        }

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val point = Factory.makeJP(staticPart, this, this, view)
            guardDoubleClick(this, view, point, AspectDoubleClick.getInstance(), point as ProceedingJoinPoint)
        }

    }

}
