/*
 * Binds each ClusterFilter row of a BaseQuickAdapter list. The library calls convert for each row
 * it shows, and convert passes the item to bindAreaItem. That method sets the row's label, text
 * color and check box from the filter's isSelect flag.
 */
package com.symerel.consumer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.consumer.api.model.hotel.ClusterFilter
import com.symerel.search.R

class AreaFilterAdapter(layout: Int):BaseQuickAdapter<ClusterFilter, BaseViewHolder>(layout){


    override fun convert(helper: BaseViewHolder, item: ClusterFilter?) {
        // A null item throws here, because !! forces it non-null.
        bindAreaItem(helper, item!!)

    }


    protected fun bindAreaItem(helper: BaseViewHolder, info: ClusterFilter) {
        helper.setText(R.id.hotelListFilter_area_ItemTv, info.filterValue)
        helper.setTextColor(R.id.hotelListFilter_area_ItemTv, if (info.isSelect) mContext.resources.getColor(R.color.red_color_FC3C3C) else mContext.resources.getColor(R.color.color_666666))
        helper.setChecked(R.id.hotelList_area_Filter_checkBox, info.isSelect)
    }
}
