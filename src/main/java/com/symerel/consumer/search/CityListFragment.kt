/*
 * Shows a city picker: a RecyclerView of cities grouped under sticky letter headers, with an index
 * bar on the right that jumps to a group. initView must run before initData, because the city-load
 * callback dereferences the adapter and index bar with !!. Loaded groups are flattened into one
 * list; each city gets its group letter, and the last city of each group is flagged for a divider.
 * Taps on a city, a recent search or the location row go to an hour-room list, a hotel list, a POI
 * list or a hotel detail page. The choice depends on searchListType and an AB flag, and the Rx
 * subscriptions are kept in one CompositeDisposable.
 */
package com.symerel.consumer.search

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.lormevan.hotel.bizlibrary.R
import com.symerel.consumer.ab.repos.search.AbMorePoiInComplete
import com.symerel.consumer.ab.repos.search.AbSearchListFromCityList
import com.symerel.consumer.adapter.StickyHeaderDecoration
import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.api.model.search.AutocompleteItem
import com.symerel.consumer.api.model.search.CityListResp
import com.symerel.consumer.booking.route.hotel.HourRoomDetailRequest
import com.symerel.consumer.booking.route.hotel.OpenHotelDetailRequest
import com.symerel.consumer.booking.route.search.PoiListRequest
import com.symerel.consumer.booking.route.search.data.PoiListRequestData
import unnamed.BaseFragment
import com.symerel.consumer.hotel.ui.event.citylist.ClickCityItemEvent
import com.symerel.consumer.hotel.ui.event.citylist.ClickMyLocationEvent
import com.symerel.consumer.hotel.ui.event.citylist.ClickSearchHistoryEvent
import com.symerel.consumer.modules.coupons.entity.HotelEntity
import com.symerel.consumer.search.adapter.CityListAdapter
import com.symerel.consumer.search.model.LocationItem
import com.symerel.consumer.search.model.RecentSearchParam
import com.symerel.consumer.search.util.SearchRouteUtils
import com.symerel.consumer.ui.decorators.VerticalListDividerItemDecoration
import com.symerel.consumer.ui.view.IndexBar
import com.lormevan.consumer.ui.view.OyoTextView
import com.symerel.consumer.util.CacheUtil
import com.symerel.consumer.utils.Utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import oyo.consumer.com.baselibrary.util.LoggerUtil

class CityListFragment : BaseFragment(), CityListAdapter.ItemClickListener {

    override fun getScreenName(): String = "CityListFragment"

    override fun requiresLogin(): Boolean = false

  companion object {
    /**
     * Public read-only view of TAG; the divider decoration uses it as its log tag.
     */
    val tag: String
      get() = TAG

    private var TAG = "CityListFragment"

    /**
     * Index entry for the location section; touching it scrolls to adapter position 0.
     */
    private var DEFAULT_INDEX_CHARACTER = "#"

    /**
     * 20dp in pixels. A city row that shows a divider gets twice this as bottom space, and its
     * divider is drawn shifted down by this amount.
     */
    private val CITYITEM_DIVIDER_PADDINGTOP = Utils.dpToPx(20f)
  }

  private var cityListAdapter: CityListAdapter? = null

  /**
   * 右边导航条
   */
  private var indexBar: IndexBar? = null

  /**
   * 城市列表
   */
  var recyclerView: RecyclerView? = null

  private var linearLayoutManager: LinearLayoutManager? = null

  /**
   * 右侧索引列表
   */
  private var indexStringList = mutableListOf<String>()

  //首页城市列表进入
  var isFromHome: Boolean = false

  private var disposables = CompositeDisposable()

  /**
   * 城市搜索列表，搜索类型
   */
  var searchListType: String? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {

    val view = inflater.inflate(com.symerel.search.R.layout.fragment_citylist, null)

    // Views and adapter are created here, before data is requested, since onRequestCityListSuccess
    // uses cityListAdapter!! and indexBar!!.
    initView(view)

    // 获取city data
    initData()

    return view
  }


  private fun initData() {

    requestCityList()

    abMorePoiInCompletePV()

  }

