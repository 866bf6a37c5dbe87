/*
 * Shows a horizontal list of offers with a title, subtitle and a footer button whose text, colours
 * and link come from the bound config. bind copies the config into the views and resets a shared
 * position counter. The scroll listener reads that counter to report each item index to the
 * config's plugin once per binding as it first becomes visible. A click on the footer button logs
 * an event and routes its URL as a deep link.
 */
package com.lormevan.consumer.home.v2.view

import unnamed.AppUtils2
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetConfig
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.BindableView
import unnamed.DeepLinkRouter2
import unnamed.DividerItemDecoration
import unnamed.DrawableUtils
import unnamed.HomePageTracker
import unnamed.OfferZoneWidgetAdapter
import unnamed.OfferZoneContainerBinding
import unnamed.OfferZoneWidgetViewPlugin
import unnamed.ResourceUtils
import unnamed.StringUtils
import unnamed.ViewUtils

class OfferZoneWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoLinearLayout(context, attrs, defStyle),
    BindableView<OfferZoneWidgetConfig>, View.OnClickListener {

    /**
     * Inflated without a parent; setUp, called from init, forces inflation and attaches the root
     * with addView.
     */
    private val binding: OfferZoneContainerBinding by lazy {
        OfferZoneContainerBinding.inflate(LayoutInflater.from(context))
    }
    private lateinit var homePageV2GALogger: HomePageTracker
    private lateinit var dividerItemDecoration: DividerItemDecoration
    private var adapter: OfferZoneWidgetAdapter? = null
    private var offerConfig: OfferZoneWidgetConfig? = null
    private var widgetPlugin: OfferZoneWidgetViewPlugin? = null
    /**
     * Next item index not yet reported as visible; every lower index has already gone to the
     * plugin since the last bind.
     */
    private var position = 0
    private var ctaTextColor: String? = null
    private var ctaBgColor: String? = null
    private var ctaButton: Button? = null
    private var ctaUrl: String? = null
    private var bgColor: String? = null

    init {
        setUp(context)
    }

    private fun setUp(context: Context) {
        homePageV2GALogger = HomePageTracker()
        addView(binding.root)
        orientation = VERTICAL
        val linearLayoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        binding.offerPager.layoutManager = linearLayoutManager
        dividerItemDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
        binding.offerPager.addItemDecoration(dividerItemDecoration)
        adapter = OfferZoneWidgetAdapter()
        binding.offerPager.adapter = adapter
        ctaButton = binding.actionButton
        binding.offerPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports every index from position up to the last visible one, then leaves
                // position one past it. Example: position 0 and last visible 2 report 0, 1 and 2
                // and leave position at 3, so scrolling back reports nothing again; an empty list
                // gives -1 and the loop does not run.
                val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                while (position <= lastVisiblePosition) {
                    widgetPlugin?.onItemVisible(position)
                    position++
                }
            }
        })
        ctaButton?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Logged on every click, before the id and URL are checked.
        homePageV2GALogger.trackScreenEvent("Offer widget", "Explore All Clicked")
        var uri: Uri? = null
        v.run {
            // Fires only for the view with id action_button and a non-empty ctaUrl; any other view or
            // empty url leaves uri null and nothing is routed.
            if (id == R.id.action_button && !StringUtils.isNullOrEmpty(ctaUrl)) {
                uri = Uri.parse(ctaUrl)
            }
        }
        // When uri is still null, the click only produces the tracking event.
        uri?.run { DeepLinkRouter2.routeUri(context, this) }
    }

    override fun bind(config: OfferZoneWidgetConfig?) {
        // An equal config is ignored, so position is not reset and the plugin gets no repeated
        // visibility calls; a null config still goes through when nothing was bound before.
        if (offerConfig != null && offerConfig == config) return
        offerConfig = config
        // Restarting at 0 lets the scroll listener report items from the start for the new config.
        position = 0
        widgetPlugin = config?.widgetPlugin as OfferZoneWidgetViewPlugin
        config?.let { adapter?.bindConfig(it) }
        binding.titleView.text = config?.title
        binding.subtitleView.text = config?.subTitle
        // A missing url stays null rather than becoming the text "null", so the emptiness check
        // in onClick blocks it.
        ctaUrl = config?.data?.footerCta?.ctaActionUrl
        ctaTextColor = config?.data?.footerCta?.ctaTextColor
        ctaBgColor = config?.data?.footerCta?.ctaBgColor
        ctaButton?.text = config?.data?.footerCta?.ctaText
        bgColor = config?.data?.bgColor
        ctaButton?.setTextColor(AppUtils2.parseColorOrNegative(ctaTextColor))
        binding.containerLayout.setBackgroundColor(AppUtils2.parseColorOrNegative(bgColor))
        // The 8-size divider is drawn in the container's background colour, so gaps between offers
        // blend into the background.
        dividerItemDecoration.setDivider(DrawableUtils.createDividerDrawable(8, AppUtils2.parseColorOrNegative(bgColor)))
        // A new drawable is built on each bind: a rectangle with 6dp corners, filled with the CTA
        // colour and outlined with a 0.5dp white stroke.
        val ctaBg = GradientDrawable()
        ctaBg.shape = GradientDrawable.RECTANGLE
        ctaBg.cornerRadius = AppUtils2.dpToPx(6f).toFloat()
        ctaBg.setColor(AppUtils2.parseColorOrNegative(ctaBgColor))
        ctaBg.setStroke(AppUtils2.dpToPx(.5f), ResourceUtils.getColor(R.color.white))
        ctaButton?.background = ctaBg
    }

    /**
     * The payload is ignored, so this is a full bind and is skipped for an equal config.
     */
    override fun bindWithPayload(config: OfferZoneWidgetConfig?, payload: Any?) {
        bind(config)
    }
}
