/*
 * Shows a booking button that works either as a plain tappable row or as a swipe-to-book slider,
 * picked through corporateMode. Construction styles the thumb (btn) for the reading direction. It
 * then sizes the thumb and views behind it over two posted passes, using the measured track
 * height. Dragging moves the thumb and clips the background to the swiped span, and release
 * springs it to the start or the end. A completed swipe runs function, disables the view and calls
 * resetSlider a second later; a tap on rootLayout runs function directly.
 */
package com.lormevan.consumer.hotel_v2.widgets.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.lormevan.consumer.R
import com.lormevan.consumer.ui.view.OyoLinearLayout

import unnamed.hide
import unnamed.show
import unnamed.AnimationHelper
import androidx.dynamicanimation.animation.DynamicAnimation as AnimationProperty
import unnamed.AbConfigManager
import unnamed.BookingCTAButtonBinding
import unnamed.ColorUtils
import unnamed.DrawableUtils
import unnamed.ResourceUtils
import unnamed.SpringAnimator
import unnamed.UserSession
import unnamed.ViewPaddingUtils
import androidx.core.view.ViewCompat
import unnamed.AppUtils2

class BookingCTAButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoLinearLayout(context, attrs, defStyle) {

    internal val binding: BookingCTAButtonBinding by lazy {
        BookingCTAButtonBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Starts true only when swipe-to-book is enabled and the session is not both a corporate user
     * and in corporate mode; setLabels reads it to pick which text views get the labels.
     */
    private var corporateMode = AbConfigManager.getInstance().isSwipeToBookEnabled &&
            (!UserSession.getInstance().isCorporateUser || !UserSession.getInstance()
                .isCorporateMode)
    /**
     * Left bound of the drag range and the snap target of an incomplete swipe; it is never
     * reassigned, so it stays 0.
     */
    private var startPosition = 0
    private var rtl = false
    /**
     * Gap between the thumb's x and the finger's raw x at ACTION_DOWN, so the thumb keeps its grip
     * point instead of jumping under the finger.
     */
    private var touchOffsetX = 0f
    /**
     * Booking action run by a tap on rootLayout and by a completed swipe; its return value is
     * ignored.
     */
    var function: () -> Any = {}


    init {

        rtl = AnimationHelper().isRtl

        this.addView(binding.root)

        // Measuring with spec 0 (MeasureSpec.UNSPECIFIED) gives these views a measured size before
        // the first layout pass.
        binding.btn.measure(0, 0)
        binding.back.measure(0, 0)
        var radius = AppUtils2.dpToPx(4f).toFloat()

        // cornerRadii lists x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the trailing corners are rounded: the right ones left-to-right, the left ones
        // right-to-left.
        var floatArray = if (rtl)
            floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        else
            floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        binding.btn.background = DrawableUtils.createRoundedDrawable(ColorUtils.getColor(context, R.color.light_green), 0, 0, 0).apply { cornerRadii = floatArray }

        val params = binding.btn.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL

            if (rtl) {
                binding.arrow.rotation = 180f
            } else {
                binding.arrow.rotation = 0f
            }
        }

        binding.btn.requestLayout()

        // Posted so the track has its laid-out height before the thumb and arrow are sized from
        // it.
        binding.back.post { sizeTrackViews() }
        setupTouchListener()

        val padding = AppUtils2.dpToPx(15f)

        binding.rootLayout.setOnClickListener { invokeCallback(it) }

        AppUtils2.expandTouchArea(
            binding.btn,
            binding.slideContainer,
            padding,
            padding,
            padding,
            padding
        )
    }

    /**
     * Makes the thumb a square as wide as the track is tall and the arrow height/2.5; a 120px
     * track gives a 120px thumb and a 48px arrow. The next pass is posted again to run after this
     * relayout.
     */
    private fun sizeTrackViews() {

        binding.btn.layoutParams.width = binding.back.measuredHeight
        binding.arrow.layoutParams.height =
            (binding.back.measuredHeight / 2.5).toInt()
        binding.arrow.layoutParams.width =
            (binding.back.measuredHeight / 2.5).toInt()

        binding.arrow.requestLayout()
        binding.btn.requestLayout()

        binding.btn.post { layoutBackView() }
    }

    private fun layoutBackView() {
        val h = binding.back.measuredHeight
        setbackViewMargin(h)
        ViewPaddingUtils.setPadding(
            binding.background,
            h / 2,
            binding.background.paddingTop,
            h,
            binding.background.paddingBottom
        )
    }

    // Past the terminal position the slider snaps to the end and counts as a completed swipe
    fun computeSnapTarget(currentX: Float): Pair<Float, Boolean> {
        // With a 1000px container and a 100px thumb, left-to-right gives terminal 600 and
        // threshold 900: release at 650 snaps to 900 and completes, at 500 returns to 0. In
        // right-to-left the terminal is 300 and the flag is inverted, so only a release at or
        // below 300 completes, snapping to 0.
        return if (currentX > this.terminalPosition)
            Pair(this.thresholdPosition, !rtl)
        else
            Pair(this.startPosition.toFloat(), rtl)
    }

    fun clipRectAt(x: Int): Rect {
        return if (rtl) Rect(x, 0, binding.slideContainer.width, binding.slideContainer.bottom)
        else Rect(0, 0, x, binding.slideContainer.bottom)
    }

    /**
     * Same shape as clipRectAt but built from the thumb's current x, so the reveal follows the
     * spring frame by frame.
     */
    private val finalRect: Rect
        get() = if (rtl) Rect(
            binding.btn.x.toInt(),
            0,
            binding.slideContainer.width,
            binding.slideContainer.bottom
        )
        else Rect(
            0,
            0,
            binding.btn.x.toInt(),
            binding.slideContainer.bottom
        )

