/*
 * Draws one rounded bar from left to right horizontally and from the top down to lineHeight, in
 * the color passed with the range.
 */
package com.symerel.consumer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ScrollableLine : View {
    private val paint = Paint()
    private val rect = RectF()
    private var left = 0f
    private var right = 0f
    private var cornerRadius = 0f
    private var lineHeight = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returns this for chaining and does not invalidate, so the radius is used on the next draw.
     */
    fun setCornerRadius(cornerRadius: Float): ScrollableLine {
        this.cornerRadius = cornerRadius
        return this
    }

    /**
     * Invalidates so the bar is redrawn at the new position and color.
     */
    fun setRange(left: Float, right: Float, color: Int) {
        this.left = left
        this.right = right
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(left, 0f, right, lineHeight.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    /**
     * Does not invalidate; until it is called, lineHeight stays 0 and the bar has zero height.
     */
    fun setIndicatorLineHeight(lineHeight: Int) {
        this.lineHeight = lineHeight
    }
}
