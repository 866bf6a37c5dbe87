/*
 * Lists subcategories as check boxes and checks one on click, reporting it through the callback.
 * Before checking, it clears the others when the current category is single-select. The checked
 * state lives in each SubCategory's isTempChecked field, so the list passed in is changed in
 * place.
 */
package com.symerel.consumer.ui

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import android.widget.CheckBox
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.PoiCategory
import com.symerel.consumer.api.model.hotel.SubCategory
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterItemEvent
import com.symerel.search.R
import io.reactivex.functions.Consumer

class LeftAdapter(context: Context, val subCategories: List<SubCategory>, val callback: Consumer<SubCategory>) : BaseKotlinAdapter<SubCategory>(context, subCategories) {
    var selectedCategory: PoiCategory? = null

    override fun getItemLayoutId(): Int {
        return R.layout.item_left
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subCategory = subCategories[position]
        holder.itemView?.let { itemView ->
            itemView.findViewById<CheckBox>(R.id.checkLeft).isChecked = subCategory.isTempChecked
            // Checked rows are drawn bold so the selection stands out beyond the check mark.
            itemView.findViewById<CheckBox>(R.id.checkLeft).typeface = if (subCategory.isTempChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<CheckBox>(R.id.checkLeft).text = subCategory.name

            itemView.setOnClickListener {
                // The event is posted on every click, including clicks on an already-checked row.
                ClickLocationFilterItemEvent(selectedCategory?.name, subCategory.name).post()
                // Clicking a checked row changes nothing, so a row can't be unchecked here.
                if (!subCategory.isTempChecked) {
                    // With no selectedCategory set, nothing is cleared and several rows can end up
                    // checked.
                    selectedCategory?.let { category ->
                        if (!category.isMultiSelect()) {
                            subCategories.forEach {
                                it.isTempChecked = false
                            }
                        }
                    }

                    subCategory.isTempChecked = true
                    callback.accept(subCategory)
                    // A full refresh is needed because clearing may have unchecked rows other than
                    // the clicked one.
                    notifyDataSetChanged()
                }

            }
        }

    }
}
