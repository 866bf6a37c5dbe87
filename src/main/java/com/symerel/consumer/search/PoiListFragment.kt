/*
 * Shows points of interest for one city: a header that opens the whole city's list, a tag group of
 * hot POIs and a list of normal POIs. onCreateView finds the views first and then fetches a
 * hotSort flag from AbRepoHotPoiSort. Success or error both lead to initData, which either
 * requests the POI list for cityId or shows the empty view. The response fills both sections. Each
 * click opens the hourly-room or hotel list, chosen by searchListType, and then posts an event.
 * cityId, cityName, searchListType and isFromHome are read when the view is built and on each
 * click, so the caller sets them before onCreateView.
 */
package com.symerel.consumer.search

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.api.model.search.PoiListResp
import unnamed.BaseFragment
import com.symerel.consumer.hotel.ui.event.poi.ClickHotPoiItemEvent
import com.symerel.consumer.hotel.ui.event.poi.ClickNormalPoiItemEvent
import com.symerel.consumer.hotel.ui.event.poi.ClickPoiSelectCityEvent
import unnamed.ApiHeaders
import com.symerel.consumer.network.SearchApiService
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import com.symerel.consumer.search.ab.AbRepoHotPoiSort
import com.symerel.consumer.search.adapter.NormalPoiListAdapter
import com.symerel.consumer.search.util.SearchRouteUtils
import unnamed.ResourceUtils
import com.symerel.consumer.utils.Utils
import com.symerel.search.R
import io.reactivex.functions.Consumer
import me.gujun.android.taggroup.TagGroup
import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

class PoiListFragment : BaseFragment() {

    override fun getScreenName(): String = "PoiListFragment"

    override fun requiresLogin(): Boolean = false

    var cityId: String? = null
    var cityName: String? = null
    /**
     * Only "search_list_type_hour" selects the hourly-room list; any other value, null included,
     * selects the hotel list.
     */
    var searchListType: String? = null
    /**
     * Passed only on the hotel-list path; the hourly-room intents are built without it.
     */
    var isFromHome = false

    private lateinit var cityLinearLayout: LinearLayout
    private lateinit var cityTextView: TextView

    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var rootLinearLayout: LinearLayout
    private lateinit var listLinearLayout: LinearLayout
    private lateinit var emptyLinearLayout: LinearLayout

    /**
     * Hot POIs from the last non-empty hot list; onHotTagClick maps a tapped tag name back to its
     * item here. While null, tag taps do nothing.
     */
    private var hotList: List<PoiListResp.PoiItemBean>? = null

    private var hotTextView: TextView? = null
    private lateinit var hotTagGroup: TagGroup

