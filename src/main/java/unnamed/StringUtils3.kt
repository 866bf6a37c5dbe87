/*
 * Extension helpers for strings. createClickableSpannable formats a template with a list of values
 * and makes each inserted value a clickable span that reports its order index to a handler. The
 * other two helpers treat null as empty.
 */
package unnamed

import org.aspectj.runtime.reflect.Factory

import kotlin.Unit

import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

fun String?.isNullOrEmpty() = this == null || this.length == 0

/**
 * Each regex match in the unformatted template is paired in order with one list value. For "Read
 * %s and %s" with ["Terms", "Privacy"], the spans are 5 to 10 and 15 to 22 in "Read Terms and
 * Privacy". Values beyond the last match get no span.
 */
fun String.createClickableSpannable(
    regex: Regex,
    stringList: List<String>,
    spanClickHandler: (clickPosition: Int) -> Unit
): Spannable {
    val matcherSequence = regex.findAll(this)
    val matcher = matcherSequence.iterator()
    var index = 0
    var clickableIndex = 0

    val formattedString = format(*stringList.toTypedArray())
    val spannableString = Spannable.Factory.getInstance().newSpannable(formattedString)

    stringList.forEach {
        if (matcher.hasNext().not()) return@forEach
        val matcherResult = matcher.next()

        val from = index + matcherResult.range.first
        val to = index + matcherResult.range.last + 1 + it.length - 2 // 2 is the length of the replaced placeholder
        val clickPosition = clickableIndex

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                spanClickHandler(clickPosition)
            }
        }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // index holds how far later text has shifted from the template's positions; after "Terms"
        // it is 3, which moves the second span's start from 12 to 15.
        index += it.length - 2
        clickableIndex++
    }

    return spannableString
}

fun String?.orEmpty(): String = this ?: ""
