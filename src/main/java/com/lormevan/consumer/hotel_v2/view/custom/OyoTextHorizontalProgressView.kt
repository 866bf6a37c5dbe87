/*
 * Draws a rounded horizontal bar: a background, an optional border, a fill sized by a clamped 0 to
 * 100 progress value, and centered text. Attributes are read into fields at construction, and
 * applyPaints then copies them to paints that are created lazily. onMeasure sizes the view and
 * sets the text length limit, onLayout sets the outer rect and rebuilds the fill, and onDraw
 * paints the layers in order. When animate is on, a ValueAnimator drives the fill's right edge in
 * pixels through onAnimationUpdate, and onDraw draws the fill as it was last set instead of
 * recomputing it.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.lormevan.consumer.R
import unnamed.AppUtils2
import androidx.core.content.ContextCompat
import unnamed.FontManager
import java.util.Locale

class OyoTextHorizontalProgressView : View {

    /**
     * Each factory object builds a new instance on invoke, so every view gets its own paints and
     * rects; the setters called during construction create them on first use.
     */
    private val textPaint by lazy(TextPaintFactory)
    private val filledPaint by lazy(FilledPaintFactory)
    private val borderPaint by lazy(BorderPaintFactory)
    private val backgroundPaint by lazy(BackgroundPaintFactory)
    private val rect by lazy(RectFactory)
    private val innerRect by lazy(InnerRectFactory)
    private val textRectBounds by lazy(TextRectFactory)
    private val minTextRectBounds by lazy(MinTextRectFactory)

    /**
     * Fill width as a truncated whole percent of the outer rect: a 200 px rect with a 50 px fill
     * gives 25. It is 0 before layout, while the rect is still empty.
     */
    val currentProgress: Int
        get() = if (rect.width().toInt() == 0) 0
        else ((innerRect.width() / rect.width()) * 100).toInt()

    /**
     * While true, onDraw draws innerRect as the animator or onLayout left it, and
     * onAnimationUpdate cancels the running animation once this turns false.
     */
    var animate = false
    private var animator: ValueAnimator? = null
    /**
     * Makes the fill grow from the other side; updateInnerRect combines it with rtl by xor, so
     * setting both cancels the mirroring.
     */
    var progressDirectionFlipped = false

    var animationDuration = 1500

    var cornerRadius: Int = 0

    /**
     * Copied to borderPaint's stroke width only in applyPaints, so a later change takes effect
     * only after applyPaints runs again; onDraw skips the border when this is 0 or less.
     */
    var borderWidth: Float = 0F

    /**
     * Updates textPaint only; the setter neither redraws nor remeasures the view.
     */
    var progressTextSize: Float = 0.toFloat()
        set(value) {
            field = value
            textPaint.textSize = value
        }
    /**
     * Read only in onMeasure, where each value is raised to at least its default padding and
     * counted on both sides.
     */
    var textPaddingHorizontal: Int = 0
    var textPaddingVertical: Int = 0

    /**
     * Clamped to 0..100, so 150 stores 100 and -5 stores 0; the setter does not redraw, while
     * refreshProgress does.
     */
    var progressValue: Int = 0
        set(value) {
            if (value > 100) field = 100
            else if (value < 0) field = 0
            else field = value
        }

    var progressTextColor: Int = 0
        set(value) {
            field = value
            textPaint.color = value
        }

    /**
     * Fill and border share this color, and applyPaints copies it the same way.
     */
    var progressFilledColor: Int = 0
        set(value) {
            field = value
            filledPaint.color = value
            borderPaint.color = value
        }

    var progressBackgroundColor: Int = 0
        set(value) {
            field = value
            backgroundPaint.color = value
        }

    /**
     * Cuts text longer than maxCharacters and appends "..": with a limit of 5, "Deluxe Room"
     * becomes "Delux..". The limit stays 0, which means no cut, until the first onMeasure, so text
     * set earlier, including from attributes, is kept whole.
     */
    var text = ""
        set(value) {
            val finalValue = if (maxCharacters == 0) {
                // No constraints given.
                value
            } else {
                if (value.length > maxCharacters!!) {
                    // Limit exceeded, so cut the text and show "..".
                    value.substring(0, maxCharacters!!).plus("..")
                }else{
                    value
                }
            }
            field = finalValue
            invalidate()
        }

    /**
     * Number of "Z" widths that fit across the measured width, recomputed by every onMeasure.
     */
    private var maxCharacters : Int? = 0

    /**
     * Set from the default locale in applyPaints on API 17 and later; below that it stays false.
     */
    private var rtl = false

    var animationEndListener: OnAnimationEndListener?=null

    /**
     * Play time stored by pauseAnimator below API 19, where Animator has no pause, so that
     * resumeAnimator can restart the animation and seek back to it.
     */
    private var savedPlayTime: Long = 0

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    /**
     * animate is cleared first so that any late update callback cancels itself; the redraw then
     * rebuilds the fill from progressValue.
     */
    fun stopAnimation() {
        animate = false
        animator?.cancel()
        invalidate()
    }

    fun resumeAnimator() {
        if (animator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator?.resume()
            } else {
                animator?.run {
                    // Seeking after start makes the restarted animation continue from the saved
                    // time instead of from its beginning.
                    start()
                    setCurrentPlayTime(savedPlayTime)
                }
            }
        }
    }

    fun pauseAnimator() {
        if (animator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator?.pause()
            } else {
                animator?.run {
                    savedPlayTime = currentPlayTime
                    cancel()
                }
            }
        }
    }

    /**
     * Both arguments are progress percentages, and animateProgress converts them to pixels.
     * Nothing happens when animation is off, the duration is 0 or less, or either value is
     * negative.
     */
    fun animateIfEnabled(lastPosition: Int, currentPosition: Int) {
        if (animate && animationDuration > 0 && lastPosition >= 0 && currentPosition >= 0) {
            animateProgress(lastPosition, currentPosition)
        }
    }

    /**
     * Maps a percentage to an x pixel inside the padded width: with width 220 and padding 10 on
     * each side, 25 gives 10 + 50 = 60 and 100 gives 210. The value is not clamped here.
     */
    fun progressToPosition(progress: Int): Int {
        val maxWidth = measuredWidth - paddingRight - paddingLeft
        return when (progress) {
            100 -> paddingLeft + maxWidth
            else -> paddingLeft + ((progress / 100.0f) * maxWidth).toInt()
        }
    }

    /**
     * Layers are drawn as background, border, fill, then text, so each one paints over the one
     * before it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(rect, cornerRadius.toFloat(),
                cornerRadius.toFloat(), backgroundPaint)

        if (borderWidth > 0) {
            canvas.drawRoundRect(rect, cornerRadius.toFloat(),
                    cornerRadius.toFloat(), borderPaint)
        }

        if (animate) {
            canvas.drawRoundRect(innerRect, cornerRadius.toFloat(),
                    cornerRadius.toFloat(), filledPaint)
        } else {
            // With animation off, the fill follows progressValue on every draw.
            updateInnerRect(paddingLeft, progressToPosition(progressValue))
            canvas.drawRoundRect(innerRect, cornerRadius.toFloat(),
                    cornerRadius.toFloat(), filledPaint)
        }

        // textPaint is center-aligned, so x marks the rect's horizontal middle. y is the baseline,
        // placed half the height of "Z" below the middle so capital letters sit vertically
        // centered.
        if(rtl){
            canvas.drawText(text,
                    rect.width() / 2 + paddingRight,
                    rect.height() / 2 + textRectBounds.height() / 2f + paddingTop,
                    textPaint)
        }else{
            canvas.drawText(text,
                    rect.width() / 2 + paddingLeft,
                    rect.height() / 2 + textRectBounds.height() / 2f + paddingTop,
                    textPaint)
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int,
                          bottom: Int) {
        if(rtl){
            rect.set(paddingRight.toFloat(), paddingTop.toFloat(),
                    (measuredWidth - paddingLeft).toFloat(),
                    (measuredHeight - paddingBottom).toFloat())
        }else{
            rect.set(paddingLeft.toFloat(), paddingTop.toFloat(),
                    (measuredWidth - paddingRight).toFloat(),
                    (measuredHeight - paddingBottom).toFloat())
        }
        // Rebuilt from progressValue: while animate is on, onDraw leaves the fill as it is, and an
        // animation that has ended moves it no more.
        updateInnerRect(paddingLeft, progressToPosition(progressValue))
    }

    /**
     * The desired size fits one "Z" plus the view padding and the text padding on both sides. The
     * spec then decides: EXACTLY takes its own size, AT_MOST takes the smaller of the two, and
     * UNSPECIFIED takes the desired size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth: Int
        var desiredHeight: Int

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        val minVerticalPadding = Math.max(textPaddingVertical, DEFAULT_PADDING_VERTICAL)
        val minHorizontalPadding = Math.max(textPaddingHorizontal, DEFAULT_PADDING_HORIZONTAL)

        textPaint.getTextBounds("Z", 0, 1, minTextRectBounds)
        // Example: a spec width of 300, an inset of 8 px, padding of 12 px on each side and a "Z"
        // 10 px wide give (300 - 16 - 24) / 10 = 26 characters. The spec size is used whatever the
        // mode.
        maxCharacters = (widthSpecSize - CONTENT_INSET - CONTENT_INSET - paddingLeft - paddingRight) / (minTextRectBounds.width())

        // textRectBounds keeps these bounds for the baseline that onDraw computes.
        textPaint.getTextBounds("Z", 0, 1, textRectBounds)

        desiredWidth = textRectBounds.width() + paddingLeft + paddingRight + minHorizontalPadding + minHorizontalPadding
        desiredHeight = textRectBounds.height() + paddingTop + paddingBottom + minVerticalPadding + minVerticalPadding

        desiredWidth = when (widthSpecMode) {
            MeasureSpec.EXACTLY -> widthSpecSize
            MeasureSpec.UNSPECIFIED -> desiredWidth
            MeasureSpec.AT_MOST -> Math.min(desiredWidth, widthSpecSize)
            else -> desiredWidth
        }



        desiredHeight = when (heightSpecMode) {
            MeasureSpec.EXACTLY -> heightSpecSize
            MeasureSpec.UNSPECIFIED -> desiredHeight
            MeasureSpec.AT_MOST -> Math.min(desiredHeight, heightSpecSize)
            else -> desiredHeight
        }
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * startX and stopX are left-to-right pixels. When mirrored, the fill spans from measuredWidth
     * - stopX to measuredWidth - startX, so a width of 220 with 10..60 becomes 160..210.
     * Vertically, the fill always runs from the top padding to the bottom padding.
     */
    fun updateInnerRect(startX: Int, stopX: Int) {
        if (rtl xor progressDirectionFlipped) {
            innerRect.set(
                (measuredWidth - stopX).toFloat(),
                paddingTop.toFloat(),
                (measuredWidth - startX).toFloat(),
                (measuredHeight - paddingBottom).toFloat())
        } else {
            innerRect.set(
                startX.toFloat(),
                paddingTop.toFloat(),
                stopX.toFloat(),
                (measuredHeight - paddingBottom).toFloat())
        }
    }

    /**
     * Copies the fields into the paints and sets the bold typeface and center alignment; the
     * border's stroke width is set only here. It must run after the fields are set, as
     * applyAttributes does.
     */
    fun applyPaints() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val locale = Locale.getDefault()
            val direction = TextUtils.getLayoutDirectionFromLocale(locale)
            rtl = (direction == View.LAYOUT_DIRECTION_RTL)
        }
        textPaint.run{
            color = progressTextColor
            typeface = FontManager.boldTypeface
            textSize = progressTextSize
            textAlign = Paint.Align.CENTER
        }

        filledPaint.color = progressFilledColor
        borderPaint.run{
            strokeWidth = borderWidth
            color = progressFilledColor
        }
        backgroundPaint.color = progressBackgroundColor
    }


    /**
     * Goes through the setters, so the text, fill, border and background paints take these values
     * at once.
     */
    fun resetDefaults() {
        cornerRadius = AppUtils2.dpToPx(4f)
        progressTextSize = AppUtils2.spToPx(11f).toFloat()
        progressTextColor = ContextCompat.getColor(context, R.color.white)
        progressBackgroundColor = ContextCompat.getColor(context, R.color.gray_opacity_40)
        progressFilledColor = ContextCompat.getColor(context, R.color.gray)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Defaults are applied first, so the no-attrs constructor ends with the same values as the
        // fallbacks used in the attribute lookups below.
        resetDefaults()

        if (attrs != null) {
            // Attributes are read by their index in the styleable, and the array is recycled even
            // if a read throws.
            val array = context.obtainStyledAttributes(attrs,
                    R.styleable.OyoTextHorizontalProgressView)
            try {
                animationDuration = array.getInt(2, 1500)
                cornerRadius = array.getDimension(5,
                        AppUtils2.dpToPx(4f).toFloat()).toInt()
                borderWidth = array.getDimension(4, 0f)
                progressTextSize = array.getDimension(13,
                        AppUtils2.spToPx(11f).toFloat())
                textPaddingVertical = array.getDimension(12,
                        DEFAULT_PADDING_VERTICAL.toFloat()).toInt()
                textPaddingHorizontal = array.getDimension(11,
                        DEFAULT_PADDING_HORIZONTAL.toFloat()).toInt()

                progressValue = array.getInt(7, 0)
                progressTextColor = array.getColor(10,
                        ContextCompat.getColor(context, R.color.white))
                progressBackgroundColor = array.getColor(3,
                        ContextCompat.getColor(context, R.color.gray_opacity_40))

                progressFilledColor = array.getColor(6,
                        ContextCompat.getColor(context, R.color.gray))
                text = array.getString(9) ?: ""
                animate = array.getBoolean(0, false)
                progressDirectionFlipped = array.getBoolean(8, false)
            } finally {
                array.recycle()
            }
        }
        applyPaints()
    }

    /**
     * Interpolates the fill's right edge in pixels. An end at 0 is moved right by cornerRadius, so
     * with padding 10 and radius 8 it becomes 18, which leaves a fill as wide as the corner radius
     * instead of none.
     */
    fun animateProgress(lastPosition: Int, currentPosition: Int) {
        val progressHolder = PropertyValuesHolder.ofInt(PROPERTY_PROGRESS,
                if (lastPosition == 0) {
                    progressToPosition(0) + cornerRadius
                } else {
                    progressToPosition(lastPosition)
                },
                if (currentPosition == 0) {
                    progressToPosition(0) + cornerRadius
                } else {
                    progressToPosition(currentPosition)
                })


        // A new animator is built on each call, and only the newest one is kept in animator for
        // pause, resume and stop.
        val valueAnimator = ValueAnimator()
        valueAnimator.run {
            setValues(progressHolder)
            interpolator = LinearInterpolator()
            duration = animationDuration.toLong()
            addListener(object: AnimatorListenerAdapter(){
                // Android also calls this after cancel, so the listener hears stops from
                // stopAnimation and onAnimationUpdate, and pre-API 19 pauses as well.
                override fun onAnimationEnd(animation: Animator) {
                    animationEndListener?.onAnimationEnd()
                }
            })
            addUpdateListener { onAnimationUpdate(it) }
            start()
        }
        animator = valueAnimator
    }

    /**
     * Each frame moves the fill's right edge to the animated value and redraws. Once animate is
     * false, it removes its listeners and cancels the animation instead, without redrawing.
     */
    private fun onAnimationUpdate(animation: ValueAnimator) {
        if (!animate) {
            animation.run {
                removeAllUpdateListeners()
                cancel()
            }

            return
        } else {
            val updatedValue = animation.getAnimatedValue(PROPERTY_PROGRESS) as Int
            updateInnerRect(paddingLeft, updatedValue)
        }

        invalidate()
    }

    /**
     * progressStartValue is the percentage to animate from; progressValue must already hold the
     * target.
     */
    fun refreshProgress(progressStartValue: Int) {
        invalidate()
        animateIfEnabled(progressStartValue, progressValue)
    }

    /**
     * Notified when the animator ends, including when it ends by being cancelled.
     */
    interface OnAnimationEndListener{
        fun onAnimationEnd()
    }

    /**
     * Pixel sizes, converted from dp once when the companion is first used.
     */
    companion object {
        private const val PROPERTY_PROGRESS = "PROPERTY_PROGRESS"
        private val DEFAULT_PADDING_HORIZONTAL = AppUtils2.dpToPx(14f)
        private val CONTENT_INSET = AppUtils2.dpToPx(4f)
        private val DEFAULT_PADDING_VERTICAL = AppUtils2.dpToPx(8f)
    }
}
