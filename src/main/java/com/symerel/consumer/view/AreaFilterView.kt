/*
 * A slide-out district filter panel: the user toggles ClusterFilter rows, and the choice is
 * published on RxBus as a "hotel_list_area_sort_params" message carrying an AreaFilterModel. Each
 * row toggle or reset posts a preview with confirmToUpdateList false and shows a spinner until the
 * host calls setData with the matching hotel count. The confirm bar hides the panel and posts the
 * same message with confirmToUpdateList true, while the close icon hides it without posting.
 * clusterList is the shared state that getFilterStr reads and that every posted model carries.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.symerel.consumer.adapter.AreaFilterAdapter
import com.symerel.consumer.api.model.hotel.ClusterFilter
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterCloseEvent
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterConfirmEvent
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterItemEvent
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterResetEvent
import com.symerel.consumer.model.AreaFilterModel
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.view.progressing.SpinKitView
import com.symerel.search.R
import androidx.recyclerview.widget.RecyclerView

class AreaFilterView(mContext: Context, attrs: AttributeSet) : FrameLayout(mContext,
    attrs) {

    private var closeIcon: ImageView? = null
    private var resetText: TextView? = null
    private var bottomContainer: RelativeLayout? = null
    private var areaRecyclerView: RecyclerView? = null
    private var progressView: SpinKitView? = null
    private var hotelNumText: TextView? = null

    private var areaAdapter: AreaFilterAdapter? = null
    private val context: Context = mContext

    private val pendingStrs = arrayListOf<String>()
    /**
     * Replaced wholesale by replaceAreaList, setAreaList and setAreaListData, or refilled in place
     * by setAreaListCopy.
     */
    private var clusterList: MutableList<ClusterFilter> = mutableListOf()
    /**
     * Rebuilt by each getFilterStr call; every posted model holds this same instance, so a later
     * rebuild also changes models already sent.
     */
    private val selectStrs = arrayListOf<String>()

    init {
        // 初始化
        LayoutInflater.from(context).inflate(R.layout.view_area_filter_layout, this, true)
        closeIcon = findViewById(R.id.iv_close)
        resetText = findViewById(R.id.tv_reset)
        areaRecyclerView = findViewById(R.id.rcy_area)
        bottomContainer = findViewById(R.id.filter_bottom_container)
        hotelNumText = findViewById(R.id.tv_hotel_num)
        progressView = findViewById(R.id.view_progress_dot)
        initAreaList()
        initListener()
    }

    private fun initAreaList() {
        areaAdapter = AreaFilterAdapter(R.layout.view_hotel_list_area_filter_layout)
        areaRecyclerView!!.layoutManager = LinearLayoutManager(context)
        areaRecyclerView!!.adapter = areaAdapter
        areaAdapter!!.bindToRecyclerView(areaRecyclerView)
        areaAdapter!!.onItemClickListener = object: BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(helper: BaseQuickAdapter<*, *>?, contentView: View?, pos: Int) {

                // pos indexes clusterList directly, which assumes the adapter is showing this same
                // list.
                val filterTabItemBean = clusterList[pos]
                if (filterTabItemBean != null) {
                    ClickLocationFilterItemEvent("行政区", filterTabItemBean.filterValue).post()
                    // Flips the row's selection, then setData redraws just that row.
                    filterTabItemBean.isSelect = !filterTabItemBean.isSelect
                    areaAdapter!!.setData(pos, filterTabItemBean)
                }
                // The spinner stays until the host answers with setData and the new hotel count.
                setLoading(true)
                val filterStr = getFilterStr()
                val areaFilterModel = AreaFilterModel()
                areaFilterModel.areaFilterStr = filterStr
                areaFilterModel.clusterList = clusterList
                // Marks a preview rather than a confirmation; only the confirm bar sends true.
                areaFilterModel.confirmToUpdateList = false
                areaFilterModel.selectStrs = selectStrs
                RxBus.getInstance().post(MsgEvent("hotel_list_area_sort_params", areaFilterModel))
            }
        }
    }

    private fun initListener() {
        closeIcon!!.setOnClickListener {
            ClickLocationFilterCloseEvent().post()
            // Visibility is set before the exit animation is assigned.
            visibility = View.GONE
            // 收起筛选框
            animation = AnimationUtils.loadAnimation(context,
                R.anim.fliter_select_view_out)
        }

        bottomContainer!!.setOnClickListener{
            ClickLocationFilterConfirmEvent().post()
            visibility = View.GONE
            // 收起筛选框
            animation = AnimationUtils.loadAnimation(context,
                R.anim.fliter_select_view_out)
            // Computed after hiding, from whatever rows are selected at that moment.
            val filterStr = getFilterStr()
            val areaFilterModel = AreaFilterModel()
            areaFilterModel.areaFilterStr = filterStr
            areaFilterModel.confirmToUpdateList = true
            areaFilterModel.clusterList = clusterList
            areaFilterModel.selectStrs = selectStrs
            RxBus.getInstance().post(MsgEvent("hotel_list_area_sort_params", areaFilterModel))
        }

        resetText!!.setOnClickListener {
            ClickLocationFilterResetEvent().post()
            setLoading(true)
            // Clears the flags on the adapter's rows and posts an empty filter string, while
            // selectStrs is sent as it stands, without being rebuilt.
            areaAdapter!!.data.forEach {
                if (it != null) {
                    it.isSelect = false
                }
            }

            areaAdapter!!.notifyDataSetChanged()
            pendingStrs.clear()

            val areaFilterModel = AreaFilterModel()
            areaFilterModel.areaFilterStr = ""
            areaFilterModel.clusterList = clusterList
            areaFilterModel.confirmToUpdateList = false
            areaFilterModel.selectStrs = selectStrs
            RxBus.getInstance().post(MsgEvent("hotel_list_area_sort_params", areaFilterModel))
        }
    }

    // Collects the values of the selected areas and returns their keys joined by commas
    private fun getFilterStr(): String {
        // For example, with rows keyed "1", "2" and "3" where only "2" and "3" are selected, this
        // returns "2,3" and selectStrs holds those two rows' values.
        var str = ""
        selectStrs.clear()
        clusterList.forEachIndexed { _, filterTabItemBean ->
            if (filterTabItemBean.isSelect) {
                // A null filterValue is stored as an empty string.
                selectStrs.add(filterTabItemBean.filterValue ?: "")
                // The first key gets no leading comma, and a null key appears as the text "null"
                // through string concatenation.
                str = if (TextUtils.isEmpty(str)) {
                    "" + filterTabItemBean.filterKey
                } else {
                    "$str,${filterTabItemBean.filterKey}"
                }
            }
        }
        return str
    }

    /**
     * Builds fresh ClusterFilter objects from each item's key, value and selection, so toggling
     * rows here leaves the caller's items unchanged, and clusterList keeps its own instance.
     */
    fun setAreaListCopy(areaList: MutableList<out ClusterFilter>) {
        clusterList.clear()
        for (areaFilter in areaList) {
            val filterTabItemBean = ClusterFilter()
            filterTabItemBean.filterKey = areaFilter.filterKey
            filterTabItemBean.filterValue = areaFilter.filterValue
            filterTabItemBean.isSelect = areaFilter.isSelect
            clusterList.add(filterTabItemBean)
        }
        areaAdapter!!.setNewData(clusterList)
    }

    /**
     * INVISIBLE rather than GONE, so the spinner and the count swap without shifting the layout.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            progressView!!.visibility = View.VISIBLE
            hotelNumText!!.visibility = View.INVISIBLE
        } else {
            progressView!!.visibility = View.INVISIBLE
            hotelNumText!!.visibility = View.VISIBLE
        }
    }

    /**
     * Adopts the caller's list itself, so toggles write straight into the caller's items.
     */
    fun replaceAreaList(areaList: MutableList<ClusterFilter>) {
        clusterList = areaList
        areaAdapter!!.setNewData(clusterList)
    }
    /**
     * Swaps the list without refreshing the adapter, so the rows on screen and the positions used
     * by clicks can refer to different lists.
     */
    fun setAreaList(areaList: MutableList<ClusterFilter>) {
        clusterList = areaList
    }
    fun setAreaListData(areaList: MutableList<ClusterFilter>) {
        clusterList = areaList
        areaAdapter!!.setNewData(areaList)
    }

    fun setData(hotelNum: Int) {
        // Any count above zero gives the count text, for example 12 gives "显示12家酒店", while zero or
        // a negative count shows the no-match message.
        if (hotelNum > 0) hotelNumText!!.text = "显示" + hotelNum + "家酒店"
        else hotelNumText!!.text = "没有符合条件的酒店"

        setLoading(false)
    }

    inner class AreaBean {

    }
}
