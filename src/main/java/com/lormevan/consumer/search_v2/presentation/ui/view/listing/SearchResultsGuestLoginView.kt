package com.lormevan.consumer.search_v2.presentation.ui.view.listing

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuestLoginConfig
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.AppUtils2
import unnamed.BindableView
import unnamed.CtaEvent
import unnamed.ImageRequestBuilder
import unnamed.ResourceUtils
import unnamed.SearchEventBus

/**
 * The card in the search results that asks a guest to log in: a title and subtitle, each of which may
 * open its own action, and a button in its own colours, over a background image. Each tap posts the
 * action URL to the search event bus.
 */
class SearchResultsGuestLoginView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), BindableView<SearchResultsGuestLoginConfig> {

    private val backgroundView = UrlImageView(context)
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val button = Button(context)

    var callback: SearchEventBus? = null

    init {
        backgroundView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val padding = ResourceUtils.getDimension(R.dimen.margin_dp_12).toInt()
        content.setPadding(padding, padding, padding, padding)
        content.addView(titleView)
        content.addView(subtitleView)
        content.addView(button)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bind(config: SearchResultsGuestLoginConfig?) {
        val data = config?.data
        titleView.text = data?.titleCta?.title
        subtitleView.text = data?.subTitleCta?.title
        button.text = data?.buttonData?.text
        button.setTextColor(AppUtils2.parseColorOrDefault(data?.buttonData?.textColor, Color.WHITE))
        button.setBackgroundColor(AppUtils2.parseColorOrDefault(data?.buttonData?.bgColor, Color.BLACK))
        data?.backgroundData?.imageUrl?.let {
            ImageRequestBuilder.with(context).url(it).imageView(backgroundView).into()
        }
        titleView.setOnClickListener { post(data?.titleCta?.actionUrl, config) }
        subtitleView.setOnClickListener { post(data?.subTitleCta?.actionUrl, config) }
        button.setOnClickListener { post(data?.buttonData?.actionUrl, config) }
    }

    private fun post(actionUrl: String?, config: SearchResultsGuestLoginConfig?) {
        if (actionUrl == null || config == null) return
        callback?.postEvent(2, CtaEvent(actionUrl, config, getTag(R.id.list_item_position) as Int))
    }
}
