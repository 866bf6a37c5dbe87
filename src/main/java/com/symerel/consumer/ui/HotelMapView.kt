/*
 * Shows hotels as price-labelled markers on a Baidu map, with a swipeable ViewPager of hotel cards
 * below, and keeps the selected card and the focused marker in step. setHotelData clears the old
 * map state. It then builds one LatLng, one MarkerOptions and a focus/normal icon pair per hotel,
 * all at the same index, and fills the pager. Overlays are only added once the map reports loaded,
 * so onMapLoaded repeats that step for data set earlier. Each marker's title holds its hotel
 * index, which links marker clicks, pager pages and the icon lists. After each map move the centre
 * and a search radius are recorded for searchOnScreen to post over RxBus; the host must forward
 * resume, pause and release calls.
 */
package com.symerel.consumer.ui

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.utils.DistanceUtil
import com.symerel.consumer.adapter.MapHotelListAdapter
import com.symerel.consumer.api.model.hotel.Hotel
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickHotelOnMapEvent
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickMoveToMyLocationEvent
import com.symerel.consumer.hotel.ui.event.hotellistmap.ClickSearchHotelOnScreenEvent
import com.symerel.consumer.model.MapSearchModel
import com.symerel.consumer.msg.MsgEvent
import com.symerel.consumer.msg.RxBus
import com.symerel.consumer.utils.LocationHelper
import com.symerel.consumer.utils.Utils
import com.symerel.search.R

import oyo.consumer.com.baselibrary.util.LoggerUtil

/**
 * Built from XML, so it needs the AttributeSet constructor. It is its own map-loaded, map-status
 * and geocoder listener; initView registers all three.
 */
class HotelMapView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {

    /**
     * 聚焦酒店图标
     */
    private var focusIcons: MutableList<BitmapDescriptor>? = null
    /**
     * 默认图标
     */
    private var normalIcons: MutableList<BitmapDescriptor>? = null
    /**
     * Last non-empty list given to setHotelData. A null or empty call does not replace it.
     */
    private var hotels: List<Hotel>? = null
    /**
     * Index i here matches hotels[i], markerOptions[i], focusIcons[i] and normalIcons[i]. Its size
     * decides what fitMapToHotels does.
     */
    private var hotelLatLngs: MutableList<LatLng>? = null
    private var markerOptions: ArrayList<OverlayOptions>? = null
    /**
     * Overlays returned by addOverlays, in markerOptions order. Stays empty until the map has
     * loaded.
     */
    private var markers: List<Overlay>? = null
    /**
     * The marker currently showing its focus icon. Other code resets it to the normal icon through
     * its title index.
     */
    private var selectedMarker: Overlay? = null
    private var viewPager: ViewPager? = null
    private var baiduMap: BaiduMap? = null
    private var adapter: MapHotelListAdapter? = null
    /**
     * Swallows the first qualifying map move. That move only sets this to true, and later moves
     * show the search-this-screen button.
     */
    private var enteredStatus: Boolean = false
    private var currentPosition = 0
    private var searchBarHeight: Int = 0
    private var userLatLng: LatLng? = null
    private var locationClient: LocationClient? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    //百度地图搜索半径
    private var searchRadius: Double = 0.toDouble()
    private var geoCoder: GeoCoder? = null
    /**
     * Result of the latest finished reverse geocode. searchOnScreen reads its address.
     */
    private var reverseResult: ReverseGeoCodeResult? = null
    /**
     * When set, wins over every other start point in moveToInitialLocation, at zoom 12.
     */
    private var pendingCenter: LatLng? = null
    /**
     * Its measured height is taken as the map area that onMeasure splits below the search bar.
     */
    private var viewForHeight: View? = null
    /**
     * 用于重新定位
     */
    private var mapCenter: LatLng? = null
    /**
     * Screen y treated as the visible map centre, set in onMeasure.
     */
    private var mapCenterY = 0
    /**
     * Pixel distance below mapCenterY that is sampled to turn screen size into a search radius.
     */
    private var centerYOffset = 0
    /**
     * Screen y where zoomToFirstHotel places the first hotel. 0 means not measured yet, and
     * mapCenterY is used instead.
     */
    private var mapTargetY = 0
    /**
     * Set only by onMapLoaded. Until then, setVpData and setHotelData skip overlay work.
     */
    private var mapLoaded: Boolean = false

