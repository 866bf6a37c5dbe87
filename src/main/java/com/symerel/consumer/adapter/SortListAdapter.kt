/*
 * Shows each sort option string as one row's text in a BaseQuickAdapter list. convert forces the
 * item non-null, so a null entry throws.
 */
package com.symerel.consumer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.symerel.search.R

/**
 * 酒店列表筛选中的排序的Adapter
 */
class SortListAdapter(layout: Int) : BaseQuickAdapter<String, BaseViewHolder>(layout) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        bindSortItem(helper,item!!)
    }

    protected fun bindSortItem(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.hotelListSortItemName,item)

    }
}
