/*
 * Drives a filter panel that lets the user pick location options for a hotel list, grouped into
 * tabbed pages with one page per category. Every option carries two flags: a saved one (isChecked)
 * and a live one (isTempChecked) that the pages edit while the panel is open. show posts a view
 * event, derives the sub-category live flags and rebuilds the pager. Confirm copies the live flags
 * onto the saved ones, while close copies the saved flags back. Reset and item clicks change only
 * live flags, refresh the pages and post a bus message; setData then shows the resulting hotel
 * count.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.symerel.consumer.adapter.LocationFilterAdapter
import com.symerel.consumer.api.model.hotel.PoiCategory
import com.symerel.consumer.api.model.hotel.PoiOption
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterCloseEvent
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterConfirmEvent
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterResetEvent
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ClickLocationFilterTypeEvent
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ViewHourRoomLocationFilterEvent
import com.symerel.consumer.hotel.ui.event.hotellist.locationfilter.ViewLocationFilterEvent
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.ui.TwoRecyclerView
import com.symerel.search.R

import io.reactivex.functions.Action

import kotlinx.android.synthetic.main.view_area_filter_new_layout.view.*

/**
 * 位置区域筛选View
 */
class AreaFilterViewNew : FrameLayout {
    // Used to load the enter and exit animations and to build the page adapter.
    var mContext: Context

    // Stays null until updateList runs; while it is null every query below returns null or an
    // empty result and the pager is not built.
    var list: ArrayList<PoiCategory>? = null
    // cityId, cityName and the size of list together decide whether updateList skips a reload.
    var cityId = 0
    var cityName: String? = ""

    // Rebuilt on every setupViewPager call, so each show starts from fresh pages.
    private var adapter: LocationFilterAdapter? = null
    // 用于区分筛选入口
    var searchListType: String? = null
    // 确认后为true，表示需要按筛选条件更新列表
    private var needUpdateList = false

    // The category that owns at least one saved option, used to pick the page opened first.
    // Sub-category categories are searched through all their sub-lists, and flat categories
    // through their own options.
    val savedCategory: PoiCategory?
        get() {
            var cat: PoiCategory? = null
            // forEach never stops early, so if several categories have saved options the last one
            // in list order wins.
            list?.forEach {
                if (it.isCategory) {
                    val hasChecked: Boolean = it.subCategoryList
                            ?.flatMap { it.poiOptionList ?: emptyList() }
                            ?.any { it.isChecked } ?: false
                    if (hasChecked) {
                        cat = it
                    }
                } else {
                    val hasChecked: Boolean = it.poiOptionList
                            ?.any { it.isChecked } ?: false
                    if (hasChecked) {
                        cat = it
                    }
                }
            }
            return cat
        }

    val savedCategoryName: String?
        get() = savedCategory?.name

    //已选的
    val selectedLabelList: List<String>
        get() {
            // Labels come out in list order, category by category, and a checked option with a
            // null name adds an empty string.
            val labelList = ArrayList<String>()
            list?.forEach {
                if (it.isCategory) {
                    it.subCategoryList?.forEach {
                        it.poiOptionList?.forEach {
                            if (it.isChecked) {
                                labelList.add(it.name ?: "")
                            }
                        }
                    }
                } else {
                    it.poiOptionList?.forEach {
                        if (it.isChecked) {
                            labelList.add(it.name ?: "")
                        }
                    }
                }
            }
            return labelList
        }

    //实时已选
    val tempSelectedPoiList: List<PoiOption>
        get() {
            // Collects only options whose live flag is set; the flags on sub-categories are not
            // part of the result.
            val poiOptionList = ArrayList<PoiOption>()
            list?.forEach {
                if (it.isCategory) {
                    val list: List<PoiOption> =
                            it.subCategoryList?.flatMap { it.poiOptionList ?: emptyList() }
                                    ?.filter { it.isTempChecked } ?: emptyList()
                    poiOptionList.addAll(list)
                } else {
                    val list: List<PoiOption> =
                            it.poiOptionList?.filter { it.isTempChecked } ?: emptyList()
                    poiOptionList.addAll(list)
                }
            }
            return poiOptionList
        }

