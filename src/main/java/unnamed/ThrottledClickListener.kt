package unnamed

import android.os.SystemClock
import android.view.View

/** A click listener that ignores clicks that come within [interval] ms of the last one it passed on. */
class ThrottledClickListener(private val listener: (View) -> Unit, private val interval: Long) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return
        }
        lastClickTime = now
        listener(v)
    }
}
