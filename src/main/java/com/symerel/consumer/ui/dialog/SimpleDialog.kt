/*
 * Shows a centred one-button dialog with caller-given content, a button label and an optional
 * button colour. onCreate fills the views, sizes the window and attaches a confirm listener that
 * passes clicks through a 500 ms double-click guard. An accepted click dismisses the dialog, runs
 * the Action set with setOnConfirmListener, and then reports the click to analytics.
 */
package com.symerel.consumer.ui.dialog

import unnamed.BaseDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lormevan.hotel.bizlibrary.R
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.utils.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.functions.Action
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory
import java.util.Calendar

/**
 * A btnTextColor of -1 keeps the layout's colour; any other value is treated as a colour resource
 * id.
 */
class SimpleDialog(private var content: String,
                   private var btnLabel: String,
                   context: Context,
                   private var btnTextColor: Int = -1) : BaseDialog(context) {


    /**
     * Read at click time, so it can be set any time before the button is tapped; the private
     * setter leaves setOnConfirmListener as the only outside way to change it.
     */
    var listener: Action? = null
        private set

    fun setOnConfirmListener(listener: Action) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_simple)
        // The !! throws if layout_dialog_simple lacks this view, and the same applies to the
        // button and the window below.
        val tvContent = findViewById<TextView>(R.id.tvContent)!!
        tvContent.text = content
        val btnConfirm = findViewById<TextView>(R.id.btnConfirm)!!
        btnConfirm.text = btnLabel
        val window = window!!
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        // The width is the screen width minus 52 dp on each side. Example: on a 1080 px screen
        // where 52 dp is 156 px, the width is 1080 - 312 = 768 px.
        attributes.width = context.resources.displayMetrics.widthPixels - Utils.dpToPx(52f) * 2
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT

        if (btnTextColor != -1) {
            val btnConfirm = findViewById<TextView>(R.id.btnConfirm)!!
            // Resolves btnTextColor as a colour resource only when the caller passed one.
            btnConfirm.setTextColor(context.resources.getColor(btnTextColor))
        }
        findViewById<TextView>(R.id.btnConfirm)!!.setOnClickListener(ConfirmClickListener(this))
    }

    private class ConfirmClickListener(private val dialog: SimpleDialog): View.OnClickListener {

        companion object {
            private lateinit var staticPart: JoinPoint.StaticPart

            init {
                initJoinPoints()
            }

            private fun initJoinPoints() {
                val mFactory = Factory(
                    "<Unknown>",
                    ConfirmClickListener::class.java
                )
                staticPart = mFactory.makeSJP(
                    "method-execution",
                    mFactory.makeMethodSig("11", "onClick", "com.symerel.consumer.ui.dialog.SimpleDialog\$onCreate\$1", "android.view.View", "arg0", "", "void"),
                    0
                )
            }

            /**
             * Dismisses before running the listener, so the action runs after the dialog closes;
             * with no listener set, the click only dismisses.
             */
            private fun performClick(listener: ConfirmClickListener, view: View, point: JoinPoint) {
                listener.dialog.dismiss()

                listener.dialog.listener?.run()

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
                // A click counts only when at least 500 ms have passed since the last accepted
                // one, and only accepted clicks update the stored time.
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
            // Builds a new join point for each click, with this listener as both this and target
            // and the view as the argument.
            val point = Factory.makeJP(staticPart, this, this, view)
            guardDoubleClick(this, view, point, AspectDoubleClick.getInstance(), point as ProceedingJoinPoint)
        }

    }
}