    /**
     * The lists are created first because later methods dereference them with !!.
     */
    init {
        initLists()
        initView(context)
    }

    /**
     * Renders the inflated marker layout to a bitmap. If that throws, a plain drawable is used
     * instead, so each hotel still gets exactly one icon and the icon lists stay aligned with
     * hotel indices.
     */
    private fun createMarkerIcon(view: View, @DrawableRes resId: Int): BitmapDescriptor {
        return try {
            BitmapDescriptorFactory.fromView(view)
        } catch (e: Exception) {
            e.printStackTrace()
            BitmapDescriptorFactory.fromResource(resId)
        }
    }

    /**
     * 创建MarkerOptions
     */
    private fun createMarkerOptions(hotel: Hotel, latlng: LatLng, position: Int): MarkerOptions {
        // Each hotel gets two layouts, a focused one and a normal one, carrying the same label.
        val focusView = LayoutInflater.from(context).inflate(R.layout.view_map_mark_focus, null)
        val normalView = LayoutInflater.from(context).inflate(R.layout.view_map_mark, null)
        val tvFocus = focusView.findViewById<TextView>(R.id.tv_price_focus)
        val tvNormal = normalView.findViewById<TextView>(R.id.tv_price_normal)
        val ivNormalBg = normalView.findViewById<ImageView>(R.id.iv_normal_bg)
        // A null availableRoomsNum counts as 0. Zero rooms gives "已售罄" and the shortage background
        // on the normal view only. Otherwise minCharge is used, e.g. "199" gives "¥199起", or
        // "暂无价格" when it is empty.
        var text = if ((hotel.availableRoomsNum ?: 0) > 0) {
            if (!TextUtils.isEmpty(hotel.minCharge)) {
                tvFocus.text = "¥" + hotel.minCharge + "起"
                "¥" + hotel.minCharge + "起"
            } else {
                tvFocus.text = "暂无价格"
                "暂无价格"
            }
        } else {
            ivNormalBg.setImageResource(R.drawable.map_marker_shortage_bg)
            tvFocus.text = "已售罄"
            "已售罄"
        }
        tvNormal.text = text
        // Icons are appended, so position must equal the list size before this call.
        // addHotelMarkers keeps that by calling in index order after clearMarkers has emptied the
        // lists; normalIcons[position] below is then this hotel's icon.
        focusIcons!!.add(createMarkerIcon(focusView, R.drawable.map_marker_focus))
        normalIcons!!.add(createMarkerIcon(normalView, R.drawable.map_marker_unfocus))

        // The index is stored twice: in extraInfo and as the title. Other methods read it back
        // with title.toInt().
        val bundle = Bundle()
        bundle.putInt("id", position)
        return MarkerOptions().extraInfo(bundle).title(position.toString() + "")
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .position(latlng).icon(normalIcons!![position]).anchor(0.5f, 1f).zIndex(7)
    }

    private fun zoomToFirstHotel(zoom: Float) {
        // Needs at least one entry in hotelLatLngs; fitMapToHotels checks this. The first jump
        // sets the zoom on the first hotel.
        var mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(hotelLatLngs!![0], zoom)
        baiduMap!!.setMapStatus(mapStatusUpdate)
        val point: Point
        // 0 means onMeasure has not set a target yet.
        if (mapTargetY != 0) {
            point = Point(screenWidth / 2, mapTargetY)
        } else {
            point = Point(screenWidth / 2, mapCenterY)
        }
        // Moves the screen point the camera target maps to, from the view middle to the point
        // below the search bar.
        val build = MapStatus.Builder()
        build.targetScreen(point)
        baiduMap!!.setMapStatus(MapStatusUpdateFactory.newMapStatus(build.build()))
        // Animates to the first hotel again so it lands at the shifted target point.
        mapStatusUpdate = MapStatusUpdateFactory
                .newLatLng(hotelLatLngs!![0])
        baiduMap!!.animateMapStatus(mapStatusUpdate)
    }

