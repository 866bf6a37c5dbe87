/*
 * Shows a titled list of popular localities as reusable IconTextView rows and turns row taps into
 * callback events. bind builds a key from the config's type and id, and stores the plugin and city
 * fields. It then drops null entries, notifies the plugin and calls renderLocalities, which reuses
 * existing rows, inflates missing ones and removes extras. Each row carries a HashMap tag that
 * onClick reads to choose between onSearchCity and onLocalitySelected.
 */
package com.lormevan.consumer.search_v2.sp1.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1PopularLocalitiesConfig
import com.lormevan.consumer.ui.view.IconTextView
import com.lormevan.consumer.ui.view.OyoLinearLayout
import unnamed.BindableView
import unnamed.SearchPage1PopularLocalitiesPlugin
import unnamed.SearchPage1PopularLocalitiesWidgetBinding
import java.util.ArrayList
import java.util.HashMap

class SearPage1PopularLocalitiesWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoLinearLayout(context, attrs, defStyleAttr), BindableView<SearchPage1PopularLocalitiesConfig>,
    View.OnClickListener {
    /**
     * Inflated and attached to this view at construction, so the title and list layout exist
     * before any bind call.
     */
    val binding = SearchPage1PopularLocalitiesWidgetBinding
        .inflate(LayoutInflater.from(context), this, true)

    private var widgetPlugin: SearchPage1PopularLocalitiesPlugin? = null
    /**
     * Set by the host; while null, taps still reach the plugin but no selection is reported.
     */
    var callback: Callback2? = null
    /**
     * Built in bind as "type_id" and sent with every callback; a null config gives "null_null".
     */
    private var key: String? = null
    private var cityName: String? = null
    private var cityId: Int? = null

    init {
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    interface Callback2 {
        fun onLocalitySelected(
            actionUrl: String?,
            placeId: String?,
            cityName: String?,
            cityId: Int?,
            key: String?
        )

        fun onSearchCity(actionUrl: String?, key: String?)
    }

    fun renderLocalities(data: ArrayList<SearchPage1PopularLocalitiesConfig.LocalityData>) {
        val localitiesList = binding.popularLocalitiesLayout
        val inflator = LayoutInflater.from(context)

        for (i in data.indices) {
            // Rows are reused by index: with 3 existing rows and 5 items, rows 0 to 2 are reused
            // and rows 3 and 4 are inflated.
            val itemView: IconTextView = if (i < localitiesList.childCount) {
                localitiesList.getChildAt(i) as IconTextView
            } else {
                val view = inflator.inflate(
                    R.layout.sp1_locality_item_view, localitiesList, false
                ) as IconTextView
                localitiesList.addView(view)
                view
            }

            itemView.text = data[i].displayName
            // Tag keys: 0 = action url, 1 = place id, 2 = city search flag
            val metaMap = HashMap<Int, Any?>()
            metaMap[0] = data[i].actionUrl
            metaMap[1] = data[i].placeId
            metaMap[2] = data[i].citySearch
            itemView.tag = metaMap
            itemView.setOnClickListener(this)
        }

        // Trims rows left from a longer earlier list: 5 rows and 2 items removes 3 views starting
        // at index 2.
        if (localitiesList.childCount > data.size) {
            localitiesList.removeViews(data.size, localitiesList.childCount - data.size)
        }
    }

    override fun bind(config: SearchPage1PopularLocalitiesConfig?) {
        // Computed before the null check, so it is replaced even when config is null.
        key = "${config?.type}_${config?.id}"

        config?.apply {
            // Requires the config's widgetPlugin to be a SearchPage1PopularLocalitiesPlugin,
            // because the `as` cast throws otherwise.
            this@SearPage1PopularLocalitiesWidgetView.widgetPlugin =
                this.widgetPlugin as SearchPage1PopularLocalitiesPlugin
            binding.title.text = this.title
            this.data?.let {
                cityId = it.cityId
                cityName = it.cityName

                val localities = ArrayList<SearchPage1PopularLocalitiesConfig.LocalityData>()
                // When localities is null, nothing is rendered and rows from a previous bind stay
                // on screen.
                it.localities?.let { localityList ->
                    localityList.forEach { data ->
                        if (data == null) return@forEach
                        localities.add(data)
                    }

                    // The plugin is notified before the rows are built.
                    this@SearPage1PopularLocalitiesWidgetView.widgetPlugin?.onLocalitiesBound()
                    renderLocalities(localities)
                }
            }
        }
    }

    /**
     * The payload is ignored, so a partial update does a full rebind.
     */
    override fun bind(config: SearchPage1PopularLocalitiesConfig?, payload: Any?) {
        bind(config)
    }

    override fun onClick(v: View?) {
        v?.apply {
            // Only views with the row id and a map tag are handled, which matches the rows set up
            // in renderLocalities.
            if (this.id == R.id.sp1_popular_locality && this.tag is HashMap<*, *>) {
                widgetPlugin?.onLocalityClicked()
                val metaData = tag as HashMap<*, *>
                // Compared with true, so a missing or null flag falls through to locality
                // selection.
                if (metaData[2] == true) {
                    callback?.onSearchCity(metaData[0]?.toString(), key)
                } else {
                    callback?.onLocalitySelected(
                        metaData[0]?.toString(),
                        metaData[1]?.toString(),
                        cityName,
                        cityId,
                        key
                    )
                }
            }
        }
    }
}
