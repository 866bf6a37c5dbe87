/*
 * Shows autocomplete suggestions for a search key that is set from outside the fragment.
 * setSearchKey stores the key, and initData either shows the empty state or pushes the key into an
 * emitter. The emitter's stream waits 300 ms, reads an A/B flag in abTestSearch, and requests
 * suggestions with the matching abVersion. The response is flattened into one list, with each item
 * tagged by its group type, and handed to SearchListAdapter. A click posts a tracking event and
 * then routes by type to a hotel list or a hotel detail page, using hour-room variants when
 * searchListType is "search_list_type_hour".
 */
package com.symerel.consumer.search

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.symerel.consumer.ab.repos.search.AbMorePoiInComplete
import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.api.model.search.AutoCompleteResp
import com.symerel.consumer.api.model.search.AutocompleteItem
import com.symerel.consumer.booking.route.hotel.HourRoomDetailRequest
import com.symerel.consumer.booking.route.hotel.OpenHotelDetailRequest
import unnamed.BaseFragment
import com.symerel.consumer.hotel.ui.event.autosearch.ClickSearchItemEvent
import com.symerel.consumer.modules.coupons.entity.HotelEntity
import unnamed.ApiHeaders
import com.symerel.consumer.network.SearchApiService
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import com.symerel.consumer.search.adapter.SearchListAdapter
import com.symerel.consumer.search.model.RecentSearchParam
import com.symerel.consumer.search.util.SearchRouteUtils
import com.symerel.consumer.ui.decorators.VerticalListDividerItemDecoration
import com.symerel.consumer.utils.LocationHelper
import com.symerel.consumer.utils.Utils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.LoggerUtil
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

class AutoSearchFragment : BaseFragment() {

    override fun getScreenName(): String = "AutoSearchFragment"

    override fun requiresLogin(): Boolean = false
    private var recyclerView: RecyclerView? = null
    private var searchListAdapter: SearchListAdapter? = null
    /**
     * Captured when the debounce stream subscribes and null until then, so keys pushed before that
     * are dropped.
     */
    private var observableEmitter: ObservableEmitter<String>? = null
    /**
     * Holds the A/B flag subscription from the latest debounced search; each search replaces it,
     * and onDestroyView disposes it.
     */
    private var mDisposable: Disposable? = null
    @FromType
    private var fromType: String? = null
    /**
     * Exactly "search_list_type_hour" selects the hour-room routes; any other value, including
     * null, selects the regular hotel routes.
     */
    var searchListType: String? = null
    /**
     * Read when the request is built rather than when it is emitted, so the query is always the
     * latest key.
     */
    private var searchKey: String? = null

    /**
     * Source-only retention, so the marker on fromType is gone before runtime and enforces
     * nothing.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FromType {
        companion object
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container.
        val view = inflater.inflate(com.symerel.search.R.layout.fragment_autosearch, null)
        initView(view)
        // Subscribing here emits the current key once, so a request follows about 300 ms later
        // even if initData is never called.
        initDebounceSetting()
        return view
    }

    // Search key changes are debounced before the autocomplete request is sent
    private fun initDebounceSetting() {
        // Only the last key after a 300 ms pause gets through: keys pushed at 0, 100 and 250 ms
        // give one request at about 550 ms. The emitted value itself is ignored, because
        // abTestSearch reads searchKey.
        getSearchKeyObservable()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { abTestSearch() },
                        Consumer { e -> LoggerUtil.logThrowable(e.message, e) })
    }

    private fun getSearchKeyObservable(): Observable<String> {
        // Because of subscribeOn(io), this block runs on an io thread, so observableEmitter is
        // assigned asynchronously. It also emits the current key at once, turning null into an
        // empty string.
        return Observable.create<String> { subscriber ->
            observableEmitter = subscriber
            subscriber.onNext(searchKey ?: "")
        }
    }

    fun initData() {
        // A null or empty key shows the empty state and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showEmptyView()
        } else {
            debounceRequestAutoCompleteList()
        }
    }

    fun setFromType(fromType: String) {
        this.fromType = fromType
    }

    /**
     * Only stores the key; initData must follow to trigger a request or the empty state.
     */
    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

    private fun debounceRequestAutoCompleteList() {
        // If the stream has not subscribed yet, the key is silently not sent.
        if (observableEmitter != null) {
            observableEmitter!!.onNext(searchKey ?: "")
        }
    }

    private fun initView(view: View) {
        initRecyclerView(view)
    }

    private fun initRecyclerView(view: View) {
        recyclerView = view.findViewById(com.symerel.search.R.id.recyclerView) as RecyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        addDividerItemDecoration()
        searchListAdapter = SearchListAdapter()
        recyclerView!!.adapter = searchListAdapter
        // Adapter clicks go to onSearchItemClick, which chooses the route from the item's type.
        searchListAdapter!!.setItemClickListener(object : SearchListAdapter.ItemClickListener {
            override fun onItemClick(autocompleteItem: AutocompleteItem) {
                onSearchItemClick(autocompleteItem)
            }
        })
    }

