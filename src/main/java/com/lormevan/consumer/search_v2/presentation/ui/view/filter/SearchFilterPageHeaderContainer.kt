package com.lormevan.consumer.search_v2.presentation.ui.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.lormevan.consumer.search_v2.network.model.FilterHeaderData
import com.lormevan.consumer.ui.view.OyoLinearLayout
import com.lormevan.consumer.ui.view.OyoTextView
import unnamed.FilterSelectionListener

/**
 * The filter page's top row: the left action closes the page, the title, and the right action
 * resets the filters.
 */
class SearchFilterPageHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : OyoLinearLayout(context, attrs) {

    var listener: FilterSelectionListener? = null
    private val leftCta = OyoTextView(context)
    private val titleView = OyoTextView(context)
    private val rightCta = OyoTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(leftCta)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightCta)
        leftCta.setOnClickListener { listener?.onFilterCancelled() }
        rightCta.setOnClickListener { listener?.onFilterReset() }
    }

    fun bind(data: FilterHeaderData?) {
        titleView.text = data?.pageTitle
        leftCta.text = data?.leftCta?.title
        rightCta.text = data?.rightCta?.title
    }
}