    private fun initView(context: Context) {
        // attachToRoot is true, so the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_map_hotel_list, this, true)
        viewPager = findViewById<View>(R.id.vp) as ViewPager
        adapter = MapHotelListAdapter(context)
        viewPager!!.adapter = adapter
        viewForHeight = findViewById(R.id.view_for_height)
        val mapView = findViewById<MapView>(R.id.mapView)
        mapView.showZoomControls(false)
        baiduMap = findViewById<MapView>(R.id.mapView).map
        baiduMap?.setOnMapLoadedCallback(this)
        baiduMap?.setMyLocationEnabled(true)
        baiduMap?.uiSettings?.isCompassEnabled = false
        baiduMap?.uiSettings?.setOverlookingGesturesEnabled(false)
        // Screen width and height in pixels. Horizontal centring uses screenWidth / 2.
        screenWidth = Utils.a(context)
        screenHeight = Utils.b(context)
        // Reverse-geocode answers arrive asynchronously in onGetReverseGeoCodeResult.
        geoCoder = GeoCoder.newInstance()
        geoCoder?.setOnGetGeoCodeResultListener(this)
        baiduMap?.setOnMapStatusChangeListener(this)
        initLocation()
        initViewPager()
        // Tapping hides the button until a later qualifying map move in onMapStatusChangeFinish
        // shows it again.
        findViewById<TextView>(R.id.tvSearchCurrentScreen).setOnClickListener {
            searchOnScreen()
            findViewById<TextView>(R.id.tvSearchCurrentScreen).visibility = View.GONE
        }

        // Recentres at zoom 13 only once a location fix has arrived. The event is posted either
        // way.
        findViewById<ImageView>(R.id.ivLocation).setOnClickListener {
            if (userLatLng != null) {
                animateToLocation(userLatLng!!, 13f)
            }
            postMoveToMyLocationEvent()
        }
    }

