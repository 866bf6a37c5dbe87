/*
 * Turns text that holds #...# markers into a spannable in which each marked run is coloured and
 * its two # signs are removed.
 */
package com.symerel.consumer.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.util.Stack
import java.util.regex.Pattern

object HighLightUtil {
    /**
     * Matches a # followed by any run of non-# characters and a closing #, so "##" is an empty
     * match and markers cannot nest.
     */
    private var highlightPattern = "\\#[^#]*\\#"
    /**
     * 实现：把 #...# 包围的文字设为指定颜色，并去掉两边的 #
     *
     * @param input
     * @param colorStr 颜色，如 #000000
     * @return 高亮后的文本
     */
    fun highlight(input: String, colorStr: String): CharSequence {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        return highlight(input, Color.parseColor(colorStr))
    }

    fun highlight(input: String, color: Int): CharSequence {
        if (TextUtils.isEmpty(input)) {
            return ""
        }
        val pattern = Pattern.compile(highlightPattern)
        val matcher = pattern.matcher(input)
        val stack = Stack<Range>()
        while (matcher.find()) {
            stack.push(Range(matcher.start(), matcher.end()))
        }
        val prefix = SpannableStringBuilder(input)
        // Matches are popped last-first, so deleting characters never shifts the offsets of
        // matches still waiting; for "a#bc#d" (start 1, end 5) index 1 and then index 3 are
        // deleted, leaving "abcd" with span 1..3 over "bc".
        while (stack.size > 0) {
            val range = stack.pop()
            prefix.delete(range.start, range.start + 1)
            prefix.delete(range.end - 2, range.end - 1)
            prefix.setSpan(ForegroundColorSpan(color), range.start, range.end - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return prefix
    }

    class Range(val start: Int, val end: Int)

}