    //保存后已选
    val savedSelectedPoiList: List<PoiOption>
        get() {
            // Same walk as tempSelectedPoiList but reads the saved flag, so it changes only when a
            // confirm commits the live state.
            val poiOptionList = ArrayList<PoiOption>()
            list?.forEach {
                if (it.isCategory) {
                    val list: List<PoiOption> =
                            it.subCategoryList?.flatMap { it.poiOptionList ?: emptyList() }
                                    ?.filter { it.isChecked } ?: emptyList()
                    poiOptionList.addAll(list)
                } else {
                    val list: List<PoiOption> =
                            it.poiOptionList?.filter { it.isChecked } ?: emptyList()
                    poiOptionList.addAll(list)
                }
            }
            return poiOptionList
        }

    //已选
    val selectedLabel: String
        get() {
            var labelStr = ""
            // Each label gets a trailing comma, and the last one is cut below. For example "A" and
            // "B" give "A,B," and then "A,B"; no labels give "".
            for (label in selectedLabelList) {
                labelStr += "$label,"
            }
            if (labelStr.endsWith(",")) {
                labelStr = labelStr.substring(0, labelStr.length - 1)
            }
            return labelStr
        }

    val simpleSelectedLabel: String
        get() {
            var selectedLabel = selectedLabel
            // Keeps the first four characters and adds an ellipsis. For example "A,B,C,D" (7
            // characters) becomes "A,B,...", while "A,B" stays as it is.
            if (selectedLabel.length > 4) {
                selectedLabel = selectedLabel.substring(0, 4) + "..."
            }
            return selectedLabel
        }

