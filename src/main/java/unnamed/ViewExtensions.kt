/*
 * Collects Kotlin extension helpers for views, text, rating bars and list adapters. Each works
 * alone. The visibility helpers accept a null receiver, and the rating and colour helpers hide the
 * view or report the error instead of throwing. The size setters throw when the view has no layout
 * params.
 */
package unnamed

import kotlin.Unit

import android.graphics.Color
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.SimpleIconView

fun View.setSelectableBackground() {
    val outValue = TypedValue()
    // Resolves the theme attribute to a resource id, so the background follows the current theme's
    // selectable item background.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

val View.screenLocation: Point
    get() = IntArray(2).let { location -> getLocationOnScreen(location); Point(location[0], location[1]) }

fun View?.hide() {
    this?.visibility = View.GONE
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View.isVisible() = visibility == View.VISIBLE

/**
 * A null receiver is a no-op in both branches; false gives GONE, not INVISIBLE.
 */
fun View?.setVisible(isVisible: Boolean) {
    if (isVisible) {
        this.show()
    } else {
        this.hide()
    }
}

@JvmOverloads
fun View.setThrottledClickListener(listener: (View) -> Unit, interval: Long = 500) {
    // Clicks pass through ThrottledClickListener with a default interval of 500; @JvmOverloads
    // lets Java callers omit it.
    setOnClickListener(ThrottledClickListener(listener, interval))

}

fun TextView.setTextOrEmpty(value: String?) {
    // Null becomes empty text, and the value is parsed as HTML.
    text = AppUtils2.fromHtmlCompat(value.orEmpty())
}

fun SimpleIconView.setIconColorOrNull(@ColorInt color: Int?) {
    // A null colour leaves the current icon colour unchanged.
    color?.let { setIconColor(color) }
}

/**
 * Example: "4.5" sets the rating to 4.5 and returns; null or "abc" leaves the rating untouched and
 * hides the bar.
 */
fun RatingBar.setRatingFromString(value: String?) {
    try {
        value?.let {
            rating = value.toFloat()
            return
        }
    } catch (nfe: NumberFormatException) {
        // Do nothing
    }
    visibility = View.GONE
}

fun OyoTextView.setTextColorSafe(value: String?) {
    try {
        setTextColor(Color.parseColor(value))
    } catch (e: Exception) {
        // A colour string that Color.parseColor rejects keeps the current text colour and is only
        // reported.
        DebugLogger2.reportThrowable(e)
    }
}

fun View.setHeight(height: Int) {
    // Throws when the view has no layout params; reassigning the params makes the view request a
    // new layout.
    val params = layoutParams ?: throw TypeCastException(
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    params.height = height
    layoutParams = params
}

fun View.setWidth(width: Int) {
    val params = layoutParams ?: throw TypeCastException(
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    params.width = width
    layoutParams = params
}

@JvmOverloads
fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.submitListSafely(
        list: List<T>?, commitCallback: Runnable? = null) {
    // ListAdapter skips a submission that is the same instance as its current list, so an equal
    // list is copied, letting a caller resubmit a list it changed in place.
    val copy = if (list != null && list == currentList) ArrayList(list) else list
    submitList(copy, commitCallback)
}

/** The parsed colour string, or the colour resource when the string is empty or no colour. */
fun getColorOrDefault(color: String?, defaultColorRes: Int): Int =
    AppUtils2.parseColorOrDefault(color, ResourceUtils.getColor(defaultColorRes))
