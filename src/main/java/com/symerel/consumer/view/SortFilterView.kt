/*
 * A FrameLayout that lists sort options, tracks the picked one, and turns each pick into a
 * SortClickResult posted on RxBus under "hotel_list_sort_params". The init block fills sortItems
 * and sortLabels before it inflates the layout and binds the adapter. The adapter therefore holds
 * the same list object that setShowDistance later clears and refills. selectedPosition links the
 * click handler to the row whose icon is shown. show, hide, toggle and the close button switch
 * visibility and load the enter or exit animation.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import com.symerel.consumer.adapter.SortListAdapter
import com.symerel.consumer.api.model.search.HourRoomListApiRequest
import com.symerel.consumer.hotel.ui.event.hotellist.ClickHotelListSortEvent
import com.symerel.consumer.modules.hotel.SortField
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.search.R

import kotlinx.android.synthetic.main.view_sort_dialog.view.*

class SortFilterView constructor(val mContext: Context, attrs: AttributeSet) : FrameLayout(mContext, attrs) {

    // Display labels, the short labels mapped from them, and the key and order strings that go
    // into SortField and Sort.
    companion object {
        private val comprehensiveLabel = "综合排序"
        private val distanceFirstLabel = "距离优先"
        private val ratingFirstLabel = "好评优先"
        private val lowPriceFirstLabel = "低价优先"
        private val highPriceFirstLabel = "高价优先"

        private val defaultLabel = "默认"
        private val distanceLabel = "距离"
        private val ratingLabel = "好评"
        private val lowPriceLabel = "低价"
        private val highPriceLabel = "高价"

        val distanceSortKey = "distance"
        private val ratingSortKey = "rating"
        private val priceSortKey = "price"
        private val defaultSortKey = "default"

        val descOrder = "DESC"
        val ascSortType = "ASC"
    }


    private var sortAdapter: SortListAdapter? = null
    // Entries in display order, four or five of them. The adapter holds this same list, so click
    // positions index straight into it.
    private val sortItems = mutableListOf<String>()
    // 排序字段
    private val sortLabels = mutableMapOf<String, String>()
    // Row whose icon is visible. It starts at 0, the comprehensive entry.
    private var selectedPosition = 0

    // Order matters: initView hands sortItems to the adapter, so the list must be filled first.
    init {
        initSortItems()
        initView()
    }

    fun isShowing() = visibility == View.VISIBLE

    fun show() {
        visibility = View.VISIBLE
        animation = AnimationUtils.loadAnimation(context, R.anim.fliter_select_view_in)
    }

    fun hide() {
        visibility = View.GONE
        animation = AnimationUtils.loadAnimation(context, R.anim.fliter_select_view_out)
    }

    // ClickHotelListSortEvent is posted only when opening, not when closing.
    fun toggle() {
        if (isShowing()) hide()
        else {
            show()
            //发送广播
            ClickHotelListSortEvent().post()

        }
    }



    // Same shape as a click result for the default case, but sortKey is a fixed text rather than a
    // list entry, and nothing is posted.
    fun getDefaultSortField(): SortClickResult {
        val sortOrder = defaultLabel
        val sortFields = mutableListOf<SortField>()
        sortFields.add(SortField(defaultSortKey, ascSortType))
        val sortClickResult = SortClickResult()
        sortClickResult.sortKey = "排序"
        sortClickResult.sortOrder = sortOrder
        sortClickResult.sortField = sortFields
        sortClickResult.sort = HourRoomListApiRequest.Sort(defaultSortKey, ascSortType)
        return sortClickResult
    }

    private fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_sort_dialog, this, true)
        sortAdapter = SortListAdapter(R.layout.view_hotel_list_sort_list_item_layout)
        val manager = LinearLayoutManager(mContext)
        manager.orientation = RecyclerView.VERTICAL
        rcySort?.layoutManager = manager
        rcySort?.adapter = sortAdapter
        sortAdapter?.setNewData(sortItems)
        sortAdapter?.bindToRecyclerView(rcySort)
        // The old icon is hidden before the new one is shown, so clicking the already selected row
        // leaves its icon visible.
        sortAdapter?.setOnItemClickListener { adapter, _, position ->
            //广播
            val viewByPosition = adapter.getViewByPosition(position, R.id.hotelListSortItemIcon) as ImageView?
            val viewByPosition2 = adapter.getViewByPosition(selectedPosition, R.id.hotelListSortItemIcon) as ImageView?
            viewByPosition2!!.visibility = View.INVISIBLE
            viewByPosition!!.visibility = View.VISIBLE
            selectedPosition = position
            RxBus.getInstance().post(MsgEvent("hotel_list_sort_params", buildSortClickResult(position)))
        }
        // Repeats the steps of hide().
        ivClose.setOnClickListener {
            visibility = View.GONE
            animation = AnimationUtils.loadAnimation(mContext, R.anim.fliter_select_view_out)
        }
    }



    private fun buildSortClickResult(position: Int): SortClickResult {
        var sortOrder: String? = null
        val sortFields = mutableListOf<SortField>()
        var sortKey: String? = null
        // A position at or past the list size leaves sortKey and sortOrder null, which falls
        // through to the default branch.
        if (position < sortItems.size) {
            sortKey = sortItems[position]
            sortOrder = sortLabels[sortKey]
        }
        val sortField: SortField
        // The match is on the label, not the position. With distance hidden, position 1 is
        // ratingFirstLabel and gives SortField(rating, DESC).
        if (sortKey == distanceFirstLabel) {
            //距离优先
            sortField = SortField(distanceSortKey, ascSortType)
        } else if (sortKey == ratingFirstLabel) {
            //好评优先
            sortField = SortField(ratingSortKey, descOrder)
        } else if (sortKey == lowPriceFirstLabel) {
            //低价优先
            sortField = SortField(priceSortKey, ascSortType)
        } else if (sortKey == highPriceFirstLabel) {
            //高价优先
            sortField = SortField(priceSortKey, descOrder)
        } else {
            //综合排序
            sortField = SortField(defaultSortKey, ascSortType)
        }
        sortFields.add(sortField)
        val sortClickResult = SortClickResult()
        sortClickResult.sortKey = sortKey
        sortClickResult.sortOrder = sortOrder
        sortClickResult.sortField = sortFields
        // Copies the single chosen field and its direction into the request Sort.
        sortClickResult.sort = HourRoomListApiRequest.Sort(sortField.field, sortField.sortType)
        return sortClickResult
    }

    // Resets selectedPosition to 0 only when the old row's icon view is found. It then rebuilds
    // the list with or without the distance entry.
    fun setShowDistance(isShow: Boolean) {
        //选中默认项
        val viewByPosition1 = sortAdapter?.getViewByPosition(selectedPosition, R.id.hotelListSortItemIcon) as ImageView?
        if (viewByPosition1 != null) {
            viewByPosition1.visibility = View.INVISIBLE
            selectedPosition = 0
        }
        sortItems.clear()
        sortItems.add(comprehensiveLabel)
        if (isShow) sortItems.add(distanceFirstLabel)
        sortItems.add(ratingFirstLabel)
        sortItems.add(lowPriceFirstLabel)
        sortItems.add(highPriceFirstLabel)
        // Needed because sortItems is changed in place under the adapter.
        sortAdapter?.notifyDataSetChanged()

    }



    private fun initSortItems() {
        sortItems.clear()
        sortItems.add(comprehensiveLabel)
        sortItems.add(distanceFirstLabel)
        sortItems.add(ratingFirstLabel)
        sortItems.add(lowPriceFirstLabel)
        sortItems.add(highPriceFirstLabel)
// 排序字段
        sortLabels[comprehensiveLabel] = defaultLabel
        sortLabels[distanceFirstLabel] = distanceLabel
        sortLabels[ratingFirstLabel] = ratingLabel
        sortLabels[lowPriceFirstLabel] = lowPriceLabel
        sortLabels[highPriceFirstLabel] = highPriceLabel
    }

}
