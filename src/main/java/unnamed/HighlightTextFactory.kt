package unnamed

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import com.lormevan.consumer.R

/**
 * Text helpers of the analytics log screen: the menu's icons, and the log text with every match
 * of the search query marked.
 */
class HighlightTextFactory {

    companion object {

        /** The name the analytics log screen uses for [IconFont.getIcon]. */
        @JvmStatic
        fun createTitleText(iconText: String?): Drawable = IconFont.getIcon(iconText)

        /** Marks every match of [query] in [text], ignoring case; an empty query marks nothing. */
        @JvmStatic
        fun highlightMatches(text: String?, query: String?): CharSequence {
            val source = text ?: ""
            val spannable = SpannableString(source)
            val match = query ?: return spannable
            if (match.isEmpty()) {
                return spannable
            }
            val color = ResourceUtils.getColor(R.color.yellow)
            var start = source.indexOf(match, 0, ignoreCase = true)
            while (start >= 0) {
                spannable.setSpan(BackgroundColorSpan(color), start, start + match.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = source.indexOf(match, start + match.length, ignoreCase = true)
            }
            return spannable
        }
    }
}
