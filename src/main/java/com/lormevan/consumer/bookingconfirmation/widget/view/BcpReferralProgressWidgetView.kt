/*
 * Shows referral progress as a header plus a row of equal-width bar segments, with the first
 * achieved of them filled, and an optional dashed border. The constructor attaches the inflated
 * layout. Each onConfigReady call rebuilds the segment row from scratch and restyles the border,
 * and onConfigUpdated simply repeats it.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralProgressConfig
import unnamed.BcpReferralProgressWidgetBinding
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.AppUtils2
import androidx.core.content.ContextCompat
import unnamed.DrawableUtils
import unnamed.ResourceUtils
import unnamed.OyoWidgetCallback

class BcpReferralProgressWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OyoWidgetCallback<BcpReferralProgressConfig> {

    private val binding by lazy { BcpReferralProgressWidgetBinding.inflate(LayoutInflater.from(context)) }
    /**
     * These sizes are converted from dp once, when the view is constructed.
     */
    private val indicatorRadius = AppUtils2.dpToPx(4f)
    private val segmentHeight = AppUtils2.dpToPx(5f)
    private val segmentSpacing = AppUtils2.dpToPx(8f)
    private val borderWidth = AppUtils2.dpToPx(1f)
    private val cornerRadius = AppUtils2.dpToPx(3f)


    init {
        initView()
    }

    fun initView() {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val horizontalMargin = AppUtils2.dpToPx(16f)
        setPadding(horizontalMargin, 0, horizontalMargin, 0)

        addView(binding.root)
        binding.tvBcpReferralProgressTitle.resetTypeface()
    }

    override fun onConfigReady(config: BcpReferralProgressConfig?) {
        config?.data?.let { payload ->

            binding.tvBcpReferralProgressTitle.text = payload.header?.title
            // A missing header sets both texts to null, which clears them.
            binding.tvBcpReferralProgressSubtitle.text = payload.header?.subTitle

            // When a total is present, the old segments are removed first so repeated binds don't
            // stack them. A null total hides the row instead.
            payload.progress?.total?.let { totalSegments ->
                binding.layoutBcpReferralProgressContainer.removeAllViews()

                // parseColorOr is given button_positive as its fallback colour. Both drawables are
                // shared by every segment.
                val filledColor =
                    AppUtils2.parseColorOr(payload.progress?.fillColor, ResourceUtils.getColor(R.color.button_positive))
                val activeDrawable = DrawableUtils.createRoundedDrawable(filledColor, indicatorRadius)
                val inactiveDrawable = DrawableUtils.createRoundedDrawable(
                    ResourceUtils.getColor(R.color.indicator_negative),
                    indicatorRadius
                )


                // For example, total 5 with achieved 2 gives two filled and three inactive
                // segments. A null achieved counts as 0, so all segments are inactive.
                for (index in 0 until totalSegments) {
                    val segment = View(context)
                    segment.background =
                        if (index < (payload.progress?.achieved ?: 0)) activeDrawable else inactiveDrawable
                    // Width 0 with weight 1 shares the row equally, and only segments after the
                    // first get the 8dp left gap.
                    val params = LinearLayout.LayoutParams(0, segmentHeight).apply {
                        weight = 1f
                        if (index > 0) leftMargin = segmentSpacing
                    }
                    binding.layoutBcpReferralProgressContainer.addView(segment, params)
                }
                // A total of 0 adds no children, so visibility stays as it was and may still be
                // GONE from an earlier bind.
                if (binding.layoutBcpReferralProgressContainer.childCount > 0) {
                    binding.layoutBcpReferralProgressContainer.visibility = View.VISIBLE
                }
            } ?: run { binding.layoutBcpReferralProgressContainer.visibility = View.GONE }


            // Only showFooter true draws the dashed border; otherwise the borders are cleared with
            // 0.
            if (payload.showFooter == true) {
                (binding.root as OyoLinearLayout).viewDecoration?.let { viewDecoration ->
                    viewDecoration.apply {
                        setBorderSides(8)
                        setBorderColor(ContextCompat.getColor(context, R.color.border_fill_color))
                        setDashed(true)
                        setBorderWidth(borderWidth)
                        // The 3dp cornerRadius and the 1dp border width are passed as the dash
                        // values.
                        setDashSize(cornerRadius.toFloat(), borderWidth.toFloat())
                    }
                }
            } else {
                (binding.root as OyoLinearLayout).viewDecoration.setBorderSides(0)
            }
        }
    }

    override fun onConfigUpdated(config: BcpReferralProgressConfig?, payload: Any?) {
        onConfigReady(config)
    }
}