    private fun animateToLocation(latLng: LatLng, zoom: Float?) {
        // Puts latLng at mid-width and mapCenterY instead of the view centre. A null zoom becomes
        // 0.
        val point = Point(screenWidth / 2, mapCenterY)
        val status = MapStatus.Builder().targetScreen(point)
                .target(latLng).zoom(zoom ?: 0.0f).build()
        baiduMap!!.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(status))
    }

    /**
     * Latitude and longitude are read with !!, so a hotel lacking either throws
     * NullPointerException before any marker options are built.
     */
    private fun addHotelMarkers(hotels: List<Hotel>) {
        for (i in hotels.indices) {
            val latitude = hotels[i].latitude
            val longitude = hotels[i].longitude
            hotelLatLngs!!.add(LatLng(latitude!!, longitude!!))
        }
        // Runs after the first loop has filled every LatLng, so hotelLatLngs[i] exists for each i.
        for (i in hotels.indices) {
            markerOptions!!.add(createMarkerOptions(hotels[i], hotelLatLngs!![i], i))
        }
    }

    private fun postHotelClickEvent(i: Int) {
        // The event index is 1-based: page 0 is posted as 1.
        ClickHotelOnMapEvent(i + 1, hotels!![i].id.toString(), hotels!![i].name).post()
    }

    private fun initLists() {
        focusIcons = ArrayList()
        normalIcons = ArrayList()
        hotels = ArrayList()
        hotelLatLngs = ArrayList()
        markerOptions = ArrayList()
        markers = ArrayList()
    }

    /**
     * Removes every overlay from the map, recycles the icon bitmaps and empties the lists, so the
     * next build starts at index 0.
     */
    private fun clearMarkers() {
        baiduMap!!.clear()
        if (focusIcons != null && focusIcons!!.size > 0) {
            for (i in focusIcons!!.indices) {
                focusIcons!![i].recycle()
            }
            focusIcons!!.clear()
        }
        if (normalIcons != null && normalIcons!!.size > 0) {
            for (i in normalIcons!!.indices) {
                normalIcons!![i].recycle()
            }
            normalIcons!!.clear()
        }
        hotelLatLngs!!.clear()
        markerOptions!!.clear()
        selectedMarker = null
    }

    // 按各点与第一个点的最大距离决定缩放级别
    private val zoom: Float
        get() {
            // Scale steps in metres, largest first.
            val l = intArrayOf(1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5)
            var distance = 0.0
            // A single hotel always gets zoom 16.
            if (hotelLatLngs!!.size == 1) {
                return 16f
            } else {
                // Finds the largest distance from the first hotel to any hotel.
                for (latLng in hotelLatLngs!!) {
                    if (DistanceUtil.getDistance(latLng, hotelLatLngs!![0]) > distance) {
                        distance = DistanceUtil.getDistance(latLng, hotelLatLngs!![0])
                    }
                }
                var i = 0
                // Stops at the first step whose triple is below that distance; zoom is the step
                // index + 4. For example, at 40000 m: 75000 and 60000 are not below it, but 30000
                // at index 7 is, so zoom is 11. If no step matches, including distance 0, i ends
                // at 17 and zoom is 21.
                while (i < l.size - 1) {
                    if (l[i] * 3 < distance) {
                        break
                    }
                    i++
                }
                return i + 4f
            }
        }

    private fun searchOnScreen() {
        postSearchOnScreenEvent()
        // This request answers later through onGetReverseGeoCodeResult. The address read below
        // therefore comes from an earlier result, or is empty if none has arrived.
        geoCoder!!.reverseGeoCode(ReverseGeoCodeOption().location(mapCenter))
        val model = MapSearchModel()
        val address = if (reverseResult == null || reverseResult!!.address == null) "" else reverseResult!!.address
        model.setLocationDec(address)
        model.setMapDotSearch(true)
        model.setLatLng(mapCenter)
        // Posted in kilometres as a string; 20000 m becomes "20.0".
        model.setRadius((searchRadius / 1000).toString())
        RxBus.getInstance().post(MsgEvent("hotel_list_map_tag", model))
    }

    private fun initViewPager() {
        viewPager!!.pageMargin = 40
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                // Looks up pages by a tag equal to their position. The red mark goes on the
                // selected page and is removed from one neighbour: the previous page on the last
                // page, otherwise the next page.
                val view = viewPager!!.findViewWithTag<View>(i)
                var view1 = if (hotels!!.size - 1 == i) {
                    viewPager!!.findViewWithTag<View>(i - 1)
                } else {
                    viewPager!!.findViewWithTag<View>(i + 1)
                }
                if (view != null) {
                    view.findViewById<View>(R.id.viewSelectRed)?.visibility = View.VISIBLE
                }
                if (view1 != null) {
                    view1.findViewById<View>(R.id.viewSelectRed)?.visibility = View.INVISIBLE
                }
                // The larger padding sits on the side facing the neighbour card. The last page
                // shows its left neighbour; other pages show their right neighbour.
                if (i == hotelLatLngs!!.size - 1) {
                    viewPager!!.setPadding(130, 0, 30, 0)
                } else {
                    viewPager!!.setPadding(30, 0, 130, 0)
                }
                currentPosition = i
                //marker联动
                if (selectedMarker == null && markers!!.isNotEmpty()) {
                    selectedMarker = markers!![i]
                } else if (markers!!.isNotEmpty()) {
                    // 重置之前选中的marker状态
                    (selectedMarker as Marker).setIcon(normalIcons!![(if (selectedMarker as Marker? == null) "0" else (selectedMarker as Marker).title).toInt()])
                    selectedMarker = markers!![i]
                    (markers!![i] as Marker).setIcon(focusIcons!![(markers!![i] as Marker).title.toInt()])
                    (markers!![i] as Marker).setToTop()
                }
                (markers!!.getOrNull(i) as Marker?)?.setIcon(focusIcons!![i])

                //地图联动
                val builder = MapStatus.Builder()
                // Pans to the hotel over 500 ms without changing zoom.
                val lat = hotels!![i].latitude
                val lng = hotels!![i].longitude
                val mapStatus = builder.target(LatLng(lat!!, lng!!)).build()
                baiduMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus), 500)
            }
        })
    }

    private fun selectFirstMarker() {
        //聚焦第一个
        if (selectedMarker != null) {
            (selectedMarker as Marker).setIcon(normalIcons!![(selectedMarker as Marker).title.toInt()])
        }
        if (markers!!.isNotEmpty() && hotels!!.isNotEmpty()) {
            (markers!![0] as Marker).setToTop()
            (markers!![0] as Marker).setIcon(focusIcons!![0])
            selectedMarker = markers!![0]
        }
    }

    private fun addOverlays() {
        // Returned overlays keep markerOptions order, so markers[i] belongs to hotel i.
        markers = baiduMap!!.addOverlays(markerOptions)
        selectFirstMarker()
    }

    /**
     * 移动到地图初始位置
     */
    private fun moveToInitialLocation() {
        // Start point priority: pendingCenter at zoom 12, then the last mapCenter with zoom
        // unchanged and no animation, then the last known location at zoom 14 when its longitude
        // is positive, else a fixed coordinate at zoom 14.
        val location = LocationHelper.getLastLocation()

        if (pendingCenter != null) {
            animateToLocation(pendingCenter!!, 12f)
        } else if (mapCenter != null) {
            setMapCenterWithPoint(mapCenter!!)
        } else {
            if (location != null && location.longitude > 0) {
                animateToLocation(LatLng(location.latitude, location.longitude), 14f)
            } else {
                animateToLocation(LatLng(22.547172, 114.066189), 14f)
            }
        }
    }

    private fun setMarkerClickListener() {
        // Setting viewPager.currentItem also fires onPageSelected when the page changes, which
        // swaps marker icons too. The code below then focuses the clicked marker by its title
        // index.
        baiduMap!!.setOnMarkerClickListener { marker ->
            val builder = MapStatus.Builder()
            val lat = marker.position.latitude
            val lng = marker.position.longitude
            val mapStatus = builder.target(LatLng(lat, lng)).build()
            baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus), 500)
            val index: Int = marker.title.toInt()
            viewPager!!.currentItem = index
            marker.setToTop()
            postHotelClickEvent(index)

            //重置之前的聚焦
            if (selectedMarker != null) {
                (selectedMarker as Marker).setIcon(normalIcons!![(selectedMarker as Marker).title.toInt()])
            }
            marker.setIcon(focusIcons!![index])
            selectedMarker = marker
            false
        }
    }

    private fun initLocation() {
        // GPS on, coordinates in bd09ll, and a 1000 ms scan span, so fixes repeat about each
        // second until releaseMap stops the client.
        locationClient = LocationClient(context)
        val option = LocationClientOption()
        option.isOpenGps = true // 打开gps

        option.setCoorType("bd09ll") // 设置坐标类型

        option.setScanSpan(1000)
        locationClient!!.setLocOption(option)
        locationClient!!.registerLocationListener(MyLocationListener())
        locationClient!!.start()
    }

    /**
     * An inner class, so each fix can update userLatLng and the map's location dot.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {

        override fun onReceiveLocation(location: BDLocation?) {
            // Fixes are ignored when the location is null or the map view is no longer found.
            if (location == null || findViewById<MapView>(R.id.mapView) == null) {
                return
            }
            // 构造定位数据
            val locData = MyLocationData.Builder().accuracy(location.radius)
                    .direction(location.direction).latitude(location.latitude)
                    .longitude(location.longitude).build()
            userLatLng = LatLng(locData.latitude, locData.longitude)
            // 设置定位数据
            baiduMap!!.setMyLocationData(locData)
        }
    }

    private fun postSearchOnScreenEvent() {
        ClickSearchHotelOnScreenEvent().post()
    }

    private fun postMoveToMyLocationEvent() {
        ClickMoveToMyLocationEvent().post()
    }

    /**
     * Jumps without animation and keeps the current zoom and screen target.
     */
    private fun setMapCenterWithPoint(latLng: LatLng) {
        val status = MapStatus.Builder().target(latLng).build()
        baiduMap!!.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(status))
    }

    private fun setVpData(hotels: List<Hotel>) {
        // viewpager
        adapter!!.setNewData(hotels)
        // 3 for more than two hotels, otherwise the hotel count: 2 gives 2, 1 gives 1.
        viewPager!!.offscreenPageLimit = if (hotels.size > 2) 3 else hotels.size
        if (hotels.isNotEmpty()) {
            viewPager!!.currentItem = 0
        }

        if (hotels.isNotEmpty()) {
            // Page 0 may not be laid out yet; then it gets no red mark here.
            if (viewPager!!.findViewWithTag<View>(0) != null) {
                viewPager!!.findViewWithTag<View>(0)!!.findViewById<View>(R.id.viewSelectRed)!!.visibility = View.VISIBLE
            }
        }
        viewPager!!.visibility = View.VISIBLE
        //marker
        if (mapLoaded) {
            // Inside setHotelData, addOverlays later replaces markers and focuses marker 0 again.
            selectFirstMarker()
        }
        // Two or more hotels leave 130 px on the right for the next card to show. A single card
        // gets even padding.
        if (hotels.size > 1) {
            viewPager!!.setPadding(30, 0, 130, 0)
        } else if (hotels.size == 1) {
            viewPager!!.setPadding(30, 0, 30, 0)
        }
    }

    fun fitMapToHotels() {
        // With no hotels the map falls back to the start point; otherwise it zooms to fit the
        // distance-based level around the first hotel.
        if (hotelLatLngs!!.size == 0) {
            moveToInitialLocation()
        } else {
            val zoom = zoom
            zoomToFirstHotel(zoom)
        }
    }

    fun setHotelData(hotels: List<Hotel>?, doNotFitMap: Boolean) {
        // Always clears first, even for null or empty data, so old markers never stay beside new
        // ones.
        clearMarkers()
        if (hotels == null || hotels.isEmpty()) {
            viewPager!!.visibility = View.GONE
        } else {
            this.hotels = hotels
            addHotelMarkers(hotels)
            setMarkerClickListener()
            setVpData(hotels)
        }
        // Before load, only the data is prepared; onMapLoaded later adds overlays and fits the
        // map. doNotFitMap keeps the current camera.
        if (mapLoaded) {
            addOverlays()
            if (!doNotFitMap) {
                fitMapToHotels()
            }
        }
    }

    fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun resumeMap() {
        findViewById<MapView>(R.id.mapView).onResume()
    }

    fun pauseMap() {
        findViewById<MapView>(R.id.mapView).onPause()
    }

    fun releaseMap() {
        // Stops fixes, destroys the geocoder and map view, and recycles all icons. locationClient
        // is dereferenced with !!.
        locationClient!!.stop()
        geoCoder?.destroy()
        baiduMap!!.isMyLocationEnabled = false
        findViewById<MapView>(R.id.mapView).onDestroy()
        for (icon in focusIcons!!) {
            icon.recycle()
        }
        for (icon in normalIcons!!) {
            icon.recycle()
        }
    }

    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
        LoggerUtil.log("onGetGeoCodeResult")
    }

    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {
        // Kept for the next searchOnScreen and posted as the shown address.
        this.reverseResult = reverseGeoCodeResult
        setCurrentShowAddress(reverseGeoCodeResult.address)
    }

    override fun onMapLoaded() {
        mapLoaded = true
        // Places the scale control 30 px below the search bar.
        findViewById<MapView>(R.id.mapView).setScaleControlPosition(Point(10, searchBarHeight + 30))
        // Adds overlays for any data set before load.
        addOverlays()
        selectFirstMarker()
        fitMapToHotels()
    }

    override fun onMapStatusChange(mapStatus: MapStatus) {
        LoggerUtil.log("onMapStatusChange")
    }

    override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
        var mapCenter: LatLng? = null
        if (baiduMap?.projection != null) {
            // Computes the radius as the distance from the centre point to the point centerYOffset
            // pixels below it.
            mapCenter = baiduMap?.projection?.fromScreenLocation(Point(screenWidth / 2, mapCenterY))
            this.mapCenter = mapCenter
            val latLng = baiduMap?.projection?.fromScreenLocation(Point(screenWidth / 2, mapCenterY + centerYOffset))
            this.searchRadius = DistanceUtil.getDistance(mapCenter, latLng).toDouble()
            // Above 50 km the button is hidden and the radius is left uncapped. From 20 to 50 km,
            // after the first move, it is shown and capped at 20000 m; e.g. 30000 m becomes 20000.
            // From 0 to 20 km it is shown unchanged, again after the first move.
            if (searchRadius > 50000) {
                findViewById<TextView>(R.id.tvSearchCurrentScreen).visibility = View.GONE
            } else if (searchRadius > 20000) {
                if (enteredStatus) {
                    findViewById<TextView>(R.id.tvSearchCurrentScreen).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvSearchCurrentScreen).visibility = View.GONE
                    enteredStatus = true
                }
                searchRadius = 20000.0
            } else if (searchRadius > 0) {
                if (enteredStatus) {
                    findViewById<TextView>(R.id.tvSearchCurrentScreen).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvSearchCurrentScreen).visibility = View.GONE
                    enteredStatus = true
                }
            }
        }
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus) {
        LoggerUtil.log("onMapStatusChangeStart")
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus, i: Int) {
        LoggerUtil.log("onMapStatusChangeStart")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measuredHeight = viewForHeight!!.measuredHeight
        // Centre y is the search bar plus half the remaining height plus 30. For example, bar 200
        // and height 1200 give 200 + 500 + 30 = 730.
        if (mapCenterY != searchBarHeight + (measuredHeight - searchBarHeight) / 2) {
            measuredHeight = viewForHeight!!.measuredHeight
            //地图的中心y轴坐标
            mapCenterY = searchBarHeight + (measuredHeight - searchBarHeight) / 2 + 30
            // Visible pager: target equals that centre. Hidden pager: 7/20 of the screen height,
            // e.g. 700 for 2000.
            if (viewPager != null && viewPager!!.visibility == View.VISIBLE) {
                measuredHeight = viewForHeight!!.measuredHeight
                mapTargetY = searchBarHeight + (measuredHeight - searchBarHeight) / 2 + 30
            } else if (viewPager!!.visibility == View.GONE) {
                mapTargetY = screenHeight * 7 / 20
            }

            val viewHeight = viewForHeight!!.measuredHeight - searchBarHeight
            // Half the map area minus 30, but capped at screenWidth / 2 - 30 when the area is
            // taller than the screen is wide. For width 1080, area 1000 gives 470 and area 1200
            // gives 510.
            if (viewHeight > screenWidth) {
                centerYOffset = (screenWidth / 2 - 30)
            } else {
                centerYOffset = ((viewForHeight!!.measuredHeight - searchBarHeight) / 2 - 30)
            }
        }
    }

    fun setCurrentShowAddress(address: String?) {
        // Posted on RxBus under this tag, not drawn here.
        RxBus.getInstance().post(MsgEvent("hotel_list_map_update_address_tag", address))
    }

    fun setEnteredStatus(enterMap: Boolean) {
        // Resets the first-move suppression and hides the button.
        enteredStatus = enterMap
        findViewById<TextView>(R.id.tvSearchCurrentScreen).visibility = View.GONE
    }

    fun setSearchBarHeight(height: Int) {
        // Read by onMeasure and onMapLoaded, so it takes effect only if set before they run.
        searchBarHeight = height
    }
}
