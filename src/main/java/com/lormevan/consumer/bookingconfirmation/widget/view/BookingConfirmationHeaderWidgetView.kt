/*
 * Renders the booking confirmation header: a background image loaded from a URL under a
 * top-to-bottom gradient, plus an icon, a title, a subtitle and an optional CTA icon. The host
 * pushes config through onConfigReady or onConfigUpdated, and the view hides itself when the
 * config has no data. Taps on the clickable area are forwarded to interactionListener as a
 * refresh. The host can also apply a top inset margin to the header and, after layout, read
 * emptyBottomSpace.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingHeaderConfig
import unnamed.DrawableUtils
import unnamed.ImageRequestBuilder
import unnamed.OyoWidgetCallback
import unnamed.Refreshable
import unnamed.ViewBcpHeaderWidgetBinding
import unnamed.IconUtils
import unnamed.ViewLocator

class BookingConfirmationHeaderWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    OyoWidgetCallback<BookingHeaderConfig> {

    /**
     * Lazy, but it is first forced by initViews during construction, so it is inflated before any
     * other member reads it.
     */
    private val binding by lazy {
        ViewBcpHeaderWidgetBinding.inflate(LayoutInflater.from(context))
    }

    init {
        initViews()
    }

    var interactionListener: Refreshable? = null

    // Distance between the bottom of the container and the bottom of the header layout
    val emptyBottomSpace: Int
        get() {
            // Both bottoms are window coordinates, so the common offset cancels out. For example,
            // a container at y 0 with height 600 and a header at y 100 with height 400 give 600 -
            // 500 = 100. Read this only after layout, because heights are zero before it.
            val ctaBottom = ViewLocator(binding.containerHeaderWidget).getBoundsInWindow().top +
                    binding.containerHeaderWidget.height
            val headerBottom = ViewLocator(binding.layoutBcpHeader).getBoundsInWindow().top +
                    binding.layoutBcpHeader.height

            return ctaBottom - headerBottom
        }

    fun setWindowInsetsMargin(topMargin: Int) {
        // The cast throws if the parent gives the header params without margins. Assigning the
        // params back is what makes the view request a layout that uses the new margin.
        val lp = binding.layoutBcpHeader.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = topMargin
        binding.layoutBcpHeader.layoutParams = lp
    }

    private fun initViews() {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)

        // The listener is read at click time, so it can be set after construction; if none is set,
        // the tap does nothing.
        binding.viewBcpHeaderClickable.setOnClickListener {
            interactionListener?.refresh()
        }

        binding.viewBcpHeaderGradient.background = DrawableUtils.createGradientDrawable(
            R.color.black_with_opacity_40,
            R.color.black_with_opacity_40,
            R.color.white,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
    }

    override fun onConfigReady(config: BookingHeaderConfig?) {
        val widgetData = config?.data
        // A missing config or missing data collapses the view with GONE so it takes no space.
        // Later non-null data makes it visible again.
        if (widgetData == null) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE

        ImageRequestBuilder.create(context).apply {
            setUrl(widgetData.bgImageUrl)
            setImageView(binding.ivBcpHeaderBackground)
            setPlaceholderRes(R.drawable.hotel_image_small)
            setFadeEnabled(true)
        }.load()

        binding.apply {
            iconBcpHeader.setIcon(IconUtils.getIcon(widgetData.iconCode))
            // Null becomes an empty string, so text from an earlier config is cleared rather than
            // left on screen.
            tvBcpHeaderTitle.text = widgetData.title.orEmpty()
            tvBcpHeaderSubtitle.text = widgetData.subTitle.orEmpty()
            // Without a CTA, the CTA icon keeps whatever it showed before.
            widgetData.cta?.let { cta -> ivBcpHeaderCta.setIcon(IconUtils.getIcon(cta.iconCode)) }
        }
    }

    override fun onConfigUpdated(config: BookingHeaderConfig?, p1: Any?) {
        // The second argument is ignored, and an update redraws everything just like the first
        // config.
        onConfigReady(config)
    }
}
