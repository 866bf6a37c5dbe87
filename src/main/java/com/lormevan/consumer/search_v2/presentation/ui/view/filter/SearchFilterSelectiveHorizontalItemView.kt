package com.lormevan.consumer.search_v2.presentation.ui.view.filter

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.network.model.SelectiveFilterItemData
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.FilterItemBinding
import unnamed.IconUtils
import unnamed.ResourceUtils

/**
 * One chip of a HorizontalSelectiveFilterView: the item's icon, name and hotel count. A tap
 * toggles currentSelectionState; value is the item's id and key its filter's key.
 */
class SearchFilterSelectiveHorizontalItemView(context: Context) : OyoConstraintLayout(context) {

    private val binding: FilterItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.search_selective_horizontal_item_view, this, true
    )

    var currentSelectionState = false
        private set
    var value: String? = null
        private set
    var key: String? = null
        private set

    fun bind(item: SelectiveFilterItemData?) {
        if (item == null) return
        value = item.id
        key = item.key
        binding.titleView.text = item.title
        binding.subtitleView.text = item.count?.toString()
        binding.iconView.setIcon(item.iconCode?.let { IconUtils.getIcon(it) })
        isEnabled = item.isEnabled ?: true
        currentSelectionState = item.selected ?: false
        showSelection()
    }

    fun toggleSelection() {
        currentSelectionState = !currentSelectionState
        showSelection()
    }

    // A selected chip shows its name in the accent colour, an unselected one in dark grey.
    private fun showSelection() {
        isSelected = currentSelectionState
        binding.titleView.setTextColor(
            ResourceUtils.getColor(if (currentSelectionState) R.color.tomato else R.color.black_with_opacity_87)
        )
    }
}
