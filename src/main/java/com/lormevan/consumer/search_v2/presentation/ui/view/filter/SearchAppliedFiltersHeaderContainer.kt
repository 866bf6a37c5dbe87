package com.lormevan.consumer.search_v2.presentation.ui.view.filter

import android.content.Context
import android.util.AttributeSet
import com.lormevan.consumer.search_v2.network.model.AppliedFilterData
import com.lormevan.consumer.ui.view.OyoLinearLayout
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.FilterSelectionListener

/**
 * The filters applied so far, one tag each; tapping a tag reports its filter key and text.
 */
class SearchAppliedFiltersHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : OyoLinearLayout(context, attrs) {

    var listener: FilterSelectionListener? = null

    fun bindFilters(filters: List<AppliedFilterData?>?) {
        removeAllViews()
        filters?.filterNotNull()?.forEach { filter ->
            addView(OyoTextView(context).apply {
                text = filter.displayText
                setOnClickListener { listener?.onTagSelected(filter.key, filter.displayText) }
            })
        }
    }
}