    private val terminalPosition: Float
        get() = if (rtl) (binding.slideContainer.width * 0.3).toFloat() else (binding.slideContainer.width * 0.7 - binding.btn.width).toFloat()

    /**
     * Furthest x with the thumb flush against the container's end; drags stop just short of it and
     * completed left-to-right swipes land on it.
     */
    private val thresholdPosition: Float
        get() = (binding.slideContainer.width - binding.btn.width).toFloat()

    private fun setbackViewMargin(backHeight: Int) {
        val layoutParams = binding.backView.layoutParams
        val params = layoutParams as FrameLayout.LayoutParams

        // marginStart exists only from API 17; older versions keep their margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            params.marginStart = (backHeight - AppUtils2.dpToPx(16f))
        binding.backView.layoutParams = params

        binding.backView.requestLayout()
    }

    private fun updateClipRect() {
        ViewCompat.setClipBounds(binding.background, finalRect)
    }

    fun animateTo(target: Float) {
        val destination = computeSnapTarget(target)
        SpringAnimator.animate(
            binding.btn,
            AnimationProperty.X,
            destination.first,
            200f,
            1f,
            { _, _, _ -> updateClipRect() },
            { _, _, _, _ -> onSlideComplete(destination) }).start()
    }

    private fun onSlideComplete(pairStates: Pair<Float, Boolean>) {
        // Only a completed swipe acts; disabling blocks a second trigger until resetSlider
        // re-enables the view 1000ms later.
        if (pairStates.second) {
            function()
            isEnabled = false
            binding.btn.performHapticFeedback(1)
            binding.btn.postDelayed({ resetAfterDelay() }, 1000L)
        }
    }

    private fun resetAfterDelay() {
        resetSlider()
    }


    fun setLabels(title: String?, desc: String?, brandName: String?) {
        // Compact padding (8dp vertical, 4dp horizontal unless corporateMode) needs both title and
        // desc non-empty; otherwise 12dp is used on every side.
        val d = if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
            true
        } else false

        val paddingLeft = if (d && !corporateMode) AppUtils2.dpToPx(4f) else AppUtils2.dpToPx(12f)

        if (d) {
            ViewPaddingUtils.setPadding(
                binding.rootLayout, paddingLeft, AppUtils2.dpToPx(8f), paddingLeft,
                AppUtils2.dpToPx(8f)
            )
            ViewPaddingUtils.setPadding(
                binding.backView, paddingLeft, AppUtils2.dpToPx(8f),
                paddingLeft, AppUtils2.dpToPx(8f)
            )
        } else {
            ViewPaddingUtils.setPadding(
                binding.rootLayout, paddingLeft, AppUtils2.dpToPx(12f),
                paddingLeft, AppUtils2.dpToPx(12f)
            )
            ViewPaddingUtils.setPadding(
                binding.backView, paddingLeft, AppUtils2.dpToPx(12f),
                paddingLeft, AppUtils2.dpToPx(12f)
            )
        }

        if (corporateMode) {
            binding.priceTv.text = title
            binding.roomAndGuestTv.text = desc
            binding.background.text =
                if (brandName != null) brandName else ResourceUtils.getString(R.string.booking_this_oyo)
        } else {
            binding.titleTv.text = title
            binding.subTitleTv.text = desc
        }
    }

    fun applyTitlePadding() {
        binding.titleTv.setPadding(0, AppUtils2.dpToPx(3f), 0, AppUtils2.dpToPx(3f))
    }

    private fun invokeCallback(view: View) {
        function()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListener() {
        binding.btn.setOnTouchListener { v, event ->

            val x = event.rawX + touchOffsetX

            // Returning true for every event consumes the whole gesture on the thumb.
            when (event.actionMasked) {

                MotionEvent.ACTION_DOWN -> {
                    touchOffsetX = v.x - event.rawX
                }

                MotionEvent.ACTION_MOVE -> {

                    // Positions outside [startPosition, thresholdPosition) are ignored, so the
                    // thumb stays at its last valid spot; a zero-duration animate() moves it at
                    // once.
                    if (x >= startPosition && x < thresholdPosition) {
                        binding.btn.animate().x(x).setDuration(0).start()
                        ViewCompat.setClipBounds(
                            binding.background,
                            clipRectAt(x.toInt())
                        )
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // The outcome comes from the last finger position, even when the thumb stopped
                    // short of it at a bound.
                    animateTo(x)
                }
            }
            true
        }
    }

    fun resetSlider() {
        // With the 1000px example, 0 stays under 600 left-to-right and 1000 exceeds 300
        // right-to-left, so the completion flag is false and function is not rerun; isEnabled is
        // restored before the spring settles.
        animateTo(if (rtl) binding.slideContainer.width.toFloat() else 0f)
        isEnabled = true
    }

    fun setTitleTextSize(titleTextSize: Float) {
        binding.titleTv.textSize = titleTextSize
    }

    fun setTitleColor(titleColor: Int) {
        binding.titleTv.setTextColor(ResourceUtils.getColor(titleColor))
    }

    fun updateLayoutForMode(isCorporateMode: Boolean) {
        // ANDing with the current value can switch slider mode off but never back on.
        corporateMode = isCorporateMode && corporateMode
        if (corporateMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            binding.slideContainer.show()
            binding.rootLayout.hide()
            // An empty clip hides background until the thumb is dragged.
            binding.background.clipBounds = Rect(0, 0, 0, 0)
        } else {
            binding.slideContainer.hide()
            binding.rootLayout.show()
        }
    }
}