    private fun addDividerItemDecoration() {

        var itemDecoration = VerticalListDividerItemDecoration(com.lormevan.hotel.bizlibrary.R.drawable.divider_line_light_grey_1dp)
        // The divider is inset 12 dp on each side, converted to pixels.
        itemDecoration.setLeftPadding(Utils.dpToPx(12f))
        itemDecoration.setRightPadding(Utils.dpToPx(12f))
        recyclerView!!.addItemDecoration(itemDecoration)
    }

    private fun abTestSearch() {
        // A true flag sends abVersion "1"; false or any error sends "0", so a request still goes
        // out.
        mDisposable = AbMorePoiInComplete.getFlag()
                .subscribe(Consumer<Boolean> { requestAutoCompleteList(it) },
                        Consumer<Throwable> { requestAutoCompleteList(false) })
    }

    private fun requestAutoCompleteList(isAb2: Boolean) {
        val params = ApiParams.getCommonParams()
        params.put("query", searchKey)
        params.put("abVersion", if (isAb2) "1" else "0")
        RetrofitModule.createService(SearchApiService::class.java).fetchAutoComplete(
                ApiHeaders.getDefaultHeaders(), params)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<AutoCompleteResp>() {
                    override fun onSuccess(data: AutoCompleteResp) {
                        onRequestAutoCompleteListSuccess(data)

                    }
                })
    }

    private fun onRequestAutoCompleteListSuccess(data: AutoCompleteResp?) {
        // Each group's items are copied in order and stamped with the group's type. For example, a
        // "city" group of 2 and a "hotel" group of 3 give 5 rows, which onSearchItemClick later
        // switches on.
        val dataList: MutableList<AutocompleteItem> = ArrayList()

        data?.queryResponse?.let {
            it.forEach { queryResponseBean ->
                queryResponseBean.list?.forEach {
                    it.type = queryResponseBean.type
                    dataList.add(it)
                }
            }
        }
        // A null response, null groups or groups that are all empty end in the empty state.
        if (dataList.size > 0) {
            searchListAdapter?.replaceItems(dataList)
        } else {
            showEmptyView()
        }
    }


    private fun showEmptyView() {
        // Does nothing if the adapter has not been created yet.
        searchListAdapter?.let {
            it.setNoData(true)
            it.notifyDataSetChanged()
        }
    }


    private fun onSearchItemClick(searchItem: AutocompleteItem) {
        // Tracking runs for every click, including types that match no branch below.
        postItemClickEvent()
        AbMorePoiInComplete.recordClickSug()
        searchItem.type.let {
            // Types other than city, hotel and poi cause no navigation.
            when (it) {
                "city" -> {
                    // The city's id moves to cityId and id is cleared, so the list opens for that
                    // city with no POI id.
                    searchItem.cityId = searchItem.id
                    searchItem.id = ""
                    route2HotelList(searchItem)
                }
                "hotel" -> {
                    // Hour mode opens the hour-room detail and saves no recent search; regular
                    // mode opens the hotel detail and records it as a recent search.
                    if (searchListType == "search_list_type_hour") {
                        HourRoomDetailRequest(HotelEntity(searchItem.getIdInt(), "")).post()
                    } else {
                        route2HotelPage(searchItem)
                        RecentSearchParam.saveRecentSearchParamForHotelDetail(searchItem)
                    }
                }
                "poi" -> route2HotelList(searchItem)
            }
        }
    }

    private fun postItemClickEvent() {
        // With no last known location, the event carries an empty city and 0.0 for both
        // coordinates.
        val locationBean = LocationHelper.getLastLocation()
        var city = ""
        var latitude: Double = 0.toDouble()
        var longitude: Double = 0.toDouble()
        if (locationBean != null) {
            city = locationBean.city
            latitude = locationBean.getLatitude()
            longitude = locationBean.getLongitude()
        }
        ClickSearchItemEvent(searchKey, city, latitude, longitude).post()
    }

    private fun route2HotelList(item: AutocompleteItem) {
        var hotelListIntentBean: HotelListIntentBean?
        hotelListIntentBean = HotelListIntentBean(
                item.cityIdInt, item.city,
                item.getPoiLongitudeString(), item.getPoiLatitudeString(),
                item.id, item.getDisplayName(), "sug", "")

        if (searchListType == "search_list_type_hour") {
            SearchRouteUtils.openHourRoomList(hotelListIntentBean)
        } else {
            SearchRouteUtils.openHotelList(hotelListIntentBean)
        }
    }

    private fun route2HotelPage(item: AutocompleteItem) {
        val detailRequest = OpenHotelDetailRequest()
        detailRequest.setHotelId(item.getIdInt())
        detailRequest.post()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the A/B flag subscription left by the last debounced search.
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
    }

}
