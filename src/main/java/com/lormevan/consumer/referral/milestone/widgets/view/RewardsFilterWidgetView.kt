/*
 * Shows reward filters as a horizontal scrolling row and passes each filter's check changes to a
 * listener set from outside. A config arriving through onConfigReady or onConfigUpdated either
 * hides the row or installs a new adapter over a copy of its filters. Each created item view gets
 * margins and is wired to one shared selection listener, which hands the filter and its checked
 * state to the outer listener. setOnFilterSelectionListener has to be called before any filter is
 * toggled, because the lateinit field is read on every selection.
 */
package com.lormevan.consumer.referral.milestone.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.referral.milestone.model.RewardsFilter
import com.lormevan.consumer.referral.milestone.view.custom.RewardsFilterView
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsFilterConfig
import unnamed.AppUtils2
import unnamed.OyoWidgetCallback
import unnamed.ResourceUtils
import unnamed.RewardsFilterContract.FilterSelectionWidgetListener

class RewardsFilterWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr),
    OyoWidgetCallback<RewardsFilterConfig> {

    private lateinit var filterSelectionWidgetListener: FilterSelectionWidgetListener

    fun setOnFilterSelectionListener(filterSelectionListener: FilterSelectionWidgetListener) {
        this.filterSelectionWidgetListener = filterSelectionListener
    }

    init {
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val vPadding = ResourceUtils.getDimension(R.dimen.margin_dp_12).toInt()
        setPadding(0, vPadding, 0, vPadding)
    }

    private val itemSelectionListener = object : RewardsFilterView.FilterSelectedListener {
        override fun onFilterSelected(rewardsFilter: RewardsFilter?, isChecked: Boolean) {
            filterSelectionWidgetListener.onFilterSelected(rewardsFilter, isChecked)
        }
    }

    override fun onConfigReady(widgetConfig: RewardsFilterConfig) {
        // A null or empty list, or a single filter, leaves nothing to choose between, so the row
        // is hidden; two or more filters get an adapter.
        if (AppUtils2.isEmptyCollection(widgetConfig.filters) || widgetConfig.filters?.size == 1) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        adapter = RewardsFilterAdapter(widgetConfig.filters!!, itemSelectionListener)
    }

    override fun onConfigUpdated(widgetConfig: RewardsFilterConfig?, pageData: Any?) {
        // A null config is ignored, so the row keeps what it showed before.
        widgetConfig?.run {
            onConfigReady(this)
        }
    }

    inner class RewardsFilterAdapter(
        rewardsFilter: List<RewardsFilter?>, private val filterSelectionListener: RewardsFilterView.FilterSelectedListener
    ) : RecyclerView.Adapter<RewardsFilterViewHolder>() {

        /**
         * Copying the list keeps later changes to the config's list out of the adapter's items.
         */
        val rewardsFilters: ArrayList<RewardsFilter?> = ArrayList(rewardsFilter)

        override fun getItemCount(): Int = rewardsFilters.size

        override fun onBindViewHolder(holder: RewardsFilterViewHolder, position: Int) {
            (holder.itemView as RewardsFilterView).bindFilter(rewardsFilters[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsFilterViewHolder {
            // Every holder gets a new RewardsFilterView built with the outer view's context, and
            // all holders share one listener.
            return RewardsFilterViewHolder(RewardsFilterView(this@RewardsFilterWidgetView.context), filterSelectionListener)
        }
    }


    inner class RewardsFilterViewHolder(itemView: RewardsFilterView, filterSelectedListener: RewardsFilterView.FilterSelectedListener) :
        RecyclerView.ViewHolder(itemView) {
        init {
            // The margins are 16dp above and below and 8dp on each side, so neighbouring chips sit
            // 16dp apart.
            val verticalMargin = AppUtils2.dpToPx(16F).toInt()
            val horizontalMargin = AppUtils2.dpToPx(8F).toInt()
            val layoutParams =
                LayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT).apply {
                    setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                }

            itemView.layoutParams = layoutParams
            itemView.setOnFilterSelectedListener(filterSelectedListener)
        }
    }

}
