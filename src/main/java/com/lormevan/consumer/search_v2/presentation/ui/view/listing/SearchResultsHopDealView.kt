package com.lormevan.consumer.search_v2.presentation.ui.view.listing

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.network.model.SearchResultsHopDealConfig
import unnamed.BindableView
import unnamed.CtaEvent
import unnamed.ResourceUtils
import unnamed.SearchEventBus

/**
 * The deal strip of the search results: a title on the left and a call to action on the right.
 * Tapping the call to action posts its action URL to the search event bus.
 */
class SearchResultsHopDealView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BindableView<SearchResultsHopDealConfig> {

    private val titleView = TextView(context)
    private val ctaView = TextView(context)

    var callback: SearchEventBus? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ResourceUtils.getDimension(R.dimen.margin_dp_12).toInt()
        setPadding(padding, padding, padding, padding)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ctaView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bind(config: SearchResultsHopDealConfig?) {
        val data = config?.data
        titleView.text = data?.title
        ctaView.text = data?.cta?.title ?: data?.rightTitle
        ctaView.setOnClickListener {
            val actionUrl = data?.cta?.actionUrl
            if (config == null || actionUrl == null) return@setOnClickListener
            callback?.postEvent(
                2,
                CtaEvent(actionUrl, config, getTag(R.id.list_item_position) as Int)
            )
        }
    }
}
