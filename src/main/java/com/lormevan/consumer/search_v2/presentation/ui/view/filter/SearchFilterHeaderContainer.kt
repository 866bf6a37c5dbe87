/*
 * Builds a stack of filter header views from widget configs, picking the header class by each
 * config's typeInt and handing each header the shared selection listener.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.filter

import android.content.Context
import android.util.AttributeSet
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.AppliedFiltersConfig
import com.lormevan.consumer.search_v2.network.model.FilterPageHeaderConfig
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.FilterSelectionListener

class SearchFilterHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read when each header is built, so it must be set before setHeaderConfigs; later changes do
     * not reach headers that were already added.
     */
    var listener: FilterSelectionListener? = null

    fun setHeaderConfigs(configs: List<OyoWidgetConfig>?) {
        // A null list keeps the current headers, while an empty list clears them all.
        if (configs == null) {
            return
        }

        removeAllViews()
        configs.forEach {
            addHeaderForConfig(it)
        }

    }

    fun addHeaderForConfig(config: OyoWidgetConfig) {
        // Configs of type 245 must be AppliedFiltersConfig and those of type 244
        // FilterPageHeaderConfig, or the cast throws; any other type adds nothing.
        when (config.typeInt) {
            245 -> {
                SearchAppliedFiltersHeaderContainer(context).apply {
                    this@SearchFilterHeaderContainer.addView(this)
                    listener = this@SearchFilterHeaderContainer.listener
                    bindFilters((config as AppliedFiltersConfig).data?.list)
                }
            }

            244 -> {
                SearchFilterPageHeaderContainer(context).apply {
                    this@SearchFilterHeaderContainer.addView(this)
                    listener = this@SearchFilterHeaderContainer.listener
                    bind((config as FilterPageHeaderConfig).data)
                }
            }
            else -> {

            }
        }
    }

}
