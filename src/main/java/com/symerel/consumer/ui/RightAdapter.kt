/*
 * Lists the options of one subcategory and shows which are temporarily checked: a checkbox in
 * multi-select mode, otherwise a check image. Tapping a row posts a click event and changes the
 * isTempChecked flags on the options in place. It also updates the flags of the parent category's
 * other subcategories, then posts a "hotel_list_area_item_click" MsgEvent carrying that category
 * on RxBus.
 */
package com.symerel.consumer.ui

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.PoiCategory
import com.symerel.consumer.api.model.hotel.PoiOption
import com.symerel.consumer.api.model.hotel.SubCategory
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterItemEvent
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.search.R

/**
 * Taps change the PoiOption objects in poiOptions directly. A null subCategory takes the
 * single-select display path, but toggleOption then treats it as neither single- nor multi-select.
 */
class RightAdapter(context: Context, private var poiOptions: List<PoiOption>, private var subCategory: SubCategory?, private var poiCategory: PoiCategory?) : BaseKotlinAdapter<PoiOption>(context, poiOptions) {

    override fun getItemLayoutId() = R.layout.item_right

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val option = poiOptions[i]
        holder.itemView?.run {
            findViewById<CheckBox>(R.id.tvRight).isChecked = option.isTempChecked

            if (subCategory?.isMultiSelect() == true){
                findViewById<ImageView>(R.id.imvChecked).visibility = View.GONE
                findViewById<CheckBox>(R.id.checkBox).visibility = View.VISIBLE
                findViewById<CheckBox>(R.id.checkBox).isChecked = option.isTempChecked
            }else{
                findViewById<CheckBox>(R.id.checkBox).visibility = View.GONE
                findViewById<ImageView>(R.id.imvChecked).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the image's space in the row when the option is
                // unchecked.
                findViewById<ImageView>(R.id.imvChecked).visibility = if(!option.isTempChecked) View.INVISIBLE else View.VISIBLE
            }
            findViewById<View>(R.id.line).visibility = View.GONE
            findViewById<CheckBox>(R.id.tvRight).typeface = if (option.isTempChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            findViewById<CheckBox>(R.id.tvRight).text = option.name
            findViewById<LinearLayout>(R.id.layoutItem).setOnClickListener {
                toggleOption(option)

            }
        }
    }

    private fun toggleOption(option: PoiOption) {
        ClickLocationFilterItemEvent(poiCategory?.name, option.name).post()
        if (!option.isTempChecked) {
            // Only an explicit single-select clears the other options. With a null subCategory,
            // `== false` fails, so earlier checks stay set.
            if (subCategory?.isMultiSelect() == false)
                poiOptions.forEach {
                    it.isTempChecked = false
                }
            option.isTempChecked = true

            // Options of every other subcategory are cleared and this one is flagged. Example:
            // checking an option in subcategory B clears all checked options under A and C.
            poiCategory?.subCategoryList?.forEach {subCategory->
                if (subCategory != this.subCategory)
                subCategory.poiOptionList?.forEach {
                    it.isTempChecked = false
                }else{
                    subCategory.isTempChecked = true
                }
            }

            RxBus.getInstance().post(MsgEvent("hotel_list_area_item_click", poiCategory))
        } else {
            // Tapping an already checked option unchecks it only in multi-select. In single-select
            // the tap just posts the click event from toggleOption's first line.
            if (subCategory?.isMultiSelect() == true) {
                option.isTempChecked = false
                RxBus.getInstance().post(MsgEvent("hotel_list_area_item_click", poiCategory))
            }

        }

    }

}
