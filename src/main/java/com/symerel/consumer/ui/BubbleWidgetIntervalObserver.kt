/*
 * Drives a BubbleWidget from an Rx Observable of Long ticks, running the same per-tick step as the
 * widget's timer task and handing its Disposable to the widget so cancelRxInterval can end the
 * subscription.
 */
package com.symerel.consumer.ui

import android.view.View
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// Advances the widget's bubbles on each interval tick
class BubbleWidgetIntervalObserver(private val widget : BubbleWidget) : Observer<Long> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        widget.disposable = d
    }

    /**
     * The tick value is ignored; only index decides the outcome. Because this changes view state,
     * ticks need to arrive on the main thread.
     */
    override fun onNext(t: Long) {
        widget.run {
            if (index > bubbleList.size - 1) {
                cancelRxInterval()
                visibility = View.GONE
            } else {
                contentText = bubbleList[index]
                mObjectAnimatorOut?.start()
                ++index
            }
        }
    }

    override fun onError(e: Throwable) {
    }

}