  /**
   * 报埋点track
   */
  private fun abMorePoiInCompletePV() {
    // The page view is recorded on success and on error alike; the flag value itself is ignored.
    val disposable = AbMorePoiInComplete.getFlag()
        .subscribe({ AbMorePoiInComplete.recordPageView() }, { AbMorePoiInComplete.recordPageView() })
    disposables.add(disposable)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing cancels the current subscriptions but keeps the composite usable, so
    // subscriptions made after this point still run.
    disposables.clear()
  }

  /**
   * 初始化View
   */
  private fun initView(view: View) {
    initRecyclerView(view)
    initIndexBar(view)
  }

  private fun initIndexBar(view: View) {
    indexBar = view.findViewById(com.symerel.search.R.id.indexBar)

    // The touched position is ignored; scrolling is driven only by the index letter.
    indexBar!!.setOnItemTouchListener { position: Int, indexString: String -> onIndexItemTouch(indexString) }
  }

  private fun initRecyclerView(view: View) {
    // When the fragment has no context, nothing is set up: recyclerView, adapter and decorations
    // stay unset.
    val context = context ?: return
    recyclerView = view.findViewById(com.symerel.search.R.id.recyclerView)

    linearLayoutManager = LinearLayoutManager(context)
    recyclerView?.layoutManager = linearLayoutManager

    cityListAdapter = CityListAdapter(context)
    recyclerView?.adapter = cityListAdapter
    cityListAdapter!!.setItemClickListener(this)

    // Both decorations read cityListAdapter when drawing, so the adapter is assigned first.
    addDividerItemDecoration()
    addStickyHeaderDecoration()

    // Hides the keyboard on any touch over the list; returning false never intercepts, so
    // scrolling and item clicks still work.
    recyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
      override fun onInterceptTouchEvent(rv: RecyclerView?, e: MotionEvent?): Boolean {
        Utils.hideKeyboard(baseActivity)
        return false
      }
    })
  }

  private fun addStickyHeaderDecoration() {
    val stickyHeaderDecoration = StickyHeaderDecoration()
    stickyHeaderDecoration.setStickyEnabled(true)
    stickyHeaderDecoration.setOverlapEnabled(false)
    recyclerView?.addItemDecoration(stickyHeaderDecoration)
    stickyHeaderDecoration.setStickyHeaderPositionChangeListener(object : StickyHeaderDecoration.StickyHeaderPositionChangeListener {
      override fun onHeaderPositionChanged(info: StickyHeaderDecoration.HeaderInfo, scrollOffset: Int) {
        val view = info.view
        if (view is OyoTextView) {
          // Header's distance from the top; negative once it has scrolled above, which hides the
          // decoration view.
          val offsetTop = info.position - scrollOffset
          view.getViewDecoration().visibility = if (offsetTop >= 0) View.VISIBLE else View.GONE

          // Size runs linearly from min at offset 0 to max at offset scrollRange. Min and max are
          // both 12 here, so textSizeStep is 0 and every branch gives 12sp (offset 40: 12 + 0 * 40
          // / 80 = 12).
          var textSize = minTextSize
          if (offsetTop < 0) {
            textSize = minTextSize
          } else if (offsetTop < scrollRange) {
            textSize = minTextSize + textSizeStep * offsetTop / scrollRange
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            // Returns early only to skip the identical setTextSize call below.
            return
          } else {
            textSize = maxTextSize
          }
          view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
      }

      // Same units as info.position and scrollOffset.
      private val scrollRange = 80
      private val minTextSize = 12f
      private val maxTextSize = 12f
      private val textSizeStep = maxTextSize - minTextSize
    })
  }

  private fun addDividerItemDecoration() {
    val dividerItemDecoration = object : VerticalListDividerItemDecoration(R.drawable.divider_line_light_grey_1dp) {
      override fun drawDivider(c: Canvas, left: Int, top: Int, right: Int, bottom: Int, position: Int) {
        // cityList 中 包含 locationItem 和 searchItem
        val cityIndex = cityListAdapter!!.toCityIndex(position)
        val citiesBeanList = cityListAdapter!!.citiesList
        if (cityIndex >= 0 && cityIndex < cityListAdapter!!.cityCount) {
          val citiesBean = citiesBeanList[cityIndex]

          // Logs on every divider draw for every visible city row.
          LoggerUtil.log(CityListFragment.tag, " cityItemPosition= $cityIndex  ${citiesBean!!.name} ${citiesBean.isShowDivider} position=$position")
          if (citiesBean.isShowDivider) {
            // Moves the divider down by the padding so it sits inside the extra bottom space from
            // getItemOffsets.
            super.drawDivider(c, left, top + CITYITEM_DIVIDER_PADDINGTOP, right, bottom + CITYITEM_DIVIDER_PADDINGTOP, position)
          }
        }
      }

      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        val position = parent.getChildAdapterPosition(view)

        // The same position-to-city mapping as drawDivider, so space is reserved exactly for the
        // rows whose dividers get drawn.
        val cityIndex = cityListAdapter!!.toCityIndex(position)
        val citiesBeanList = cityListAdapter!!.citiesList
        if (cityIndex >= 0 && cityIndex < cityListAdapter!!.cityCount) {
          val citiesBean = citiesBeanList[cityIndex]
          // Only a city flagged isShowDivider (the last of its group) gets the 40dp bottom gap;
          // other rows keep no offset.
          citiesBean?.let { if (it.isShowDivider) outRect.bottom = CITYITEM_DIVIDER_PADDINGTOP * 2 }
        }
      }

    }
    dividerItemDecoration.setLeftPadding(Utils.dpToPx(12F))
    dividerItemDecoration.setRightPadding(Utils.dpToPx(12F))

    recyclerView!!.addItemDecoration(dividerItemDecoration)
  }

  /**
   * cityListAdapter 更新列表
   */
  private fun notifyCityListAdapter() {
    if (cityListAdapter != null) {
      cityListAdapter!!.notifyDataSetChanged()
    }
  }

  /**
   * 索引映射
   */
  private fun onIndexItemTouch(indexString: String) {
    // Stays 0 for "#", the top of the list.
    var targetIndex = 0

    if (indexString != DEFAULT_INDEX_CHARACTER) {
      val beanList = cityListAdapter!!.citiesList
      val citySize = beanList.size
      // 未找到对应分组时定位到第一个城市
      targetIndex = ((0 until citySize).firstOrNull { TextUtils.equals(beanList[it].groupWord, indexString) } ?: 0) +
          CityListAdapter.headerCount() + 1
    }

    if (linearLayoutManager != null) {
      // Out-of-range targets are ignored; offset 0 puts the target row at the top.
      if (targetIndex < linearLayoutManager!!.itemCount) {
        linearLayoutManager!!.scrollToPositionWithOffset(targetIndex, 0)
      }
    }
  }

  override fun onCityItemClicked(citiesBean: CityListResp.CitiesBean, position: Int) {
    // The AB flag picks the destination: false opens the POI list, true opens the hour-room or
    // hotel list, and an error also falls back to the POI list.
    val disposable = AbSearchListFromCityList.getFlag().subscribe(
        { isOpenHotelList ->
          if (!isOpenHotelList) {
            route2PoiList(citiesBean)
          } else {
            if (searchListType == "search_list_type_hour") {
              val listIntentBean = HotelListIntentBean(
                  citiesBean.id?.toInt(), citiesBean.name, "", "", "", "", "click", "", false)
              SearchRouteUtils.openHourRoomList(listIntentBean)
            } else {
              val listIntentBean = HotelListIntentBean(
                  citiesBean.id?.toInt(), citiesBean.name, "", "", "", "", "click", "", isFromHome)
              SearchRouteUtils.openHotelList(listIntentBean)
            }
          }
        },
        {
          // AB接口请求失败，兜底poiList页
          route2PoiList(citiesBean)
        }
    )
    disposables.add(disposable)
    // Posted right away, without waiting for the flag result.
    ClickCityItemEvent("城市列表", position, citiesBean.name).post()
  }

  override fun onRecentSearchItemClicked(recentSearchParam: RecentSearchParam, position: Int) {
    onSearchItemClick(recentSearchParam)
    ClickSearchHistoryEvent(position).post()
  }

  override fun onLocationItemClicked(locationItem: LocationItem) {
    // No city id; the query uses the device coordinates with source "current_location".
    val listIntentBean = HotelListIntentBean(
        null, locationItem.locationCity, locationItem.longitudeString, locationItem.latitudeString,
        null, locationItem.locationAddress, "current_location", null)

    if (searchListType == "search_list_type_hour") {
      SearchRouteUtils.openHourRoomList(listIntentBean)
    } else {
      SearchRouteUtils.openHotelList(listIntentBean)
    }
    ClickMyLocationEvent().post()
  }

  /**
   * Routes by item type "hotel", "city" or "poi"; any other type does nothing.
   */
  private fun onSearchItemClick(searchItem: AutocompleteItem) {
    if (TextUtils.equals(searchItem.type, "hotel")) {
      if (searchListType == "search_list_type_hour") {
        // Hour-mode hotel taps open hour-room detail and are not saved to history, unlike the
        // normal branch.
        val request = HourRoomDetailRequest(HotelEntity(searchItem.idInt, ""))
        request.post()
      } else {
        route2HotelPage(searchItem)
        // 历史记录中存储 hotel
        RecentSearchParam.saveRecentSearchParamForHotelDetail(searchItem)
      }

    } else if (TextUtils.equals(searchItem.type, "city")) {
      val searchListIntentBean = HotelListIntentBean(
          searchItem.idInt, searchItem.city, "", "", "", "", "history", "")
      if (searchListType == "search_list_type_hour") {
        SearchRouteUtils.openHourRoomList(searchListIntentBean)
      } else {
        SearchRouteUtils.openHotelList(searchListIntentBean)
      }
    } else if (TextUtils.equals(searchItem.type, "poi")) {
      // A POI search uses the POI's city id, its coordinates, its id and its display name.
      val searchListIntentBean = HotelListIntentBean(
          searchItem.cityIdInt, searchItem.city, searchItem.poiLongitudeString,
          searchItem.poiLatitudeString, searchItem.id,
          searchItem.displayName, "history", "")
      if (searchListType == "search_list_type_hour") {
        SearchRouteUtils.openHourRoomList(searchListIntentBean)
      } else {
        SearchRouteUtils.openHotelList(searchListIntentBean)
      }
    }
  }


  private fun requestCityList() {
    CacheUtil.getCities(context, Consumer { this.onRequestCityListSuccess(it) })
  }

  private fun onRequestCityListSuccess(list: List<CityListResp.ClassifyCitiesBean>?) {
    // A null or empty result leaves the adapter and index bar as they were.
    if (list != null && list.isNotEmpty()) {
      val dataList = mutableListOf<CityListResp.CitiesBean>()
      var preOne: CityListResp.CitiesBean? = null

      indexStringList.clear()
      // "#" is added only if the adapter exists and reports a location row.
      if (cityListAdapter != null && CityListAdapter.hasLocationItem()) {
        indexStringList.add(DEFAULT_INDEX_CHARACTER)
      }

      for (classifyCitiesBean in list) {
        indexStringList.add(classifyCitiesBean.groupWord.toUpperCase())

        // Each non-null city gets its group's letter, so onIndexItemTouch can search the flat
        // list; null entries are skipped.
        classifyCitiesBean.cities.forEach {
          it?.let {
            it.groupWord = classifyCitiesBean.groupWord
            dataList.add(it)
            preOne = it
          }
        }

        preOne?.isShowDivider = true
      }
      preOne?.isShowDivider = false

      cityListAdapter!!.replaceCities(dataList)
      indexBar!!.setDatas(indexStringList)
    }

  }

  /**
   * 跳转到POI列表页
   */
  private fun route2PoiList(citiesBean: CityListResp.CitiesBean) {
    val id = citiesBean.id
    val name = citiesBean.name
    // A null list type falls back to "search_list_type_hotel" for the POI page.
    val searchListType = this.searchListType ?: "search_list_type_hotel"
    val requestData = PoiListRequestData(id, name, false, searchListType, isFromHome)
    val poiListRequest = PoiListRequest(requestData)
    poiListRequest.post()
  }

  /**
   * 跳转到酒店详情页
   */
  private fun route2HotelPage(searchItem: AutocompleteItem) {
    val hotelDetailRequest = OpenHotelDetailRequest()
    hotelDetailRequest.hotelId = searchItem.idInt
    hotelDetailRequest.post()
  }

  /**
   * Redraws rows from the adapter's current data whenever the fragment is shown again.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      notifyCityListAdapter()
    }
  }

  override fun onResume() {
    super.onResume()
    // Redraws rows each time the fragment resumes.
    notifyCityListAdapter()
  }
}
