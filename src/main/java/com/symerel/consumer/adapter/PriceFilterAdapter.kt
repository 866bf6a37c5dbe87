/*
 * Shows each price filter string as the text of one row in a BaseQuickAdapter list. A null item
 * throws at the !! in convert.
 */
package com.symerel.consumer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.search.R

/**
 * 价格筛选Adapter
 */
class PriceFilterAdapter(layout: Int): BaseQuickAdapter<String,BaseViewHolder>(layout){
    override fun convert(helper: BaseViewHolder, item: String?) {
        bindPriceItem(helper, item!!)
    }

    protected fun bindPriceItem(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.hotelListFilterItemTvShow, item)
    }
}
