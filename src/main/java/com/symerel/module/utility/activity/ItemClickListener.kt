package com.symerel.module.utility.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lormevan.hotel.bizlibrary.cc.CCUtil
import com.symerel.consumer.api.model.utility.CollectionRespList
import com.symerel.consumer.click.AspectDoubleOnItemClick
import com.symerel.module.utility.ui.event.collection.ClickCollectionDetailEvent
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Handles a tap on a collected hotel. onItemClick builds a join point and a five-element argument
 * array, and passes an ItemClickAjcClosure1 to AspectDoubleOnItemClick. When that closure runs,
 * handleItemClick posts a detail event and opens the hotel. Being an object, it sets up its static
 * join point once, on first access.
 */
internal object ItemClickListener : BaseQuickAdapter.OnItemClickListener {

    private var itemClickJoinPoint: JoinPoint.StaticPart? = null

    init {
        initJoinPoint()
    }

    private fun initJoinPoint() {
        val factory = Factory("<Unknown>", ItemClickListener::class.java)
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onItemClick", "com.symerel.module.utility.activity.MyCollectionActivity\$initView\$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "arg0:arg1:arg2", "", "void"), 0)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        val point = Factory.makeJP(itemClickJoinPoint, this, this, arrayOf<Any?>(adapter, view, Conversions.intObject(position)))
        // The order must match the indices read in ItemClickAjcClosure1.run: listener, adapter,
        // view, boxed position, join point.
        val args: Array<Any?> = arrayOf(this, adapter, view, Conversions.intObject(position), point)
        AspectDoubleOnItemClick.getInstance().aroundClick(ItemClickAjcClosure1(args).linkClosureAndJoinPoint(69648))

    }
    @JvmStatic
    internal fun handleItemClick(o: ItemClickListener, adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int, point: JoinPoint) {
        // This throws if position is outside adapter.data, and the cast below throws if the item
        // is not a CollectionRespList.
        val data = adapter.data[position]

        val list = data as CollectionRespList
        // The event is posted for every tap, even on hotels that are not opened.
        ClickCollectionDetailEvent(list.hotelId, list.hotelName).post()
        //已下线（状态为2）的酒店不跳转
        if (list.upOrLowStatus == null || 2 != list.upOrLowStatus) {
            // Example: upOrLowStatus null or 1 opens the hotel, while 2 does not. A null hotelId
            // throws here.
            CCUtil.openHotelDetail(list.hotelId!!, "", "")
        }
    }


}
