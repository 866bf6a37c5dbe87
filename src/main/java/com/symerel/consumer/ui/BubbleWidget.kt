/*
 * A one-line rounded text label that cycles through a list of strings by fading out, swapping the
 * text and fading back in. setData loads the strings and resets the position. startBubbles then
 * drives the cycle from a Timer every three seconds, and BubbleWidgetIntervalObserver can drive
 * the same steps from an Rx interval, which cancelRxInterval ends. Both paths share index,
 * bubbleList and contentText: a tick stores the next string in contentText and starts the
 * fade-out, and the fade-out's end listener puts that text on screen. Once index passes the last
 * string, the widget stops its ticker and becomes GONE.
 */
package com.symerel.consumer.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import cn.tongdun.android.shell.utils.LogUtil
import com.symerel.consumer.utils.ScreenUtils
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class BubbleWidget(private val mContext: Context, attrs: AttributeSet?) : AppCompatTextView(mContext, attrs) {
    /**
     * The widget's own list of strings to show; setData replaces its contents rather than the
     * reference.
     */
    internal var bubbleList: MutableList<String> = ArrayList()
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Position of the next string to show. It is advanced after each tick and reset only by
     * setData.
     */
    var index: Int = 0
    private var emptyText = ""
    /**
     * Text waiting to be shown when the current fade-out ends; an empty or null value makes the
     * widget invisible for that round.
     */
    var contentText: String? = null
    var mObjectAnimatorIn : ObjectAnimator?= null
    init {
        initView(mContext)
    }

    private fun initView(context: Context) {
        val drawable = GradientDrawable()
        // The corner radius is converted from 2 dp, whereas the padding below is in raw pixels.
        drawable.cornerRadius = ScreenUtils.dpToPx(context, 2f).toFloat()
        drawable.setColor(Color.parseColor("#A2FFFFFF"))
        setTextColor(Color.parseColor("#805656"))
        setBackgroundDrawable(drawable)
        setPadding(10, 6, 10, 6)
        setLines(1)
        getEllipsize()

        createAnimators()
        // Starts a fade-in at construction, so the widget appears from alpha 0 even before any
        // text is set.
        mObjectAnimatorIn?.start()
    }
    var mObjectAnimatorOut:ObjectAnimator? = null
    private fun createAnimators() {
        mObjectAnimatorIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        mObjectAnimatorIn?.duration = 300
        mObjectAnimatorIn?.interpolator = AccelerateInterpolator()
        mObjectAnimatorIn?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                mObjectAnimatorIn?.cancel()

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })

        // The fade-out takes alpha from 1 to 0 over 300 ms. Its end listener sets the new text, so
        // the text changes only while the widget is transparent.
        mObjectAnimatorOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        mObjectAnimatorOut?.duration = 300
        mObjectAnimatorOut?.interpolator = AccelerateInterpolator()
        mObjectAnimatorOut?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            // Once faded out, swap in the next text and fade back in
            override fun onAnimationEnd(animation: Animator?) {
                if (!TextUtils.isEmpty(contentText)) {
                    visibility = View.VISIBLE
                    text = contentText
                } else {
                    visibility = View.INVISIBLE
                }
                mObjectAnimatorOut?.cancel()
                // Restarting the fade-in completes each tick's out, swap, in sequence: about 600
                // ms of the 3000 ms period.
                mObjectAnimatorIn?.start()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
    }
    fun startBubbles() {
        // Cancels any previous timer first, so repeated calls don't stack tickers.
        stopTimer()
        createTimer()
        // The first tick fires at once, then every 3000 ms. With three strings, items 0, 1 and 2
        // appear at 0, 3 and 6 seconds, and the tick at 9 seconds finds index 3 and hides the
        // widget.
        timer?.schedule(timerTask, 0, 3000L)
    }
    fun stopTimer() {
        timer?.cancel()
        timerTask?.cancel()
    }

    // Each tick shows the next bubble text; after the last one the widget hides itself
    fun createTimer() {
        // A fresh Timer and task are made each time because a cancelled java.util.Timer cannot
        // schedule again.
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                try {
                    (mContext as Activity).runOnUiThread {
                        // An empty list hides the widget on the very first tick.
                        if (index > bubbleList.size - 1) {
                            stopTimer()
                            visibility = View.GONE
                        } else {
                            contentText = bubbleList[index]
                            mObjectAnimatorOut?.start()
                            ++index
                        }
                    }
                } catch (e: IOException) {
                }
            }
        }
    }
    internal var disposable: Disposable? = null
    /**
     * Disposes the subscription stored by BubbleWidgetIntervalObserver. It does nothing when none
     * was stored or it is already disposed.
     */
    fun cancelRxInterval() {
        disposable?.run {
            if (!isDisposed) {
                dispose()
                LogUtil.e("====定时器取消======")
            }
        }
    }

    /**
     * Resetting index to 0 makes the next tick start from the first new string. The items are
     * copied into the widget's own list.
     */
    fun setData(bubbleList: List<String>) {
        index = 0
        this.bubbleList.clear()
        this.bubbleList.addAll(bubbleList)
    }

}
