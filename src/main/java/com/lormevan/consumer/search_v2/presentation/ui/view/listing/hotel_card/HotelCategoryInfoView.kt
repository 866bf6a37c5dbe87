/*
 * A full-size panel that slides up from the bottom to show a hotel's category info and slides back
 * down when dismissed. bindHotelInfo stores the wrapper, sets up the title and toolbar clicks,
 * rounds the content frame on Lollipop and higher, then calls showWithAnimation. A title click
 * posts event 7 with the stored wrapper to callback before hiding, while toolbar navigation only
 * hides. Both show and hide work on the view's own translationY: hiding leaves it shifted down by
 * its height, so the next show slides up from there.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormevan.consumer.api.model.RoomCategoryInfo
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.AppUtils2
import unnamed.DrawableUtils
import unnamed.HotelCategoryBinding
import unnamed.HotelInfoWrapper
import unnamed.SearchEventBus

class HotelCategoryInfoView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : OyoConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: HotelCategoryBinding = HotelCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    private val interpolator: DecelerateInterpolator = DecelerateInterpolator()

    private var hotelInfoWrapper: HotelInfoWrapper? = null

    var gaSource: String? = null

    var callback: SearchEventBus? = null

    var roomCategoryInfo: RoomCategoryInfo? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * The third value is never null, because a missing info or one-liner text falls back to "N/A".
     */
    private fun getCategoryGaDimension(): GaDimensionMap {
        return GaDimensionMap()
                .putNonNullValue(130, getScreenName())
                .putNonNullValue(149, gaSource)
                .putNonNullValue(150, roomCategoryInfo?.oneLiner?.text ?: "N/A");
    }

    private fun getScreenName(): String {
        return "Hotel category detail page"
    }

    /**
     * The wrapper is the one from the last bindHotelInfo call, or null if the view was never
     * bound.
     */
    private fun onCloseClicked(view: View) {
        callback?.postEvent(7, hotelInfoWrapper)
        hideWithAnimation(true)
    }

    private fun onNavigationClicked() {
        hideWithAnimation(true)
    }

    /**
     * When animating, GONE is set only in onAnimationEnd, so isInfoVisible still returns true
     * during the slide, and translationY stays at the view's height afterwards.
     */
    fun hideWithAnimation(withAnimation: Boolean) {
        if (withAnimation) {
            animate()
                    .translationY(height.toFloat())
                    .setInterpolator(interpolator)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
        } else {
            visibility = View.GONE
        }
    }

    fun isInfoVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    fun showWithAnimation() {
        if (translationY == 0f) {
            // Before the first layout, height is 0, so the parent's height is used instead; for
            // example, a parent 1600 tall starts the view at 1600, and it then animates to 0. This
            // step needs a parent that is a View.
            val initialHeight = if (height == 0) (parent as View).height else height
            translationY = initialHeight.toFloat()
        }
        visibility = View.VISIBLE
        // Clearing the listener matters because the animator keeps the hide listener, which would
        // otherwise set GONE at the end of this show.
        animate()
                .translationY(0f)
                .setInterpolator(interpolator)
                .setListener(null)
    }

    fun bindHotelInfo(hotelInfoWrapper: HotelInfoWrapper) {
        this.hotelInfoWrapper = hotelInfoWrapper
        with(binding) {
            // Listeners are set again on every bind, and the title click is the only path that
            // posts the close event.
            titleText.setOnClickListener(this@HotelCategoryInfoView::onCloseClicked)
            toolbar.setNavigationClickListener { onNavigationClicked() }

            /**
             * Curvature is only used on lollipop or higher
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val drawable = DrawableUtils.createRoundedDrawable(4f)
                AppUtils2.setViewBackground(contentFrame, drawable)
                contentFrame.clipToOutline = true
            }
            // Each bind shows the panel, even if it is already visible.
            showWithAnimation()
        }
    }
}
