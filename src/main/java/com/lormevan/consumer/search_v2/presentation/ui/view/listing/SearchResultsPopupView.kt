/*
 * Shows a full-width popup row with a title in search results, padded and colored from resources
 * in init. Tapping anywhere on the row posts a CTA event (2) on callback with the positive CTA's
 * actionUrl, the bound config and this view's list position.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.network.model.SearchResultsPopupConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsPopupData
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.BindableView
import unnamed.CtaEvent
import unnamed.ResourceUtils
import unnamed.SearchEventBus
import unnamed.SearchResultsPopupBinding

class SearchResultsPopupView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.style.Sheet
) : OyoConstraintLayout(context, attrs, defStyle),
    BindableView<SearchResultsPopupConfig> {

    private val binding = SearchResultsPopupBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var callback: SearchEventBus? = null

    init {
        layoutParams =
            LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val horizontalPadding = ResourceUtils.getDimension(R.dimen.margin_dp_16).toInt()
        val verticalPadding = ResourceUtils.getDimension(R.dimen.margin_dp_12).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        setBackgroundColor(ResourceUtils.getColor(context, R.color.search_snackbar))
        setBorderColor(ResourceUtils.getColor(context, R.color.search_header_border_clr))
    }

    /**
     * Nothing is posted when the config or actionUrl is null. The list_item_position tag is cast
     * to a non-null Int, so it must be set before the row is tapped.
     */
    private fun onPositiveCtaClicked(data: SearchResultsPopupData?, config: SearchResultsPopupConfig?, view: View) {
        val actionUrl = data?.positiveCta?.actionUrl
        if (config == null || actionUrl == null) return
        callback?.postEvent(
            2,
            CtaEvent(actionUrl, config, getTag(R.id.list_item_position) as Int)
        )
    }

    override fun bind(config: SearchResultsPopupConfig?, data: Any?) {
        bind(config)
    }

    /**
     * Each bind replaces the click listener, so a tap uses the data and config captured by the
     * latest bind.
     */
    override fun bind(config: SearchResultsPopupConfig?) {
        val data = config?.data
        binding.title.text = data?.title
        setOnClickListener {
            onPositiveCtaClicked(data, config, it)
        }
    }
}
