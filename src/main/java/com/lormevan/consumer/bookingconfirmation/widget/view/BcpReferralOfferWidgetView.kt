/*
 * Shows a referral offer card that fills a title, subtitle and icon from a config payload and
 * toggles a dashed border on its layout root. The constructor attaches the layout once, and
 * onConfigReady and onConfigUpdated then redraw everything from the given config.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralOfferConfig
import unnamed.ViewBcpReferralOfferBinding
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.AppUtils2
import unnamed.OyoWidgetCallback
import androidx.core.content.ContextCompat
import unnamed.WidgetCallback

class BcpReferralOfferWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OyoWidgetCallback<BcpReferralOfferConfig> {

    /**
     * Inflated without a parent, so initView has to add it as a child.
     */
    private val binding by lazy { ViewBcpReferralOfferBinding.inflate(LayoutInflater.from(context)) }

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
        binding.tvBcpReferralOfferTitle.resetTypeface()
    }

    override fun onConfigReady(config: BcpReferralOfferConfig?) {
        // A null config or null data leaves the views as the last bind set them.
        config?.data?.let { payload ->
            binding.run {
                tvBcpReferralOfferTitle.text = payload.title
                tvBcpReferralOfferSubtitle.text = payload.subtitle
                iconView.setIcon(payload.iconCode)
            }

            // Only an explicit true draws the border, while false or null clears it with 0. The
            // root must be an OyoLinearLayout or the cast throws.
            if (payload.showFooter == true) {
                (binding.root as OyoLinearLayout).viewDecoration?.let { viewDecoration ->
                    val borderWidth = AppUtils2.dpToPx(1f)
                    viewDecoration.apply {
                        setBorderSides(8)
                        setBorderColor(ContextCompat.getColor(context, R.color.border_fill_color))
                        setDashed(true)
                        setBorderWidth(borderWidth)
                        // Passes 3dp and the 1dp border width as the two dash values.
                        setDashSize(AppUtils2.dpToPx(3f).toFloat(), borderWidth.toFloat())
                    }
                }
            } else {
                (binding.root as OyoLinearLayout).viewDecoration.setBorderSides(0)
            }
        }
    }

    /**
     * The change payload is ignored, so every update is a full rebind.
     */
    override fun onConfigUpdated(config: BcpReferralOfferConfig?, payload: Any?) {
        onConfigReady(config)
    }
}