    private lateinit var normalTextView: TextView
    private lateinit var normalRecyclerView: RecyclerView
    private var normalAdapter: NormalPoiListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_poilist, null)
        initView(view)
        // Must follow initView, because its callbacks reach initData, which uses the lateinit list
        // and empty containers that initView assigns.
        initAb()
        return view
    }

    private fun initAb() {
        AbRepoHotPoiSort.retriveFlagsAndSample()
                .subscribe(Consumer { data -> initData(data) }, Consumer { initData("0") })
    }

    private fun initCityHeaderView(view: View) {
        cityLinearLayout = view.findViewById(R.id.cityLinearLayout)
        cityLinearLayout.setOnClickListener(CityHeaderClickListener(this))

        cityTextView = view.findViewById(R.id.cityTextView)
        // Only a non-empty name makes the header visible and gives it text; otherwise its
        // visibility stays as the layout sets it.
        if (!TextUtils.isEmpty(cityName)){
            cityLinearLayout.visibility = View.VISIBLE
            cityTextView.text = ResourceUtils.getString(R.string.city_all_hotels, cityName)
        }
    }

    private fun initData(hotSort: String) {
        // Without a city nothing is requested, so the list area is swapped for the empty view at
        // once.
        if (!TextUtils.isEmpty(cityId)) {
            requestPoiList(cityId!!, hotSort)
        } else {
            listLinearLayout.visibility = View.GONE
            emptyLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun initHotRecyclerView(view: View) {
        hotTextView = view.findViewById(R.id.hotTextView)
        hotTagGroup = view.findViewById(R.id.hotTagGroup)
        // Tags carry only names. trackHotPoiClick runs for every tap, even when no POI matches the
        // name.
        hotTagGroup.setOnTagClickListener(object:TagGroup.OnTagClickListener{
            override fun onTagClick(tag: String?) {
                onHotTagClick(tag)
                AbRepoHotPoiSort.trackHotPoiClick()
            }
        })
    }

    private fun initNestedScrollView(view: View) {
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
        rootLinearLayout = view.findViewById(R.id.rootLinearLayout)
        // Any touch on the scroll area hides the keyboard. Returning false leaves the touch to the
        // scroll view, so scrolling still works.
        nestedScrollView.setOnTouchListener { _, _ ->
            Utils.hideKeyboard(baseActivity)
            false
        }
        listLinearLayout = view.findViewById(R.id.listLinearLayout)
        emptyLinearLayout = view.findViewById(R.id.emptyLinearLayout)
    }

    private fun initNormalRecyclerView(view: View) {
        normalTextView = view.findViewById(R.id.normalTextView)
        normalRecyclerView = view.findViewById(R.id.normalRecyclerView)
        // A LinearLayoutManager whose canScrollVertically() override always returns false.
        val layoutManager = object : androidx.recyclerview.widget.LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        normalRecyclerView.layoutManager = layoutManager
        // With vertical and nested scrolling off, the list is laid out in full inside the
        // NestedScrollView and scrolls with it.
        normalRecyclerView.isNestedScrollingEnabled = false
        normalRecyclerView.setHasFixedSize(true)
        normalRecyclerView.isFocusable = false
        normalAdapter = NormalPoiListAdapter()
        normalRecyclerView.adapter = normalAdapter
        normalAdapter!!.setOnItemClickListener(object : NormalPoiListAdapter.ItemClickListener {
            override fun onItemClick(poiItem: PoiListResp.PoiItemBean) {
                // Normal items pass clickFrom "click", while hot tags pass "recommend".
                route2SearchList(poiItem, "click")
                postClickNormalPoiItemEvent(poiItem)
            }
        })
    }

    private fun initView(view: View) {
        initNestedScrollView(view)
        initCityHeaderView(view)
        initHotRecyclerView(view)
        initNormalRecyclerView(view)
    }

    /**
     * An empty cityId does nothing. A non-numeric one, e.g. "abc", makes Integer.valueOf throw
     * before any navigation or event, and the catch below swallows it.
     */
    internal fun onCityClick() {
        if (!TextUtils.isEmpty(cityId)) {
            try {
                val cityIdInt = Integer.valueOf(cityId)
                if (searchListType == "search_list_type_hour") {
                    // The POI fields are empty strings here, whereas route2SearchList fills them
                    // from the tapped item.
                    val intentBean = HotelListIntentBean(cityIdInt, cityName, "", "", "", "", "click", "")
                    SearchRouteUtils.openHourRoomList(intentBean)
                } else {
                    val intentBean = HotelListIntentBean(cityIdInt, cityName, "", "", "", "", "click", "", isFromHome)
                    SearchRouteUtils.openHotelList(intentBean)
                }
                // Reached only after a navigation call returns, so a failed parse posts no event.
                postClickPoiSelectCityEvent()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
    }

    private fun onHotTagClick(poiName: String?) {
        // Matches by exact name. If two POIs share a name, the first wins. A tag with no match
        // does nothing.
        if (hotList == null) return
        for (item in hotList!!) {
            if (poiName == item.name) {
                route2SearchList(item, "recommend")
                postClickHotPoiItemEvent(item)
                break
            }
        }
    }

    /**
     * Each section is shown only for a non-empty list and hidden otherwise. hotList is replaced
     * only by a non-empty hot list, so an empty one leaves the old items for lookups while the
     * tags are hidden.
     */
    private fun onRequestPoiListSuccess(poiList: PoiListResp?) {
        if (poiList != null) {
            if (poiList.hotPoiList != null && poiList.hotPoiList.isNotEmpty()) {
                hotList = poiList.hotPoiList
                hotTagGroup.setTags(hotList?.map {  it.name })
                setHotRecyclerViewVisibility(View.VISIBLE)
            } else {
                setHotRecyclerViewVisibility(View.GONE)
            }
            if (poiList.poiList != null && poiList.poiList.isNotEmpty()) {
                normalAdapter?.replaceItems(poiList.poiList)
                setNormalRecyclerViewVisibility(View.VISIBLE)
            } else {
                setNormalRecyclerViewVisibility(View.GONE)
            }
        }
        // && binds tighter than ||. The empty view appears for a null response, or when both lists
        // are null or empty. For example, an empty hot list with 3 normal items keeps the list
        // area.
        if (poiList == null || poiList.hotPoiList.isNullOrEmpty() && poiList.poiList.isNullOrEmpty()) {
            listLinearLayout.visibility = View.GONE
            emptyLinearLayout.visibility = View.VISIBLE
        }
    }

    private fun postClickHotPoiItemEvent(poiItem: PoiListResp.PoiItemBean) {
        // A null POI name is sent as an empty string, so the event always gets a non-null name.
        ClickHotPoiItemEvent("\u70ed\u95e8POI", poiItem.name ?: "").post()
    }

    private fun postClickNormalPoiItemEvent(poiItem: PoiListResp.PoiItemBean) {
        ClickNormalPoiItemEvent("POI\u5217\u8868", poiItem.name ?: "").post()
    }

    private fun postClickPoiSelectCityEvent() {
        ClickPoiSelectCityEvent().post()
    }

    private fun requestPoiList(cityId: String, hotSort: String) {
        val params = ApiParams.getCommonParams()
        // The common params are extended with this fragment's city and the hotSort flag chosen in
        // initAb.
        params["cityId"] = cityId
        params["hotSort"] = hotSort
        RetrofitModule.createService(SearchApiService::class.java)
                .fetchPoiList(ApiHeaders.getDefaultHeaders(), params)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<PoiListResp>() {

                    override fun onSuccess(data: PoiListResp) {
                        onRequestPoiListSuccess(data)
                    }

                    // Returns true for every response, which leaves the empty-list checks to
                    // onRequestPoiListSuccess.
                    override fun validateData(data: PoiListResp): Boolean {
                        return true
                    }
                })
    }

    /**
     * A null, empty or non-numeric cityId makes Integer.valueOf throw NumberFormatException, which
     * is caught below, so the tap opens nothing.
     */
    private fun route2SearchList(poiItem: PoiListResp.PoiItemBean, clickFrom: String) {
        try {
            val cityIdInt = Integer.valueOf(cityId)
            if (searchListType == "search_list_type_hour") {
                // Same branch on searchListType as onCityClick, but carrying the POI's longitude,
                // latitude, id and name.
                val intentBean = HotelListIntentBean(cityIdInt, cityName, poiItem.longitude, poiItem.latitude, poiItem.id.toString(), poiItem.name, clickFrom, "")
                SearchRouteUtils.openHourRoomList(intentBean)
            } else {
                val intentBean = HotelListIntentBean(cityIdInt, cityName, poiItem.longitude, poiItem.latitude, poiItem.id.toString(), poiItem.name, clickFrom, "", isFromHome)
                SearchRouteUtils.openHotelList(intentBean)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }

    /**
     * The title and tags are toggled together so the heading never shows without its content; the
     * normal section below pairs its views the same way.
     */
    private fun setHotRecyclerViewVisibility(visibility: Int) {
        hotTextView!!.visibility = visibility
        hotTagGroup.visibility = visibility
    }

    private fun setNormalRecyclerViewVisibility(visibility: Int) {
        normalTextView.visibility = visibility
        normalRecyclerView.visibility = visibility
    }

}
