/*
 * Shrinks a text view's font until its text fits on one line within the view's width. On each draw
 * with non-empty text, fitTextToWidth copies the current paint and subtracts padding, compound
 * drawable padding and drawable widths from the width. It then lowers the size one pixel at a time
 * while measureTextWidth reports the text wider than that space, and applies the result in pixels.
 */
package com.symerel.consumer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue

/**
 * 自动缩放字体的TextView
 */
class SingleLineZoomTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    /**
     * 测试字体所用画笔
     */
    private var paint: Paint? = null

    /**
     * 缩放文字至固定尺寸
     *
     * @param text  显示文本
     * @param width 约束宽度
     */
    private fun fitTextToWidth(text: String, width: Int) {
        // A width of zero, as before layout, skips fitting entirely.
        if (width > 0) {
            // 自身字体大小
            var textSize = textSize
            paint = Paint()
            paint!!.set(getPaint())

            // All four compound drawables (left, top, right and bottom) are added to the width
            // that is taken away from the text.
            val drawables = getCompoundDrawables()
            var totalDrawableWidth = 0
            for (d in drawables) {
                if (d != null) {
                    totalDrawableWidth += d.getBounds().width()
                }
            }

            // 文字可用显示宽度
            val maxDisplayWidth = width - this.paddingLeft - this.paddingRight - getCompoundDrawablePadding() - totalDrawableWidth
            // 缩放文字
            while (textSize > 1f && measureTextWidth(textSize, text) > maxDisplayWidth) {
                // For example, a width of 300 with 10 px of padding on each side and no drawables
                // leaves 280 px, so 20 px text that measures 300 drops to 19, 18 and so on until
                // it fits or reaches 1.
                if (paint != null) {
                    textSize += -1f
                    paint!!.setTextSize(textSize)
                }
            }
            // 设置尺寸
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    /**
     * 测试画笔字体长度
     */
    private fun measureTextWidth(textSize: Float, text: String): Float {
        // 测量字体长度
        paint?.setTextSize(textSize)
        // Returns 0 when no paint has been created yet.
        return paint?.measureText(text) ?: 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fitting starts from the current text size, so the text can only shrink and never grows
        // back.
        if (!TextUtils.isEmpty(text)) {
            fitTextToWidth(text.toString(), width)
        }
    }

}
