/*
 * Shows a short text tooltip in a PopupWindow below an anchor view, with an optional close icon
 * and automatic dismissal. The inflated binding root is not added to this layout. It becomes the
 * popup's content instead, so this view mainly drives the popup. showTooltip first runs
 * setupPopup, which calls onPrepare on the listener and applies the stored background. It then
 * shows the popup and schedules dismissTooltip on the anchor. A tap on the text, a tap on the
 * close icon and the timeout all close the tooltip through dismissTooltip.
 */
package com.lormevan.consumer.search.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.Constants
import unnamed.Logger2
import unnamed.ToolTipV3Binding
import unnamed.booleanOrFalse

class ToolTipV3(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoConstraintLayout(context, attrs, defStyle) {
    private var tooltipBackground: Drawable? = null
    /**
     * Inflated without attaching to this layout, so the root is free to serve as the popup's
     * content view.
     */
    private val structure = ToolTipV3Binding.inflate(LayoutInflater.from(context), this, false)
    var showListener: ShowListener? = null
    var _context: Context? = null
    var popupWindow: PopupWindow? = null
    var windowManager: WindowManager? = null
    var contentView: View? = null
    var parentPopup: PopupWindow? = null

    interface ShowListener {
        fun onShow()
        fun onPrepare()
        fun onDismiss()
    }

    init {
        this.layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        _context = context
        popupWindow = PopupWindow(_context)
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        contentView = structure.root
        popupWindow?.setContentView(structure.root)
        structure.text.setOnClickListener {
            dismissTooltip()
        }
        structure.closeIcon.setOnIconClickListener {
            dismissTooltip()
        }
    }

    val touchInterceptor = OnTouchListener { _: View?, _: MotionEvent? -> false }

    private val dismissRunnable = Runnable { dismissTooltip() }

    /**
     * Returns true only when the popup was showing. It then also closes parentPopup and reports
     * onDismiss. A later timer or tap finds the popup closed and returns false without calling
     * onDismiss again. Any exception is logged and gives false.
     */
    fun dismissTooltip(): Boolean {
        try {
            if (popupWindow?.isShowing.booleanOrFalse()) {
                popupWindow?.dismiss()
                if (parentPopup?.isShowing.booleanOrFalse()) {
                    parentPopup?.dismiss()
                }
                showListener?.onDismiss()
                return true
            }

        } catch (e: Exception) {
            Logger2.logException(e)
        }
        return false
    }

    fun setupPopup() {
        showListener?.onPrepare()
        popupWindow?.width = LayoutParams.WRAP_CONTENT
        popupWindow?.height = LayoutParams.WRAP_CONTENT
        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setTouchable(true)
        // Uses the drawable kept by setBackgroundDrawable, or an empty BitmapDrawable when none
        // was set.
        popupWindow?.setBackgroundDrawable(tooltipBackground ?: BitmapDrawable())
        // The interceptor returns false, so touches are never consumed here and still reach the
        // text and close-icon click listeners.
        popupWindow?.setTouchInterceptor(touchInterceptor)
        popupWindow?.setFocusable(false)
        popupWindow?.animationStyle = R.style.DialogFadeInOutAnimation
        popupWindow?.contentView = contentView
    }

    fun showTooltip(anchor: View?, isShowClose: Boolean, timeOut: Long?) {
        try {
            setupPopup()
        } catch (e: IllegalStateException) {
            Logger2.logMessage(e.message)
        }
        structure.closeIcon.visibility = if (isShowClose) VISIBLE else GONE
        popupWindow?.showAsDropDown(anchor)
        // A null timeOut falls back to Constants.DEFAULT_DELAY_MS (2000 ms). If the user already closed the
        // tooltip, this delayed call finds it closed and does nothing.
        anchor?.removeCallbacks(dismissRunnable)
        anchor?.postDelayed(dismissRunnable, timeOut ?: Constants.DEFAULT_DELAY_MS)
    }

    /**
     * Overrides the view's own setter. The drawable is not applied to this view but kept for the
     * popup, and it takes effect at the next setupPopup.
     */
    override fun setBackgroundDrawable(drawable: Drawable?) {
        tooltipBackground = drawable
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener?) {
        this.popupWindow?.setOnDismissListener(listener)
    }

    fun setUp(tag: String?) {
        structure.text.text = tag
    }
}
