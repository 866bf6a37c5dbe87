/*
 * Returning true marks each event as handled, so the view's own onTouchEvent never receives it.
 */
package com.symerel.consumer.activity

import android.view.MotionEvent
import android.view.View

// Consumes every touch event.
internal object HotelLocationTouchBlockerSecond : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return true
    }
}
