/*
 * Lists the options of one PoiCategory, and each row is bound to its option's isTempChecked flag.
 * A tap on a row goes through ItemClickListener and handleItemClick to toggleOption. toggleOption
 * updates the flags by the category's single-select or multi-select rule. It then posts two
 * events: a click event with the category and option names, and an RxBus MsgEvent that carries the
 * category.
 */
package com.symerel.consumer.adapter

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.symerel.consumer.api.model.hotel.PoiCategory
import com.symerel.consumer.api.model.hotel.PoiOption
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterItemEvent
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.search.R

/**
 * 酒店列表筛选右侧RecylerView
 */
class SingleItemAdapter(context: Context, list: List<PoiOption>, poiCategory: PoiCategory) : BaseKotlinAdapter<PoiOption>(context, list) {
    /**
     * Example with single select: A is checked and the user taps B, so A is cleared and B is set.
     * Tapping B again changes nothing, because only a multi-select option can be unchecked. Both
     * events are posted in every case.
     */
    private fun toggleOption(option: PoiOption) {
        ClickLocationFilterItemEvent(category.name, option.name).post()
        if (!option.isTempChecked) {
            if (!category.isMultiSelect()) {
                //单选，将其他的都置为false
                this.option.forEach {
                    it.isTempChecked = false
                }
            }
            option.isTempChecked = true
        } else {
            if (category.isMultiSelect()) {
                option.isTempChecked = false
            }
        }
        RxBus.getInstance().post(MsgEvent("hotel_list_area_item_click", category))


    }

    private val option = list
    private val category = poiCategory
    override fun getItemLayoutId(): Int {
        return R.layout.item_right
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This local option hides the list field for the rest of the bind.
        val option = option[position]
        holder.itemView?.let {
            it.findViewById<CheckBox>(R.id.tvRight).apply {
                isChecked = option.isTempChecked

            }
            if (category.isMultiSelect()) {
                it.findViewById<ImageView>(R.id.imvChecked).visibility = View.GONE
                it.findViewById<CheckBox>(R.id.checkBox).visibility = View.VISIBLE
                it.findViewById<CheckBox>(R.id.checkBox).isChecked = option.isTempChecked
            } else {
                it.findViewById<CheckBox>(R.id.checkBox).visibility = View.GONE
                it.findViewById<ImageView>(R.id.imvChecked).visibility = View.VISIBLE
                it.findViewById<ImageView>(R.id.imvChecked).visibility = if (option.isTempChecked) View.VISIBLE else View.INVISIBLE
            }
            it.findViewById<View>(R.id.line).visibility = View.VISIBLE
            it.findViewById<CheckBox>(R.id.tvRight).typeface = if (option.isTempChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            it.findViewById<CheckBox>(R.id.tvRight).text = option.name
            // A new listener on each bind ties a recycled row to the option it now shows.
            it.findViewById<LinearLayout>(R.id.layoutItem).setOnClickListener(ItemClickListener(this, option))
        }
    }

    companion object {
       /**
        * JvmStatic lets Java code call this as a static method of SingleItemAdapter.
        */
       @JvmStatic
        fun handleItemClick(adapter: SingleItemAdapter, option: PoiOption) {
            adapter.toggleOption(option)
        }
    }

    private class ItemClickListener(var adapter: SingleItemAdapter, var option: PoiOption) : View.OnClickListener {
        override fun onClick(view: View) {
            handleItemClick(adapter, option)
        }

      
    }
}