    // Only an XML-style constructor exists. Inflating attaches the layout to this frame, and it
    // must come before initListeners because the listeners are set on the inflated views.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        LayoutInflater.from(context).inflate(R.layout.view_area_filter_new_layout, this, true)
        initListeners()
    }

    //把临时选中状态写回选中状态
    private fun applyTempToChecked() {
        // Copies sub-category flags as well as option flags, so both levels match the live state
        // after a commit.
        list
                ?.forEach {
                    if (it.isCategory) {
                        it.subCategoryList?.forEach { subCat ->
                            subCat.isChecked = subCat.isTempChecked
                            subCat.poiOptionList?.forEach {
                                it.isChecked = it.isTempChecked
                            }
                        }
                    } else {
                        it.poiOptionList?.forEach {
                            it.isChecked = it.isTempChecked
                        }
                    }
                }
    }

    // The elvis continue on a null list skips that category or sub-category and moves on to the
    // next one, rather than ending the whole walk.
    private fun syncTempFromChecked() {
        //临时选中状态恢复为已保存的选中状态
        val categories = list ?: return
        for (poiCategory in categories) {
            if (poiCategory.isCategory) {
                for (subCategory in poiCategory.subCategoryList ?: continue) {
                    subCategory.isTempChecked = subCategory.isChecked
                    for (poiOption in subCategory.poiOptionList ?: continue) {
                        poiOption.isTempChecked = poiOption.isChecked
                    }
                }
            } else {
                for (poiOption in poiCategory.poiOptionList ?: continue) {
                    poiOption.isTempChecked = poiOption.isChecked
                }
            }
        }
    }

    //某一个选项被临时选中时，其所属子分类的Temp状态随之变为选中
    private fun updateCategoryTempState() {
        // A sub-category is live-checked exactly when any of its options is live-checked, and it
        // is unchecked when its option list is null. Flat categories are left alone.
        list?.forEach {
            if (it.isCategory) {
                it.subCategoryList?.forEach { subCategory ->
                    subCategory.isTempChecked = subCategory.poiOptionList
                            ?.any { it.isTempChecked } ?: false
                }
            }
        }
    }

    fun updateList(
        list: List<PoiCategory>,
        cityId: Int,
        cityName: String?,
        autoSelect: Boolean,
        callback: Action,
    ) {
        // Returns without running callback when the city id, city name and category count all
        // match the current data, even if the category contents differ.
        if (this.list != null && this.cityId == cityId && this.cityName == cityName &&
                this.list != null && this.list!!.size == list.size
        ) {
            return
        }

        this.cityId = cityId
        this.cityName = cityName
        // A new list object, but it holds the same PoiCategory objects, so the flag changes below
        // are made on the caller's items.
        this.list = ArrayList(list)

        checkDefaultDistance(autoSelect)
        // 没有依赖默认的那个筛选项的，需要再更新
        if (autoSelect) {
            return
        }
        callback.run()
    }

    private fun checkDefaultDistance(needCheck: Boolean) {
        if (!needCheck) {
            return
        }
        var checked: PoiOption? = null
        list?.let {
            // firstOrNull gives null when no top-level option is named "5公里", and then nothing is
            // auto selected; options inside sub-categories are not searched.
            checked = list!!.flatMap { it.poiOptionList ?: emptyList() }
                    .firstOrNull { it.name == "5公里" }
        }

        checked?.let {
            it.isChecked = true
            it.isTempChecked = true
        }
    }

    fun dismiss(isConfirm: Boolean) {
        // The hour type picks which view event class records leaving the panel; show makes the
        // same choice.
        if (searchListType == "search_list_type_hour") {
            ViewHourRoomLocationFilterEvent().leave()
        } else {
            ViewLocationFilterEvent().leave()
        }

        visibility = View.GONE
        //将实时UI变更到CheckedstatusUI上来
        if (isConfirm) {
            applyTempToChecked()
        } else {
            syncTempFromChecked()
        }

        val roomInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fliter_select_view_out)
        setAnimation(roomInAnimation)
    }

    /**
     * 点重置时，清空临时选中状态并刷新各页
     */
    fun clearTempChecked() {
        // Only the live flags are cleared, so the saved selection stays as it was until a confirm
        // commits the reset.
        val categories = list
        if (categories != null) {
            for (poiCategory in categories) {
                if (poiCategory.isCategory) {
                    for (subCategory in poiCategory.subCategoryList ?: continue) {
                        subCategory.isTempChecked = false
                        for (poiOption in subCategory.poiOptionList ?: continue) {
                            poiOption.isTempChecked = false
                        }
                    }
                } else {
                    for (poiOption in poiCategory.poiOptionList ?: continue) {
                        poiOption.isTempChecked = false
                    }
                }
            }
        }
        notifyPagesChanged()
    }

    fun show() {
        if (searchListType == "search_list_type_hour") {
            ViewHourRoomLocationFilterEvent().enter()
            ViewHourRoomLocationFilterEvent().post()
        } else {
            ViewLocationFilterEvent().enter()
            ViewLocationFilterEvent().post()
        }
        visibility = View.VISIBLE
        val roomInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fliter_select_view_in)
        setAnimation(roomInAnimation)

        // Runs before the pager is rebuilt so the new pages show sub-category states that match
        // their options.
        updateCategoryTempState()

        setupViewPager()
    }

    private fun setupViewPager() {
        if (list == null) {
            return
        }

        // indexOf gives -1 when no category has saved options, and the check below turns that into
        // page 0.
        var saved: Int = list!!.indexOf(savedCategory)

        adapter = LocationFilterAdapter(list!!, mContext)
        viewPager.adapter = adapter
        dynamicPagerIndicator.setViewPager(viewPager)
        dynamicPagerIndicator.setOnItemTabClickListener(onItemTabClickListener)

        // The upper bound uses the adapter's page count, so any saved category with a page is
        // opened.
        viewPager!!.currentItem = if (
            saved < 0 || saved >= (viewPager.adapter?.count ?: 0)) 0 else saved
        // Keeping every page alive keeps them all as children of the pager, which is what
        // notifyPagesChanged walks over.
        viewPager.offscreenPageLimit = list!!.size
    }

    /**
     * 刷新各页面的列表
     */
    private fun notifyPagesChanged() {
        // Only page views attached as pager children are refreshed. A page is either a
        // TwoRecyclerView, which refreshes its own adapters, or a plain RecyclerView.
        for (i in 0 until viewPager.childCount) {
            val child = viewPager.getChildAt(i)
            if (child is TwoRecyclerView) {
                child.notifyAdapters()
            } else if (child is RecyclerView) {
                child.adapter?.notifyDataSetChanged()
            }
        }
    }

    // Set true by confirm and false by reset and item clicks; it is not changed when the panel is
    // closed.
    fun isNeedUpdateList(): Boolean = needUpdateList

    fun setNeedUpdateList(needUpdateList: Boolean) {
        this.needUpdateList = needUpdateList
    }

    // Close dismisses without a commit, confirm dismisses with a commit and reset clears the live
    // selection.
    private fun initListeners() {
        ivClose.setOnClickListener(CloseClickListener(this))
        filterBottomContainer.setOnClickListener(ConfirmClickListener(this))
        tvReset.setOnClickListener(ResetClickListener(this))
    }

    private val onItemTabClickListener = object : DynamicPagerIndicator.OnItemTabClickListener {
        override fun onItemTabClick(index: Int) {
            // A null list gives a null category name in the event; an index beyond the list
            // throws.
            val category: PoiCategory? = list?.get(index)

            ClickLocationFilterTypeEvent(category?.name).post()
        }
    }

    private class CloseClickListener(private val owner: AreaFilterViewNew) : View.OnClickListener {

        override fun onClick(arg0: View) {
            ClickLocationFilterCloseEvent().post()
            // Passing false makes dismiss restore the live flags from the saved ones.
            owner.dismiss(false)
        }
    }

    private class ConfirmClickListener(private val owner: AreaFilterViewNew) : View.OnClickListener {

        override fun onClick(arg0: View) {
            ClickLocationFilterConfirmEvent().post()
            // Commits the live flags into the saved ones before the update flag is set and the bus
            // message is posted.
            owner.dismiss(true)
            //更新全部
            owner.applyTempToChecked()

            owner.needUpdateList = true
            RxBus.getInstance()
                    .post(MsgEvent<Any>("hotel_list_area_sort_new_params"))
        }
    }

    private class ResetClickListener(private val owner: AreaFilterViewNew) : View.OnClickListener {

        override fun onClick(arg0: View) {
            ClickLocationFilterResetEvent().post()
            owner.clearTempChecked()

            owner.needUpdateList = false
            // For the hour type, reset only clears the pages: it shows no progress and posts no
            // bus message.
            if (owner.searchListType != "search_list_type_hour") {
                owner.setProgressVisible(true)
                RxBus.getInstance().post(MsgEvent<Any>("hotel_list_area_sort_new_params"))
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // Progress dots replace the count text only when visible is true and the type is not hour;
        // in every other case the count text is shown.
        if (visible
                && searchListType != "search_list_type_hour") {
            viewProgressDot.visibility = View.VISIBLE
            tvHotelNum.visibility = View.INVISIBLE
        } else {
            viewProgressDot.visibility = View.INVISIBLE
            tvHotelNum.visibility = View.VISIBLE
        }
    }

    /**
     * 选中某分类的选项时，取消其他分类的临时选中，并刷新各页
     */
    fun setOnItemClickAction(category: PoiCategory?) {
        // Categories are compared with equals to the given one, so passing null clears the live
        // flags of every category.
        list?.forEach {
            //不是该分类的选项都要取消临时选中
            if (it != category) {
                if (it.isCategory) {
                    it.subCategoryList?.forEach {
                        it.isTempChecked = false
                        it.poiOptionList?.forEach {
                            it.isTempChecked = false
                        }
                    }
                } else {
                    it.poiOptionList?.forEach {
                        it.isTempChecked = false
                    }
                }
            }
        }
        notifyPagesChanged()

        // An item click means the list is no longer committed, so the update flag goes back to
        // false until the next confirm.
        this.needUpdateList = false
        if (searchListType != "search_list_type_hour") {
            setProgressVisible(true)
            RxBus.getInstance().post(MsgEvent<Any>("hotel_list_area_sort_new_params"))
        }
    }

    // For non-hour types a count above zero shows the number of hotels, and zero or less shows the
    // no-match text. The hour type always shows fixed text, and the progress dots are hidden in
    // every case.
    fun setData(count: Int) {
        if (searchListType == "search_list_type_hour") {
            tvHotelNum!!.text = "确定"
        } else {
            if (count > 0) {
                tvHotelNum!!.text = "显示${count}家酒店"
            } else {
                tvHotelNum!!.text = "没有符合条件的酒店"
            }
        }
        setProgressVisible(false)
    }
}
