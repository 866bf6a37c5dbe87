/*
 * Shows a tappable strip with an image, a coloured title and subtitle, and a CTA label.
 * onConfigReady stores the payload and the config id. A later tap on the strip or its CTA hands
 * that payload to sheetInteractionListener and logs a click through logger on a background
 * coroutine. Both listener and logger are set from outside and may be null, and a null one skips
 * its step.
 */
package com.lormevan.consumer.bookingconfirmation.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpSecondaryActionConfig
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpBottomSheetView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtils2
import unnamed.BookingConfirmationTracker
import unnamed.ImageRequestBuilder
import unnamed.EventDataBuilder
import unnamed.ResourceUtils
import unnamed.ViewBcpSecondaryActionBinding
import unnamed.OyoWidgetCallback

class BcpSecondaryActionWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OyoWidgetCallback<BcpSecondaryActionConfig>,
    View.OnClickListener {

    private val binding by lazy { ViewBcpSecondaryActionBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Both are written by onConfigReady and read by onClick, so a tap before the first bind reaches
     * no listener and logs a null id.
     */
    private var actionData: TitleIconCtaInfo? = null
    private var actionId: Int? = null

    var sheetInteractionListener: BcpBottomSheetView.InteractionListener? = null
    var logger: BookingConfirmationTracker? = null

    init {
        initView()
    }

    override fun onClick(view: View?) {
        actionData?.let { sheetInteractionListener?.onCtaClicked(it) }
        // A new IO scope is launched on each click, so tracking runs off the main thread after the
        // listener has already been notified.
        CoroutineScope(Dispatchers.IO).launch {
            // The config id and the payload title go with the fixed event name and source.
            val resultWrapper = EventDataBuilder().setEventId(actionId)
                .setEventName("booking_bottom_secondary_action")
                .setScreen(actionData?.title)
                .setSource("Bottom Strip")
                .build()
            logger?.trackWidgetClicked(resultWrapper)
        }
    }

    fun initView() {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = AppUtils2.dpToPx(8f)
            setMargins(margin, 0, margin, 0)
        }
        addView(binding.root)
        // Root and CTA both route to onClick, so either tap triggers the same listener call and
        // log.
        binding.root.setOnClickListener(this)
        binding.tvBcpSecondaryActionCta.setOnClickListener(this)
    }

    override fun onConfigReady(config: BcpSecondaryActionConfig?) {
        // A null config or null data changes nothing and keeps the previous actionData and
        // actionId.
        config?.data?.let { payload ->

            ImageRequestBuilder.with(context).url(payload.imageUrl)
                .placeholderRes(R.drawable.ic_background_home)
                .imageView(binding.imageView)
                .into()

            actionId = config.id
            binding.run {
                tvBcpSecondaryActionTitle.text = payload.title
                // Both texts fall back to the referral border colour.
                val color = AppUtils2.parseColorOr(
                    payload.titleColor,
                    ResourceUtils.getColor(R.color.referral_code_border_color)
                )
                tvBcpSecondaryActionTitle.setTextColor(color)
                tvBcpSecondaryActionSubtitle.text = payload.subTitle
                val sColor = AppUtils2.parseColorOr(
                    payload.subTitleColor,
                    ResourceUtils.getColor(R.color.referral_code_border_color)
                )
                tvBcpSecondaryActionSubtitle.setTextColor(sColor)

            }

            actionData = payload
            // Without a cta, the button text keeps its previous value.
            payload.cta?.let { cta ->
                binding.tvBcpSecondaryActionCta.text = cta.title
            }
        }

    }

    override fun onConfigUpdated(config: BcpSecondaryActionConfig?, payload: Any?) {
        onConfigReady(config)
    }
}
