package com.lormevan.consumer.search_v2.presentation.ui.view.filter

import android.content.Context
import android.util.AttributeSet
import com.lormevan.consumer.ui.view.OyoLinearLayout

/**
 * The filter page's bottom bar (footer_container of fragment_filter_v2).
 */
class SearchFilterFooterContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : OyoLinearLayout(context, attrs)
